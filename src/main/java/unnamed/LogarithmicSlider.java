/*
 * JSlider that installs a LogSliderUI in every constructor. Only the no-argument constructor
 * ignores failures from setUI. addLogLabels adds labels at geometric positions.
 * createStandardLabels returns a SliderLabelTable that is registered as a property-change
 * listener, and the previous table is unregistered if it was one. main opens a demo window and
 * prints each value's x position and the value mapped back from it.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.plaf.SliderUI;

public class LogarithmicSlider extends JSlider {
    public LogarithmicSlider() {
        super();

        SliderUI ui = new LogSliderUI(this);
        if (ui != null) {
            // Any Throwable from setUI is swallowed here, leaving the default UI in place; the
            // other constructors let it propagate.
            try {

                setUI(ui);
            }
            catch (Throwable e) {

            }
        }
    }

    public LogarithmicSlider ( final BoundedRangeModel model ) {
        super ( model );

        SliderUI ui = new LogSliderUI(this);
        this.setUI(ui);
    }

    public LogarithmicSlider(final int min, final int max) {
        super(min, max);

        SliderUI ui = new LogSliderUI(this);
        this.setUI(ui);
    }

    public LogarithmicSlider(final int min, final int max, final int value) {
        super(min, max, value);

        SliderUI ui = new LogSliderUI(this);
        this.setUI(ui);
    }

    public LogarithmicSlider(final int orientation, final int min, final int max, final int value) {
        super(orientation, min, max, value);

        SliderUI ui = new LogSliderUI(this);
        this.setUI(ui);
    }

    public LogarithmicSlider(final int orientation) {
        super(orientation);

        SliderUI ui = new LogSliderUI(this);
        this.setUI(ui);
    }

    public void addLogLabels(final Hashtable labelTable, final int logBase, int startPos) {
        // Positions grow by multiplication up to the maximum, e.g. start 1, base 10, maximum 1000
        // give 1, 10, 100, 1000.
        for(int pos = startPos; pos <= getMaximum(); pos *= logBase) {
            // The key is boxed to an Integer, and the label shows the position in decimal.
            labelTable.put(pos, new ThemedLabel(this, "" + pos, 0));
        }
    }

    @Override
    public Hashtable createStandardLabels(int increment, int start) {
        // start must lie within [minimum, maximum] and increment must be positive; otherwise an
        // IllegalArgumentException is thrown.
        if (start > getMaximum() || start < getMinimum()) {
            throw new IllegalArgumentException(com.drew.lang.Aux.K(""));
        }
        if (increment <= 0) {
            throw new IllegalArgumentException(SliderMessages.text(""));
        }
        SliderLabelTable slideLabels = new SliderLabelTable(this, increment, start);
        // Detaches the previous table so that a replaced table stops receiving this slider's
        // property changes.
        if (getLabelTable() != null && getLabelTable() instanceof PropertyChangeListener) {
            removePropertyChangeListener((PropertyChangeListener) getLabelTable());
        }
        addPropertyChangeListener(slideLabels);
        return slideLabels;
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(408, 408);
        JSlider logSlider = new LogarithmicSlider(100, 10000000, 1000);
        final JLabel logValueLabel = new JLabel();
        logSlider.setPaintTicks(true);
        logSlider.setPaintLabels(true);
        logSlider.setMajorTickSpacing(10);
        logSlider.setMinorTickSpacing(10);
        logSlider.addChangeListener(new ValueLabelUpdater(logSlider, logValueLabel));
        frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
        frame.getContentPane().add(logSlider);
        frame.getContentPane().add(logValueLabel);
        frame.setVisible(true);
        // The cast relies on the LogSliderUI the constructor installed.
        LogSliderUI ui = (LogSliderUI) logSlider.getUI();
        for (int i = 10; i <= 100000; i*=10) {
            int x = ui.xPositionForValue(i);
            System.out.println("" + i + " xPos: " + x + " valueFor: " + ui.valueForXPosition(ui.xPositionForValue(i)));
        }
    }
}
