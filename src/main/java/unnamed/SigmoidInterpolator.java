/*
 * Eases between a and b along a logistic curve in x.
 */
package unnamed;

public class SigmoidInterpolator implements Interpolator {
   private float slope;
   private float strength;

   private void setStrength(float s) {
      this.strength = s;
      // Slope is five times strength; the default strength 2 gives slope 10.
      this.slope = 5.0F * s;
   }

   public float getStrength() {
      return this.strength;
   }

   public SigmoidInterpolator() {
      this(2.0F);
   }

   public SigmoidInterpolator(float strength) {
      this.setStrength(strength);
   }

   public float apply(float a, float b, float x) {
      // Maps x from [0, 1] onto [-slope, slope] before the logistic step; x = 0.5 gives the
      // midpoint exactly, while x = 0 with slope 10 gives about a + 0.0000454 * (b - a), close to
      // a but not equal.
      x = (x * 2.0F - 1.0F) * this.slope;
      x = (float)(1.0D / (1.0D + Math.exp((double)(-x))));
      return a + (b - a) * x;
   }
}
