/*
 * Adds one string label accessor on top of FileEntry.
 */
package unnamed;

public interface Labeled2 extends FileEntry {

    String getLabel();

}
