/*
 * Mutable pair of x and y scale factors that default to 1 and print as e.g. "2.0x0.5".
 */
package app.animation;

public final class ScaleXY {
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;

   @Override
   public final String toString() {
      return this.scaleX + "x" + this.scaleY;
   }

   public ScaleXY(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   public ScaleXY() {
   }
}
