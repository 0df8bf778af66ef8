package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import androidx.lifecycle.Observer;

import ec.l_2;

import fc.m_2;

//未処理のイベント内容だけをコールバックへ渡すObserver
public final class EventObserver  implements Observer {

  private final l_2 onEventUnhandledContent;

  public EventObserver(l_2 onEventUnhandledContent) {
    m_2.g(onEventUnhandledContent, "onEventUnhandledContent");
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
