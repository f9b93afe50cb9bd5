package unnamed;

import java.util.Locale;

/**
 * Message patterns of the view exceptions. The pattern of each is its key.
 */
public enum MessageKey implements MessageSource {

    DEFAULT_VIEW,
    TOGGLE_OFF,
    TOGGLE_ON;

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String getValue(Locale locale) {
        // The locale is ignored; every locale gets the constant's name.
        return name();
    }
}
