package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Writes 3D vectors as {x; y; z} with a number format.
 */
public class VectorFormatter {

    private final NumberFormat format;

    public VectorFormatter(NumberFormat format) {
        this.format = format;
    }

    /** A formatter for the default locale with up to ten fraction digits. */
    public static VectorFormatter getInstance() {
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        // More digits are rounded by the format. Example: 1/3 shows ten 3s after the separator.
        nf.setMaximumFractionDigits(10);
        return new VectorFormatter(nf);
    }

    public String format(Vec3 v) {
        // The "; " separator stays unambiguous where the locale's decimal separator is a comma.
        return "{" + format.format(v.getX()) + "; " + format.format(v.getY()) + "; " + format.format(v.getZ()) + "}";
    }
}
