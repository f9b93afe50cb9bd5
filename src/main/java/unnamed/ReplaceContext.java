package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import solvazo.photo.PhotoMessages;

/**
 * The state of an elapsed-time format built by its {@link MatchReplacer}: the time fields found in the
 * pattern (hours, minutes, seconds, fractions) with their place and width in the built format, and the
 * one in brackets, whose count runs on past the next larger unit. Each field is a {@link UnitScale}.
 */
public class ReplaceContext {

    // the share of a day that one count of each field stands for
    private static final double HOUR = 1.0 / 24.0;
    /**
     * HOUR is 1/24 of a day, so MINUTE is 1/1440 and SECOND 1/86400.
     */
    private static final double MINUTE = HOUR / 60.0;
    private static final double SECOND = MINUTE / 60.0;

    // the text in literal parts that the format must escape
    private static final Pattern ESCAPED = Pattern.compile(PhotoMessages.decodeString(""));

    public final List<UnitScale> fields = new ArrayList<>();
    public UnitScale open;

    public static UnitScale addNode(ReplaceContext context, char type, int position, int length) {
        // Fields are appended in the order added; a repeated field is kept, not merged.
        UnitScale field = new UnitScale(type, position, length, divisor(type, length));
        context.fields.add(field);
        return field;
    }

    public static UnitScale getOpen(ReplaceContext context) {
        return context.open;
    }

    public static void setOpen(ReplaceContext context, UnitScale field) {
        // Passing null clears the bracketed field.
        context.open = field;
    }

    // hours, minutes, seconds, or as many decimals of a second as the field is wide
    private static double divisor(char type, int length) {
        switch (type) {
            case 'h':
                return HOUR;
            case 'm':
                return MINUTE;
            case 's':
                return SECOND;
            default:
                // Any other type counts fractions by its width: width 3 gives thousandths, SECOND
                // / 1000.
                return SECOND / Math.pow(10, length);
        }
    }

    public static Pattern pattern() {
        return ESCAPED;
    }
}
