package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * A message pattern (in {@link java.text.MessageFormat} form) with its localized variants.
 */
public interface Context extends ErrorKey, Serializable {

    String getValue();

    String getValue(Locale locale);

    default String getSourceString() {
        return getValue();
    }

    default String getLocalizedString(Locale locale) {
        return getValue(locale);
    }

    default String getPattern() {
        return getValue();
    }

    default String getLocalizedPattern(Locale locale) {
        return getValue(locale);
    }

    /** The message of this pattern with the arguments filled in. */
    default String format(Locale locale, Object[] arguments) {
        // A new MessageFormat on each call, since the pattern depends on the locale. The locale
        // also decides how numbers and dates in the arguments are formatted.
        return new MessageFormat(getLocalizedPattern(locale), locale).format(arguments);
    }
}
