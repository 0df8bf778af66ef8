package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

//未処理のイベント内容だけをコールバックへ渡すObserver
public final class EventObserver  implements Observer {

  private final Function1 onEventUnhandledContent;

  public EventObserver(Function1 onEventUnhandledContent) {
    Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
    this.onEventUnhandledContent = onEventUnhandledContent;
  }

  @Override
  public void onChanged(Object value) {
    // Any value that is not an Event throws ClassCastException here.
    handleEvent((Event) value);
  }

  /**
   * Skips null events and already-consumed ones, so replays after reconfiguration do not re-fire
   * the callback.
   */
  public void handleEvent(Event event) {
    if (event != null) {
      Object content = event.getContentIfNotHandled();
      if (content != null) {
        onEventUnhandledContent.invoke(content);
      }
    }
  }
}
