package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class HistogramChartTest {

    private static int[][] flat(int count) {
        int[][] series = new int[3][10];
        for (int[] channel : series) {
            Arrays.fill(channel, count);
        }
        return series;
    }

    // the chart is scaled to the highest count of the series it shows, not of ones it showed before
    @Test
    void newSeriesAreScaledToTheirOwnHighestCount() {
        HistogramChart chart = new HistogramChart();
        chart.setSeries(flat(100));
        chart.setSeries(flat(50));
        BufferedImage img = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        chart.paintSized(g, 100, 50);
        g.dispose();
        assertNotEquals(0, img.getRGB(50, 5) & 0xFFFFFF);
    }
}
