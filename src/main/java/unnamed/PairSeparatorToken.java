/*
 * Single shared token with code 2 and fixed width. It joins two operands around a separator text
 * and writes itself as one byte.
 */
package unnamed;

public final class PairSeparatorToken extends AbstractNamedValue {
   public static final byte CODE = 15;
   public static final AbstractNamedValue INSTANCE = new PairSeparatorToken();

   @Override
   public int getCode() {
      return 2;
   }

   @Override
   public String getLabel() {
      return Strings2.reverseXorText("");
   }

   @Override
   public int getArity() {
      return 1;
   }

   /**
    * Reads operands[0] and operands[1], so the array needs at least two entries. The output is the
    * first operand, then the separator, then the second.
    */
   @Override
   public String format(String[] operands) {
      StringBuffer sb = new StringBuffer();
      sb.append(operands[0]);
      sb.append(GoldenSectionMinimizer.reverseXorText(""));
      sb.append(operands[1]);
      return sb.toString();
   }

   @Override
   public final boolean isFixedWidth() {
      return true;
   }

   private PairSeparatorToken() {
   }

   @Override
   public void writeTo(DataWriter out) {
      // The written byte is 15 plus the type index, so type index 1 writes 16.
      out.writeByte(CODE + this.getTypeIndex());
   }

}
