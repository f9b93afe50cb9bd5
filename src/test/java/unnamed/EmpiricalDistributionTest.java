/*
 * Checks that EmpiricalDistribution groups values into equal-width bins, reports the bins' upper
 * bounds and builds a cumulative distribution, and that a drawn value lands in a plausible range.
 * Drawing a value before any data is loaded throws. Values can also be loaded from a file with one
 * number per line.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EmpiricalDistributionTest {

    @Test
    void binsValuesAndBuildsCdf() {
        EmpiricalDistribution d = new EmpiricalDistribution(4);
        d.setValues(new double[] {0, 1, 2, 3, 4, 5, 6, 7, 8});
        assertTrue(d.isValid());
        // bins of width 2 over [0, 8]: (0,2] (2,4] (4,6] (6,8], the minimum falls in the first
        assertEquals(3, d.getBins().get(0).getCount());
        assertEquals(2, d.getBins().get(1).getCount());
        assertEquals(2, d.getBins().get(3).getCount());
        // getValues gives the upper bound of each bin: 2, 4, 6 and 8.
        assertArrayEquals(new double[] {2, 4, 6, 8}, d.getValues(), 1e-12);
        double[] cdf = d.copyCdf();
        // The first bin holds 3 of the 9 values (0, 1 and 2), so its cumulative share is 3/9, and
        // the last bin reaches 1.
        assertEquals(3.0 / 9, cdf[0], 1e-12);
        assertEquals(1.0, cdf[3], 1e-12);
        double v = d.getValue();
        assertTrue(v > -10 && v < 20);
    }

    @Test
    void loadsFileAndRefusesSamplingBeforeLoad(@TempDir File dir) throws Exception {
        EmpiricalDistribution d = new EmpiricalDistribution(2);
        assertThrows(RuntimeException.class, d::getValue);
        File f = new File(dir, "v.txt");
        Files.writeString(f.toPath(), "1\n2\n3\n4\n");
        d.loadFromFile(f);
        assertEquals(4, d.getSolution().getCount());
        // The values 1 to 4 in two bins of width 1.5 split as 1 and 2 in the first bin, with the
        // minimum included, and 3 and 4 in the second.
        assertEquals(2, d.getBins().get(0).getCount());
        assertEquals(2, d.getBins().get(1).getCount());
    }
}
