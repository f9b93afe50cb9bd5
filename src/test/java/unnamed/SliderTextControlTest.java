package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoAdjustments;

class SliderTextControlTest {

    // the edit panel refreshes each of its controls from the current photo: the photo's value of
    // the control's setting, else the control's default, within the setting's range
    @Test
    void refreshShowsThePhotosValueOrTheDefault() {
        SliderTextControl slider = new SliderTextControl();
        slider.settingName = "3";
        slider.setting = SliderRegistry.getInstance().findItem("3");
        slider.defaultValue = 1;
        ToggleControl control = slider;
        PhotoAdjustments photo = new PhotoAdjustments("");

        control.refresh(photo);
        assertEquals(1, slider.getSlider().getValue());
        assertEquals(0, slider.getSlider().getMinimum());
        assertEquals(1, slider.getSlider().getMaximum());

        photo.setSetting("3", Double.valueOf(0.2));
        control.refresh(photo);
        assertEquals(0, slider.getSlider().getValue());

        control.setEnabled(false);
        assertFalse(slider.getSlider().isEnabled());
        assertFalse(slider.valueField.isEnabled());
    }

    // the edit panel given the values the slider shows
    public static class Recorder extends PhotoEditPanel {
        double applied = Double.NaN;

        Recorder(solvazo.MainWindow window) {
            super(window);
        }

        @Override
        public void applyValue(ValueControl control, double newValue) {
            applied = newValue;
        }
    }

    // a click on the row applies the slider's value when it has moved since the last one applied (by the keys)
    @Test
    void aClickAppliesTheValueTheSliderShows() throws Exception {
        java.lang.reflect.Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Recorder panel = (Recorder) field.getType().getMethod("allocateInstance", Class.class).invoke(field.get(null), Recorder.class);
        SliderTextControl slider = new SliderTextControl();
        slider.listener = panel;
        slider.getSlider().setValue(40);

        slider.handleMouse(new java.awt.event.MouseEvent(slider.getSlider(), java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false));
        assertEquals(40.0, panel.applied);
    }
}
