/*
 * Pairs with Event so that each change passes through handleEvent, which skips a null event and
 * takes its content at most once. A later delivery of the same Event, to this or another such
 * observer, does not invoke the callback, and null content is treated like content already taken.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

//未処理のイベント内容だけをコールバックへ渡すObserver
public final class EventObserver<T>  implements Observer<Event<T>> {

  private final Function1<? super T, ?> onEventUnhandledContent;

  public EventObserver(Function1<? super T, ?> onEventUnhandledContent) {
    Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
    this.onEventUnhandledContent = onEventUnhandledContent;
  }

  @Override
  public void onChanged(Event<T> value) {
    handleEvent(value);
  }

  public void handleEvent(Event<T> event) {
    if (event != null) {
      T content = event.getContentIfNotHandled();
      if (content != null) {
        onEventUnhandledContent.invoke(content);
      }
    }
  }
}
