/*
 * A button that, while loading, hides its text and draws a rotating 90-degree arc over a faint
 * full circle, both in the text colour. setLoading switches the state, saves or restores the text,
 * and starts or stops a ValueAnimator. Each animator tick advances startAngle and requests a
 * redraw, and onDraw reads that angle. Attach and detach restart or release the animator, so it
 * runs only while the view is in a window.
 */
package jp.co.belvarix.fxdemo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

public final class LoadingButton extends AppCompatButton {
   /**
    * onAttachedToWindow reads this to restart the spinner when a loading button is reattached.
    */
   private boolean loading;
   /**
    * Null means nothing is saved, and setLoading uses that as its guard.
    */
   private CharSequence savedText;
   private ValueAnimator animator;
   private Paint progressPaintBg;
   private Paint progressPaint;
   /**
    * Degrees where the arc begins. It is reset to 0 on each start and is not wrapped at 360.
    */
   private float startAngle;

   public LoadingButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPaints();
   }

   /**
    * Only the alpha channel is scaled. Example: WHITE has alpha 255, so 0.5 gives round(127.5) =
    * 128, with RGB unchanged.
    */
   private final int withAlpha(int color, float factor) {
      int alpha = Math.round((float)Color.alpha(color) * factor);
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      return Color.argb(alpha, red, green, blue);
   }

   private final void initPaints() {
      this.progressPaintBg = new Paint();
      this.progressPaintBg.setColor(this.withAlpha(Color.WHITE, 0.5F));
      this.progressPaintBg.setStyle(Paint.Style.STROKE);
      this.progressPaint = new Paint();
      this.progressPaint.setColor(Color.WHITE);
      this.progressPaint.setStyle(Paint.Style.STROKE);
   }

   /**
    * Any running animator is stopped first so two animators never advance the angle together. The
    * colours are re-read from the current text colour on each start.
    */
   private final void startAnimation() {
      this.stopAnimation();
      this.progressPaintBg.setColor(this.withAlpha(this.getTextColors().getDefaultColor(), 0.5F));
      this.progressPaint.setColor(this.getTextColors().getDefaultColor());
      this.startAngle = 0.0F;
      // The animated 0..360 value is never read. Each update tick adds 10 to startAngle, so the
      // rotation speed follows the frame rate.
      this.animator = ValueAnimator.ofInt(0, 360);
      ValueAnimator valueAnimator = this.animator;
      if (valueAnimator != null) {
         valueAnimator.setInterpolator(new LinearInterpolator());
      }

      valueAnimator = this.animator;
      if (valueAnimator != null) {
         valueAnimator.setDuration(1000L);
      }

      valueAnimator = this.animator;
      if (valueAnimator != null) {
         // INFINITE repeats forever; the animator runs until stopAnimation cancels it.
         valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
      }

      valueAnimator = this.animator;
      if (valueAnimator != null) {
         // each frame advances the arc by 10 degrees
         valueAnimator.addUpdateListener(it -> {
            this.startAngle += (float)10;
            this.postInvalidate();
         });
      }

      valueAnimator = this.animator;
      if (valueAnimator != null) {
         valueAnimator.start();
      }

   }

   /**
    * Listeners are removed before cancel. The field is then cleared, so a later call does nothing.
    */
   private final void stopAnimation() {
      ValueAnimator valueAnimator = this.animator;
      if (valueAnimator != null) {
         if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
         }

         ValueAnimator current = this.animator;
         if (current != null) {
            current.cancel();
         }

         this.animator = null;
      }

   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.loading) {
         this.startAnimation();
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      // Without this, the infinite animator would keep posting invalidates for a detached view.
      this.stopAnimation();
      super.onDetachedFromWindow();
   }

   public final boolean getLoading() {
      return this.loading;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (this.loading) {
         // Example: a 300x100 button gives size 100, radius 20 and stroke 4, with the circle
         // centred at (150, 50).
         float size = Math.min(this.getWidth(), this.getHeight());
         float radius = size * 0.2F;
         float strokeWidth = 0.2F * radius;
         this.progressPaintBg.setStrokeWidth(strokeWidth);
         this.progressPaint.setStrokeWidth(strokeWidth);
         if (canvas != null) {
            float centerX = (float)this.getWidth() / 2.0F;
            float centerY = (float)this.getHeight() / 2.0F;
            canvas.drawCircle(centerX, centerY, radius, this.progressPaintBg);
         }

         if (canvas != null) {
            RectF bounds = new RectF((float)this.getWidth() / 2.0F - radius, (float)this.getHeight() / 2.0F - radius, (float)this.getWidth() / 2.0F + radius, (float)this.getHeight() / 2.0F + radius);
            float angle = this.startAngle;
            // The arc sweeps 90 degrees from startAngle. useCenter is false, so only the stroke is
            // drawn.
            canvas.drawArc(bounds, angle, 90.0F, false, this.progressPaint);
         }
      }

   }

   /**
    * Text is saved before being cleared, only when no text is already saved, so calling this with
    * true twice keeps the original text.
    */
   public final void setLoading(boolean loading) {
      this.loading = loading;
      if (loading) {
         if (this.savedText == null) {
            this.savedText = this.getText();
         }
         this.setText("");
         this.startAnimation();
      } else {
         // If false arrives without an earlier true, savedText is null and the text becomes empty.
         this.setText(this.savedText);
         this.savedText = null;
         this.stopAnimation();
      }

   }
}
