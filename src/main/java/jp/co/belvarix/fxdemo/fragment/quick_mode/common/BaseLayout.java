/*
 * Abstract ConstraintLayout base that keeps a set of listener objects for subclasses to read
 * through getMListeners. Being a HashSet, it stores a listener added twice only once, and removing
 * an absent one does nothing.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public abstract class BaseLayout extends ConstraintLayout {

  private final HashSet<Object> mListeners = new HashSet();

  public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public final void addListener(Object listener) {
    mListeners.add(listener);
  }

  public final void removeListener(Object listener) {
    mListeners.remove(listener);
  }

  protected final HashSet<Object> getMListeners() {
    return mListeners;
  }
}
