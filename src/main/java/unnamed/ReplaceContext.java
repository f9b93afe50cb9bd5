package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import solvazo.photo.PhotoMessages;

/**
 * The state of an elapsed-time format built by its {@link MatchReplacer}: the time fields found in the
 * pattern (hours, minutes, seconds, fractions) with their place and width in the built format, and the
 * one in brackets, whose count runs on past the next larger unit.
 */
public class ReplaceContext {

    /** A time field: its letter, where it starts in the built format and how wide it is. */
    public static final class Field {
        public final char type;
        public final int position;
        public final int length;

        public Field(char type, int position, int length) {
            this.type = type;
            this.position = position;
            this.length = length;
        }
    }

    // the text in literal parts that the format must escape
    private static final Pattern ESCAPED = Pattern.compile(PhotoMessages.decodeString(""));

    public final List<Field> fields = new ArrayList<>();
    public Field open;

    public static Field addNode(ReplaceContext context, char type, int position, int length) {
        Field field = new Field(type, position, length);
        context.fields.add(field);
        return field;
    }

    public static Field getOpen(ReplaceContext context) {
        return context.open;
    }

    public static void setOpen(ReplaceContext context, Field field) {
        context.open = field;
    }

    public static Pattern pattern() {
        return ESCAPED;
    }
}
