/*
 * Turns a held press into repeated clicks. ACTION_DOWN fires one click at once and schedules
 * repeatRunnable after initialDelay, which then clicks every intervalMs while the view stays
 * enabled; ACTION_UP or ACTION_CANCEL stops the repeat and clears the pressed state. For example,
 * with 500 and 100 ms, holding for 750 ms gives clicks at 0, 500, 600 and 700 ms.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatingClickListener implements View.OnTouchListener {

  /**
   * The no-argument Handler binds to the looper of the constructing thread, so this listener must
   * be created on a thread that has a looper, normally the main thread.
   */
  private Handler handler = new Handler();
  private View pressedView;
  private final int intervalMs;
  private int initialDelay;
  private final View.OnClickListener clickListener;

  private Runnable repeatRunnable = new Runnable() {
    @Override
    public void run() {
      if (pressedView.isEnabled()) {
        // Re-posting before the click keeps the period at intervalMs, and a click that disables
        // the view stops the following run.
        handler.postDelayed(this, intervalMs);
        clickListener.onClick(pressedView);
      } else {
        // A disabled view ends the repeat and drops the pressed look without waiting for
        // ACTION_UP.
        handler.removeCallbacks(repeatRunnable);
        pressedView.setPressed(false);
        pressedView = null;
      }
    }
  };

  public RepeatingClickListener(int initialDelayMs, int repeatDelayMs,
    View.OnClickListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("null runnable");
    }
    if (initialDelayMs < 0 || repeatDelayMs < 0){
      throw new IllegalArgumentException("negative interval");
    }
    initialDelay = initialDelayMs;
    intervalMs = repeatDelayMs;
    clickListener = listener;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()){
      case MotionEvent.ACTION_DOWN:
        handler.removeCallbacks(repeatRunnable);
        handler.postDelayed(repeatRunnable, initialDelay);
        pressedView = view;
        pressedView.setPressed(true);
        clickListener.onClick(view);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        handler.removeCallbacks(repeatRunnable);
        // 無効化により既に解除済みの場合がある
        if (pressedView != null) {
          pressedView.setPressed(false);
        }
        pressedView = null;
        return true;
    }
    return false;
  }
}
