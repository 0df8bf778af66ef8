/*
 * Wraps a value that can be taken once: the first getContentIfNotHandled call returns it and every
 * later call returns null.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

public final class Event<T> {

  private final T content;
  private boolean hasBeenHandled;

  public Event(T content) {
    this.content = content;
  }

  public final T getContentIfNotHandled() {
    if (hasBeenHandled) {
      return null;
    } else {
      hasBeenHandled = true;
      return content;
    }
  }
}
