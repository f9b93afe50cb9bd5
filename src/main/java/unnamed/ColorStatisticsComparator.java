/*
 * Orders ColorStatistics by maxSpan in descending order and breaks ties by totalSpan, also
 * descending; the owner field is stored but not read here.
 */
package unnamed;

import java.util.Comparator;

public class ColorStatisticsComparator implements Comparator {
    private final XfTable owner;

    public int compare(Object o1, Object o2) {
        ColorStatistics t1 = (ColorStatistics) o1;
        ColorStatistics t2 = (ColorStatistics) o2;
        // maxspan descending
        if (t1.maxSpan == t2.maxSpan) {
            // totalspan descending
            return t2.totalSpan - t1.totalSpan;
        } else {
            return t2.maxSpan - t1.maxSpan;
        }
    }

    public ColorStatisticsComparator(XfTable owner) {
        this.owner = owner;
    }
}
