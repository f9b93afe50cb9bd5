package unnamed;

import java.util.Comparator;

/**
 * Comparator for sorting TaggedText lines.
 * Sorting is performed using standard lexical order by character.
 * 
 */
public final class TaggedTextComparator implements Comparator<TaggedText> {
	
	/** @param lineA @param lineB @return negative if A is lexically before B, 
	 * 0 for same, positive if B lexically before A */
    public int compare(TaggedText lineA, TaggedText lineB) {
        for (int i = 0; i < TaggedText.textOf(lineA).length(); ++i) {
            if (i >= TaggedText.textOf(lineB).length()) {
                return 1;
            }
            int diff = TaggedText.textOf(lineA).charAt(i) - TaggedText.textOf(lineB).charAt(i);
            if (diff != 0) {
                return diff;
            }
        }
        if (TaggedText.textOf(lineA).length() < TaggedText.textOf(lineB).length()) {
            return -1;
        }
        return 0;
    }
}
