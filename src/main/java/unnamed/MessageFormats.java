package unnamed;

import java.util.Locale;

/**
 * Message patterns of the data readers. The pattern of each is its key.
 */
public enum MessageFormats implements MessageSource {

    UNSUPPORTED_INPUT_SOURCE;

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
