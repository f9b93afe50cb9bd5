/*
 * Besides two methods that return their argument unchanged, works on rectangular ranges held as
 * two bounds pairs, first/second on one axis and third/fourth on the other. combine takes the
 * bounding range of two, and mergeRanges keeps joining pairs until none can be joined.
 */
package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class FileLabels {
    public static String decode(String s) {
        return s;
    }

    public static String label(String s) {
        return s;
    }

    /** The smallest range that holds both; the range itself when the other is null */
    public static RangeRef combine(RangeRef range, RangeRef other) {
        if (other == null) {
            return range;
        }
        // Takes the lower of first and third and the higher of second and fourth, so (1,3,0,2) and
        // (2,5,1,4) give (1,5,0,4).
        return new RangeRef(Math.min(range.getFirst(), other.getFirst()), Math.max(range.getSecond(), other.getSecond()),
                Math.min(range.getThird(), other.getThird()), Math.max(range.getFourth(), other.getFourth()));
    }

    /** The ranges with each one held in another left out and each pair that makes a rectangle joined */
    public static RangeRef[] mergeRanges(RangeRef[] ranges) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // remove below would throw; the caller's array is left as it was.
        java.util.List<RangeRef> list = new java.util.ArrayList<RangeRef>(java.util.Arrays.asList(ranges));
        boolean changed = true;
        while (changed) {
            changed = false;
            // Both loops stop at the first join and the outer loop starts the scan over, since
            // removing an entry shifts the later indices.
            for (int i = 0; i < list.size() && !changed; i++) {
                for (int j = 0; j < list.size() && !changed; j++) {
                    if (i == j) {
                        continue;
                    }
                    RangeRef a = list.get(i);
                    RangeRef b = list.get(j);
                    RangeRef joined = null;
                    // a holds all of b, so b is dropped and a kept.
                    if (a.getFirst() <= b.getFirst() && b.getSecond() <= a.getSecond()
                            && a.getThird() <= b.getThird() && b.getFourth() <= a.getFourth()) {
                        joined = a;
                    } else if (a.getThird() == b.getThird() && a.getFourth() == b.getFourth()
                            && a.getSecond() + 1 >= b.getFirst() && a.getFirst() <= b.getFirst()) {
                        // Same third/fourth bounds and b starts at most one past a's end:
                        // (1,3,0,2) and (4,6,0,2) give (1,6,0,2).
                        joined = combine(a, b);
                    } else if (a.getFirst() == b.getFirst() && a.getSecond() == b.getSecond()
                            && a.getFourth() + 1 >= b.getThird() && a.getThird() <= b.getThird()) {
                        joined = combine(a, b);
                    }
                    if (joined != null) {
                        // The join goes in at i before j is removed, and i never equals j, so the
                        // joined range always stays in the list.
                        list.set(i, joined);
                        list.remove(j);
                        changed = true;
                    }
                }
            }
        }
        return list.toArray(new RangeRef[list.size()]);
    }
}
