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
        // Shown while the photo has no value for the setting.
        slider.defaultValue = 1;
        ToggleControl control = slider;
        PhotoAdjustments photo = new PhotoAdjustments("");

        control.refresh(photo);
        assertEquals(1, slider.getSlider().getValue());
        assertEquals(0, slider.getSlider().getMinimum());
        // The range comes from the registry's setting, 0..1.
        assertEquals(1, slider.getSlider().getMaximum());

        photo.setSetting("3", Double.valueOf(0.2));
        control.refresh(photo);
        // The slider holds ints, so 0.2 shows as 0.
        assertEquals(0, slider.getSlider().getValue());

        control.setEnabled(false);
        assertFalse(slider.getSlider().isEnabled());
        // Disabling reaches both the slider and the text field.
        assertFalse(slider.valueField.isEnabled());
    }
}
