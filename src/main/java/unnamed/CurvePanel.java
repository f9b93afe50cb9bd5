/*
 * Swing panel that plots its control points as red squares and the curve through them as blue dots
 * sampled from an ArcLengthSpline, with a toggle button and CurveOptions added as child
 * components; main shows one panel in a 640x480 frame.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class CurvePanel extends JPanel
    {
        public float[][] points;
        public ArcLengthSpline interpolator;
        // the chart of the preview draws the colour curves while this is selected, those the options show
        private final javax.swing.JToggleButton colorCurvesToggle = new javax.swing.JToggleButton();
        private final CurveOptions curveOptions = new CurveOptions();

        public javax.swing.JToggleButton getColorCurvesToggle()
        {
            return colorCurvesToggle;
        }

        public CurveOptions getCurveOptions()
        {
            return curveOptions;
        }

        @Override
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g); // paint background
            // With no points only the background is painted, and the interpolator is never called.
            if (points == null || points.length == 0) return;

            int w = getSize().width;
            int h = getSize().height;

            for (int i=0; i<points.length; i++) {
                g.setColor(Color.RED);
                // Point coordinates are fractions of the panel size, so 0.2 on a 640-wide panel
                // lands at x=128.
                int px = (int) (points[i][0] * w);
                int py = (int) (points[i][1] * h);
                g.fillRect(px, py, 4, 4);
            }
            g.setColor(Color.BLUE);
            for (int i = 0; i<points.length-1; i++) {
                // t steps by 0.01 across each interval i..i+1, roughly 100 samples per segment, so
                // pointAt is called with parameters from 0 up to just below points.length-1.
                for (float t = i; t < i + 1; t += 0.01f) {
                    float[] pt = interpolator.pointAt(t);
                    g.fillRect((int) (pt[0] * w), (int) (pt[1] * h), 2, 2);
                }
            }
        }

        public static void main(String[] args)
        {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
            frame.setSize(640, 480);
            frame.getContentPane().add(new CurvePanel());
            frame.setVisible(true);
        }

        public CurvePanel()
        {
            setSize(640, 480);
            setVisible(true);

            // Seeds two default points, (0, 0.2) and (0.2, 0.4); the spline below is built from
            // this same array.
            points = new float[2][2];
            for (int i = 0; i < 2; i++)
            {
                points[i][0] = 0f + 0.2f * i;
                points[i][1] = 0.2f + 0.2f * i;
            }
            interpolator = new ArcLengthSpline(points);
            add(colorCurvesToggle);
            add(curveOptions);
        }
    }
