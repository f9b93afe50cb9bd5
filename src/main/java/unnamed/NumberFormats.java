package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shared number formats.
 */
public final class NumberFormats {

    /** Plain numbers: no grouping, up to ten decimals, no trailing zeros. */
    public static final NumberFormat DEFAULT =
            new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Not instantiable, because the class only holds shared formats.
     */
    private NumberFormats() {
    }
}
