/*
 * Builds a Vector that starts with 0.0, followed by size − 1 values of MathUtil.erfFast taken over
 * evenly spaced points from −2 to 0, each raised by one.
 */
package unnamed;

import java.util.Vector;

public class ChebyshevNodes extends SampleBase implements SampleSource {
   public Vector createScale(int size) {
      Vector v = new Vector();
      double value = 0.0;
      v.add(value);
      --size;

      for (int i = 0; i < size; i++) {
         value = i * 1.0 / (size - 1);
         value = value * 2.0 - 2.0;
         value = MathUtil.erfFast(value);
         value++;
         v.add(value);
      }

      return v;
   }

   public void fill(Vector v) {
   }
}
