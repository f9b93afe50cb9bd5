/*
 * Mirrors a slider's value onto the deflicker toolbar's slider.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener2 implements ChangeListener {

    final MainWindow frame;

    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider jsActive = (JSlider) e.getSource();
        JSlider jsPartner = frame.toolbarPanel.getDeflickerToolbar().getSlider();
        // Copying only on a difference keeps two sliders that sync each other from re-triggering
        // one another.
        if (jsActive.getValue() != jsPartner.getValue()) {
            jsPartner.setValue(jsActive.getValue());
        }
    }

    SliderSyncListener2(MainWindow mainWindow) {
        frame = mainWindow;
    }
}
