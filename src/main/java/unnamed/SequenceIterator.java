/*
 * Iterates indices 0 to count − 1 over a SparseArray, returning one shared IndexCursor moved to
 * each index in turn.
 */
package unnamed;

import java.util.Iterator;

public class SequenceIterator implements Iterator<CountedFunction> {
   public final SparseArray source;
   public final int count;
   private int index;
   private IndexCursor cursor;

   public CountedFunction next() {
      // Every call returns the same cursor object, so a caller must read what it needs before
      // calling next again.
      this.cursor.seek(this.index++);
      return this.cursor;
   }

   public boolean hasNext() {
      return this.index < this.count;
   }

   public void remove() {
      throw new UnsupportedRemovalException();
   }

   public SequenceIterator(SparseArray array, int count) {
      this.source = array;
      this.count = count;
      this.index = 0;
      this.cursor = new IndexCursor(this.source);
   }
}
