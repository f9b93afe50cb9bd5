package unnamed;

import javax.swing.JSlider;

/**
 * A slider whose whole-number positions stand for values of a given step (the scale): position times scale is
 * the value it shows.
 */
public class ScaledSlider extends JSlider {

    private double scale = 1.0;

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getScaledValue() {
        return getValue() * scale;
    }

    public void setScaledValue(double value) {
        // Rounds to the nearest position: with scale 0.1, value 2.34 gives 23, which shows as 2.3.
        setValue((int) Math.round(value / scale));
    }

    public void setScaledMinimum(int minimum) {
        setMinimum((int) Math.round(minimum / scale));
    }

    public void setScaledMaximum(int maximum) {
        setMaximum((int) Math.round(maximum / scale));
    }
}
