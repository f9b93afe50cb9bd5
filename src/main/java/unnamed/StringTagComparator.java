package unnamed;

import java.util.Comparator;

/**
 * Orders string tags by the stream position they point to.
 */
public final class StringTagComparator implements Comparator<StringTag> {

    @Override
    public int compare(StringTag a, StringTag b) {
        // Ascending by index; equal indexes compare as 0.
        return Integer.compare(a.getIndex(), b.getIndex());
    }
}
