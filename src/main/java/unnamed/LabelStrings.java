/*
 * Maps numbers from a source range onto a target range through a pluggable Interpolator, which
 * defaults to FloatInterpolator. Each range setter also stores that range's span, so ranges and
 * spans change together. Mapping turns a value into a fraction t of the source span, interpolates
 * between 0 and the target span, and adds the target minimum.
 */
package unnamed;

public class LabelStrings {
   public double sourceSpan;
   public double targetSpan;
   public RandomRange sourceRange;
   public RandomRange targetRange;
   public Interpolator interpolator;

   public LabelStrings(double srcStart, double srcEnd, double tgtStart, double tgtEnd) {
      this.interpolator = new FloatInterpolator();
      this.setSourceRange(srcStart, srcEnd);
      this.setTargetRange(tgtStart, tgtEnd);
   }

   public void setInterpolator(Interpolator interpolator) {
      this.interpolator = interpolator;
   }

   public RandomRange getSourceRange() {
      return this.sourceRange;
   }

   public void setSourceRange(double min, double max) {
      this.sourceRange = new RandomRange(min, max);
      // A minimum above the maximum gives a negative span; equal bounds give zero, and the later
      // divisions by the span then divide by zero.
      this.sourceSpan = max - min;
   }

   public double getSourceCenter() {
      return (this.sourceRange.minimum + this.sourceRange.maximum) * 0.5;
   }

   public RandomRange getTargetRange() {
      return this.targetRange;
   }

   public void setTargetRange(double min, double max) {
      this.targetRange = new RandomRange(min, max);
      this.targetSpan = max - min;
   }

   public double getTargetCenter() {
      return (this.targetRange.minimum + this.targetRange.maximum) * 0.5;
   }

   public double getMidValue() {
      // Passes 0.5 as a source value, not as a fraction of the span.
      return this.interpolate(0.5);
   }

   public double interpolate(double value) {
      // Not bounded: with source 0..10, the value 15 gives t = 1.5, which is passed to the
      // interpolator as is.
      float t = (float)((value - this.sourceRange.minimum) / this.sourceSpan);
      float result = this.interpolator.apply(0.0F, (float)this.targetSpan, t);
      return this.targetRange.minimum + (double)result;
   }

   public double mapValue(double value) {
      double range = value - this.sourceRange.minimum;
      float t = (float)(range / this.sourceSpan);
      // t passes through MathUtil2.clamp01 here, a step interpolate skips.
      t = MathUtil2.clamp01(t);
      float result = this.interpolator.apply(0.0F, (float)this.targetSpan, t);
      return this.targetRange.minimum + (double)result;
   }

   public static String xorDecode(Object o) {
      int firstKey = 1 << 3 ^ (2 ^ 5);
      String s = (String)o;
      o = s;
      int length = s.length();
      char[] characters = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);

      // An empty string returns empty; the last character always takes firstKey.
      int next;
      int pos;
      // walks backwards, alternating the two keys
      for (next = pos = length - 1; next >= 0; next = pos) {
         int temp = pos;
         char c = ((String)o).charAt(temp);
         --pos;
         characters[temp] = (char)(c ^ firstKey);
         if (pos < 0) {
            break;
         }

         temp = pos;
         --pos;
         characters[temp] = (char)(((String)o).charAt(temp) ^ secondKey);
      }

      return new String(characters);
   }

   public static String decode(String s) {
      // Returns its argument unchanged.
      return s;
   }
}
