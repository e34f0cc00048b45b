/*
 * Holds one segment of an animated value: start and end values, either one interpolator or
 * separate x and y interpolators, and a start frame with an optional end frame. getStartProgress
 * and getEndProgress turn those frames into fractions using the composition's k and l. Each
 * fraction is computed once and cached in a field that starts at Float.MIN_VALUE. A keyframe with
 * no composition, such as the one-value form, reports the range 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import x4.f_2;

public class Keyframe<T> {
   public final T startValue;
   public T endValue;
   public final Interpolator interpolator;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public final float startFrame;
   public Float endFrame;

   /**
    * Float.MIN_VALUE marks a progress that is not yet computed; the getters replace it on their
    * first call.
    */
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;
   public int cachedStartColor = 784923401;
   public int cachedEndColor = 784923401;
   public float cachedStartFloat = -3987645.8F;
   public float cachedEndFloat = -3987645.8F;
   public final f_2 composition;

   public PointF pathCp1 = null;
   public PointF pathCp2 = null;

   public Keyframe(f_2 composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * This split-interpolator form has no end frame, so when a composition is present
    * getEndProgress yields 1 for it.
    */
   public Keyframe(f_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
      this.composition = composition;
      this.startValue = (T) startValue;
      this.endValue = (T) endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public Keyframe(f_2 composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public final float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            float frame = this.startFrame;
            float compositionStart = this.composition.k;
            // Example: with k 0, l 100 and startFrame 25, the result is 0.25.
            this.startProgress = (frame - compositionStart) / (this.composition.l - compositionStart);
         }

         return this.startProgress;
      }
   }

   public final float getEndProgress() {
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            float progress;
            // Without an end frame the segment runs to 1. Otherwise the frame span is scaled the
            // same way and added to the start: startFrame 25, endFrame 50, k 0 and l 100 give 0.25
            // + 0.25 = 0.5.
            if (this.endFrame == null) {
               progress = 1.0F;
            } else {
               progress = this.getStartProgress();
               progress = (this.endFrame - this.startFrame) / (this.composition.l - this.composition.k) + progress;
            }

            this.endProgress = progress;
         }

         return this.endProgress;
      }
   }

   /**
    * True only when no interpolator of any kind is set.
    */
   public final boolean isStepwise() {
      boolean stepwise;
      if (this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
         stepwise = true;
      } else {
         stepwise = false;
      }
      return stepwise;
   }

   @Override
   public final String toString() {
      // The x and y interpolators are left out of this text.
      StringBuilder builder = android.support.v4.media.b_2.a("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }

   /**
    * Constant keyframe: start and end are the same value and the frame span is as wide as a float
    * allows. With no composition, the progress getters return 0 and 1.
    */
   public Keyframe(T startValue) {
      this.composition = null;
      this.startValue = startValue;
      this.endValue = startValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }
}
