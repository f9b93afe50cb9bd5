/*
 * Abstract pixel source that keeps its PixelOperation both in the superclass and in delegate2.
 * Node lookups, width and height are answered by forwarding them to delegate2.
 */
package unnamed;

public abstract class DelegatingGridBase extends DelegatingPixelSource implements TransformOp {
   public static final char MODE_CODE = 'C';
   private static final String[][] labels;
   public PixelOperation delegate2;

   public DelegatingGridBase(PixelOperation delegate) {
      super(delegate);
      this.delegate2 = delegate;
   }

   public QuadTreeNode3 getNode(int x, int y) {
      return this.delegate2.getNode(x, y);
   }

   public int getWidth() {
      return this.delegate2.getWidth();
   }

   public static String[][] getLabels() {
      return labels;
   }

   public int getHeight() {
      return this.delegate2.getHeight();
   }

   static {
      // Built once when the class loads; getLabels returns this same two-by-four array, so a
      // change one caller makes to it is seen by every other caller.
      labels = new String[][]{{de.schlichtherle.license.AuX.K(""), TextDecoder.decode(""), de.schlichtherle.license.AuX.K(""), TextDecoder.decode("")}, {de.schlichtherle.license.AuX.K(""), TextDecoder.decode(""), de.schlichtherle.license.AuX.K(""), TextDecoder.decode("")}};
   }
}
