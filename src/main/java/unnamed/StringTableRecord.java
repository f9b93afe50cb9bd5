package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared string table: the number of text cells of the book, the number of different texts,
 * then each text once as a {@link Block} reads it; only its characters are kept. Texts continued
 * in a following record are not read.
 */
public final class StringTableRecord extends Record3 {

    public static final short TYPE_CODE = 0x00FC;

    private final List<String> texts = new ArrayList<String>();

    public StringTableRecord(TokenReader in) {
        // The count of text cells is read and dropped.
        in.readInt();
        int count = in.readInt();
        // Stops when the record runs out, even if count says more.
        for (int i = 0; i < count && in.remaining() > 0; i++) {
            texts.add(new Block(in).getText());
        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /** The text of the index */
    public String get(int index) {
        // An index past the texts read throws IndexOutOfBoundsException.
        return texts.get(index);
    }
}
