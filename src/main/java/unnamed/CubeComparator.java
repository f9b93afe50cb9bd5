package unnamed;

import java.util.Comparator;

/**
 * Orders the colour boxes of a median cut so that the one to split next comes
 * first: the widest span of a channel, then the widest spans together.
 */
public class CubeComparator implements Comparator {

    private final ColorQuantizer quantizer;

    public CubeComparator(ColorQuantizer quantizer) {
        this.quantizer = quantizer;
    }

    public int compare(Object o1, Object o2) {
        ColorStatistics a = (ColorStatistics) o1;
        ColorStatistics b = (ColorStatistics) o2;
        if (a.maxSpan == b.maxSpan) {
            // Larger spans sort first. Boxes with equal spans on both measures compare as equal.
            return b.totalSpan - a.totalSpan;
        }
        return b.maxSpan - a.maxSpan;
    }
}
