/*
 * Acts as a slider's label table and refills itself when the slider reports certain property
 * changes. The constructor and each rebuild ask the logarithmic slider to add labels between the
 * stored start and current values. Entries that are not ThemedLabel instances survive a rebuild,
 * so only the themed labels are regenerated.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

public class SliderLabelTable extends Hashtable implements PropertyChangeListener
{
    public int startValue;
    public final LogarithmicSlider slider;
    public int currentValue;
    /**
     * Records whether the current value began at the slider's minimum, so that a later change of
     * the minimum can pull it along.
     */
    public boolean atMinimum;
    
    public SliderLabelTable(final LogarithmicSlider labeledSlider, final int startValue, final int currentValue) {
        this.startValue = 0;
        this.currentValue = 0;
        this.atMinimum = false;
        this.slider = labeledSlider;
        this.startValue = startValue;
        this.currentValue = currentValue;
        this.atMinimum = (currentValue == labeledSlider.getMinimum());
        labeledSlider.addLogLabels(this, startValue, currentValue);
    }
    
    @Override
    public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
        // Runs before the rebuild check, so if the same event also triggers a rebuild, the labels
        // are built from the updated minimum.
        if (propertyChangeEvent.getPropertyName().equals(PropertyNames.decode("")) && this.atMinimum) {
            this.currentValue = this.slider.getMinimum();
        }
        if (propertyChangeEvent.getPropertyName().equals(Resources.decode("")) || propertyChangeEvent.getPropertyName().equals("")) {
            final Enumeration keys = this.slider.getLabelTable().keys();
            Object nextElement = null;
            // The entries are copied into a separate table because the slider's label table may be
            // this very object, which is cleared next.
            final Hashtable hashtable = new Hashtable();
            // Keep the custom labels, the range labels are rebuilt below
            while (keys.hasMoreElements()) {
                nextElement = keys.nextElement();
                final Object value = this.slider.getLabelTable().get(nextElement);
                if (!(value instanceof ThemedLabel)) {
                    hashtable.put(nextElement, value);
                }
            }
            // Clearing drops the old themed labels. The preserved entries are put back after
            // addLogLabels, so on a shared key they replace the regenerated label.
            this.clear();
            this.slider.addLogLabels(this, this.startValue, this.currentValue);
            final Enumeration keys2 = hashtable.keys();
            Object nextElement2 = null;
            while (keys2.hasMoreElements()) {
                nextElement2 = keys2.nextElement();
                this.put(nextElement2, hashtable.get(nextElement2));
            }
            ((JSlider)propertyChangeEvent.getSource()).setLabelTable(this);
        }
    }
}
