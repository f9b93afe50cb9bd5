/*
 * Declares one mapping from two ints and a FileEntry to a FileEntry.
 */
package unnamed;

public interface Mapper extends TileCombiner {

    FileEntry map(int p, int range, FileEntry depth);
}
