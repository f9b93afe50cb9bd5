/*
 * Counts what an argument covers. An IntHolder contributes its width, an IntTypeValue counts as
 * one, and any other entry yields the MEDIUM marker instead of a number.
 */
package unnamed;

public final class CountFunction extends VarargsFunction {

   public FileEntry map(int position, int remaining, FileEntry range) {
      int value;
      if (range instanceof IntHolder) {
         value = ((IntHolder)range).getWidth();
      } else {
         if (!(range instanceof IntTypeValue)) {
            return MarkerType2.MEDIUM;
         }

         value = 1;
      }

      return new ConstantExpression(value);
   }

}
