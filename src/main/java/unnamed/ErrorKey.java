package unnamed;

import java.util.Locale;

/**
 * Key of an error message that can be localized.
 */
public interface ErrorKey {

    String getSourceString();

    /**
     * The text of the same key in the given locale.
     */
    String getLocalizedString(Locale locale);
}
