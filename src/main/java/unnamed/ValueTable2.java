/*
 * Index lookups plus reads, writes and range counts of DataBlock2 values over an ImageGrid.
 */
package unnamed;

public interface ValueTable2 extends ImageGrid {
    int lookupIndex(int index);

    DataBlock2 lookupValue(int index, DataBlock2 block);

    int countRange(int startIndex, int endIndex);

    DataBlock2 storeValue(int index, DataBlock2 block);
}
