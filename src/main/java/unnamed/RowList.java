/*
 * A list of DataBlock rows that can be built empty, read from a count-prefixed stream, or built
 * from four integers handed to the base list.
 */
package unnamed;

public class RowList extends BaseList2 {
   public RowList() {
   }

   public RowList(TokenReader reader) {
      // The stream holds a row count, then that many DataBlocks read in turn; a count of zero or
      // less adds nothing.
      int length = reader.readInt();

      for(int i = 0; i < length; ++i) {
         DataBlock iterable = new DataBlock(reader);
         this.items.add(iterable);
      }

   }

   public RowList(int toFirst, int toLast, int c1, int c2) {
      super(toFirst, toLast, c1, c2);
   }
}
