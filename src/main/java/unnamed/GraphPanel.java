/*
 * Swing panel that draws a series as an orange polyline. On each repaint it asks the series for
 * sampleCount values, spreads them evenly across the width, scales each one by the drawable
 * height, and joins consecutive points with lines.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * 系列の値を折れ線で描画するパネルです。
 */
public class GraphPanel extends JPanel {

    public SampleBase series;
    private int sampleCount = 50;
    /**
     * @param bottomUp 下から上へ描画する場合はtrue
     */
    public void setBottomUp(final boolean bottomUp) {
        this.bottomUp = bottomUp;
    }

    private boolean bottomUp = true;
    private final int margin = 6;

    /**
     * コンストラクタ
     * @param series 表示対象の系列
     */
    public GraphPanel(final SampleBase series) {
        super();
        this.series = series;
    }

    /**
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    public void paintComponent(final Graphics g0) {
        super.paintComponent(g0);
        Graphics2D g = (Graphics2D) g0;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        int width = getSize().width - 1;
        // The margin is taken off both top and bottom: a panel 100 pixels tall gives 99 - 12 = 87
        // drawable rows, and each point is later shifted down by the margin.
        int height = getSize().height - 1 - margin * 2;

        //前回値をセットします。
        int prev_x = -1;
        int prev_y = -1;
        int x = -1;
        int y = -1;

        if (g != null && width > 5) {
            Vector values = series.createScale(sampleCount);

            for (int i = 0; i < values.size(); i++) {
                g.setColor(Color.ORANGE);

                // With a width of 199 and 50 samples, point 10 lands at x = 1990 / 50 = 39.
                x = (width * i) / sampleCount;
                y = (int) TextUtils.roundTo((height * ((Double) values.get(i)).doubleValue()), 0);

                // Screen y grows downward, so bottom-up mode flips it: with height 87, a scaled
                // value of 20 is drawn at row 67.
                if(bottomUp){
                    y = height - y;
                }

                // The -1 starting values mean no line is drawn for the first point, which only
                // records its position.
                if (prev_x > -1 && prev_y > -1) {
                    g.drawLine(prev_x, prev_y + margin, x, y + margin);
                }

                prev_x = x;
                prev_y = y;
            }
        }
    }

}
