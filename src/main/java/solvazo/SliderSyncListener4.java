/*
 * Mirrors a replica slider onto the deflicker toolbar's main slider. On each change, the replica's
 * value is written to the main slider only when the two values differ.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener4 implements ChangeListener {

    final MainWindow window;

    @Override
    public void stateChanged(ChangeEvent ce) {
        JSlider replicaSlider = (JSlider) ce.getSource();
        JSlider mainSlider = this.window.toolbarPanel.getDeflickerToolbar().getSlider();
        if (replicaSlider.getValue() != mainSlider.getValue()) {
            mainSlider.setValue(replicaSlider.getValue());
        }

    }

    SliderSyncListener4(MainWindow window) {
        this.window = window;
    }
}
