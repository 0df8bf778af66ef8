/*
 * A title bar with back and close buttons. A tap on either removes the owning fragment from its
 * parent fragment manager, then calls start (back) or stop (close) on the ChartLifecycle callback.
 * The fragment and callback are set only by configure; before that, taps find both null and do
 * nothing. bindViews runs in the constructor and again in configure, because children looked up
 * during construction can still be missing and leave null fields.
 */
package jp.co.belvarix.fxdemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.belvarix.fxdemo.R;

import app.ui.InjectableFragment;
import app.widget.ChartLifecycle;

public final class NavigationBar extends FrameLayout implements View.OnClickListener {
   private InjectableFragment fragment;
   private ImageButton backButton;
   private TextView titleView;
   private ImageButton closeButton;
   private ChartLifecycle callback;

   public NavigationBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.bindViews();
   }

   private final void popFragment() {
      Fragment current = this.fragment;
      if (current != null) {
         // The removed fragment plays the from_top_to_bottom exit animation. commit is
         // asynchronous, so the click handlers call the callback before the removal has completed.
         current.getParentFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.from_top_to_bottom, 0, 0).remove(current).commit();
      }

   }

   private final void bindViews() {
      this.backButton = (ImageButton)this.findViewById(R.id.btnBack);
      this.titleView = (TextView)this.findViewById(R.id.tvTitle);
      this.closeButton = (ImageButton)this.findViewById(R.id.btnCloseX);
      View button = this.backButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.closeButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

   }

   private final void onBackClicked() {
      this.popFragment();
      ChartLifecycle listener = this.callback;
      if (listener != null) {
         listener.start();
      }

   }

   private final void onCloseClicked() {
      this.popFragment();
      ChartLifecycle listener = this.callback;
      if (listener != null) {
         listener.stop();
      }

   }

   public final void configure(InjectableFragment fragment, String title, Boolean showBack, Boolean showClose, ChartLifecycle callback) {
      this.bindViews();
      this.fragment = fragment;
      TextView title$view = this.titleView;
      if (title$view != null) {
         title$view.setText(title);
      }

      View button = this.backButton;
      if (button != null) {
         // 0 is VISIBLE and 8 is GONE. A null Boolean counts as false and hides the button.
         button.setVisibility(Boolean.TRUE.equals(showBack) ? 0 : 8);
      }

      button = this.closeButton;
      if (button != null) {
         button.setVisibility(!Boolean.TRUE.equals(showClose) ? 8 : 0);
      }

      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      Integer id;
      if (view != null) {
         id = view.getId();
      } else {
         id = null;
      }

      // Back is checked first and close only otherwise. Any other id, or a null view, does
      // nothing.
      if (id == null || id.intValue() != R.id.btnBack) {
         if (id != null && id.intValue() == R.id.btnCloseX) {
            this.onCloseClicked();
         }
      } else {
         this.onBackClicked();
      }

   }
}
