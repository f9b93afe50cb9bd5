package unnamed;

import solvazo.photo.PhotoAdjustments;

/**
 * A control of the photo edit panel that shows and changes one adjustment of the current photo.
 */
public interface ParameterControl {

    void configure(String labelText, String key, PhotoEditPanel listener, int defaultValue);

    void setValueFrom(Object value);

    void refresh(PhotoAdjustments photo);

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
