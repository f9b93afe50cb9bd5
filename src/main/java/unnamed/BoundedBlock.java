/*
 * Binary record whose serialized form is a six-byte bounds record followed by a body that the
 * subclass writes. It also answers point and corner queries against those bounds.
 */
package unnamed;

public abstract class BoundedBlock extends BinaryRecord {
   private SixByteRecord bounds;

   public abstract int getLength();

   @Override
   public void write(DataWriter wr) {
      this.bounds.write(wr);
      this.writeBody(wr);
   }

   @Override
   public int getSize() {
      // The extra six bytes are the bounds record written before the body, so a 10-byte body gives
      // a size of 16.
      return this.getLength() + 6;
   }

   public abstract void writeBody(DataWriter wr);

   public final boolean containsPoint(int x, int y) {
      SixByteRecord reg = this.bounds;
      // All four edges count as inside: with left 2 and right 5, both x = 2 and x = 5 match.
      return reg.getLeft() <= x && reg.getRight() >= x && reg.getTop() <= y && reg.getBottom() >= y;
   }

   public final SixByteRecord getBounds() {
      return this.bounds;
   }

   public final int getBottom() {
      // Top and bottom are narrowed to short, so a stored 65535 reads as -1. Left and right are
      // returned without narrowing.
      return (short)this.bounds.getBottom();
   }

   public BoundedBlock() {
      this(new SixByteRecord(0, 0, 0, 0));
   }

   public BoundedBlock(SixByteRecord b) {
      // A null bounds record is rejected here because write and every accessor dereference it.
      if (b == null) {
         throw new IllegalArgumentException(ValueTable.reverseXorText(""));
      } else {
         this.bounds = b;
      }
   }

   public final int getTop() {
      return (short)this.bounds.getTop();
   }

   public final int getLeft() {
      return this.bounds.getLeft();
   }

   public BoundedBlock(ByteReader2 reader) {
      this.bounds = new SixByteRecord(reader);
   }

   public final boolean hasTopLeftAt(int x, int y) {
      SixByteRecord bounds = this.getBounds();
      return bounds.getLeft() == x && bounds.getTop() == y;
   }

   public final int getRight() {
      return this.bounds.getRight();
   }
}
