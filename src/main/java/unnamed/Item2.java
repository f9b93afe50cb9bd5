package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A token of an encoded formula: a code byte (its low bits the token, bits 5 and 6 its operand
 * class) and the data of the token. Tokens give their size, how they write themselves, their text,
 * their operand class and whether they are base tokens under several names; asking under any of
 * them gives the value of the one the token defines.
 */
public abstract class Item2 {

    /** Operand classes */
    public static final byte CLASS_REF = 0x00;
    /**
     * These are bits 5 and 6 of a code byte; a reference token has neither set.
     */
    public static final byte CLASS_VALUE = 0x20;
    public static final byte CLASS_ARRAY = 0x40;

    /** The code of an array token, whose values follow all the tokens */
    private static final int ARRAY_CODE = 0x20;

    /** The suffix of a token by its operand class; '.' for a base token */
    private static final char BASE_SUFFIX = '.';
    private static final char REF_SUFFIX = 'R';
    private static final char VALUE_SUFFIX = 'V';
    private static final char ARRAY_SUFFIX = 'A';

    private static final Set<Class<?>> BASES = Set.of(Item2.class);

    private static final String[] SIZE_NAMES = {"getSize", "getType"};
    private static final String[] WRITE_NAMES = {"write", "writeTo"};
    private static final String[] TEXT_NAMES = {"getLabel", "getText"};
    private static final String[] DEFAULT_CLASS_NAMES = {"getByte", "getFlag"};
    private static final String[] BASE_NAMES = {"isCompressed", "isFixedWidth"};

    /** The methods a token defines of its own, by the names above (null where it defines none) */
    private static final ClassValue<Method[]> OWN_METHODS = new ClassValue<Method[]>() {
        @Override
        protected Method[] computeValue(Class<?> type) {
            // A write taking DataWriter is preferred. One taking RecordOutput is looked up only
            // when there is none, and write then wraps plain writers.
            Method write = NameLookup.find(type, BASES, WRITE_NAMES, DataWriter.class);
            if (write == null) {
                write = NameLookup.find(type, BASES, WRITE_NAMES, RecordOutput.class);
            }
            // The slots are 0 size, 1 write, 2 text, 3 default class and 4 base flag; own(int)
            // indexes them.
            return new Method[] {
                NameLookup.find(type, BASES, SIZE_NAMES),
                write,
                NameLookup.find(type, BASES, TEXT_NAMES),
                NameLookup.find(type, BASES, DEFAULT_CLASS_NAMES),
                NameLookup.find(type, BASES, BASE_NAMES)
            };
        }
    };

    /**
     * Every token is a reference token until readItem or setKind changes it.
     */
    private byte kind = CLASS_REF;

    private Method own(int which) {
        return OWN_METHODS.get(getClass())[which];
    }

    /** Reads tokens from the reader until size bytes are used */
    public static Item2[] readItems(int size, ByteReader2 in) {
        // The capacity guesses one token per two bytes plus 4; the list grows if that is too
        // small.
        List<Item2> items = new ArrayList<Item2>(4 + size / 2);
        int pos = 0;
        while (pos < size) {
            Item2 item = readItem(in);
            // The sizes must add up to exactly size. A token running past the end fails below with
            // the overshoot, so size 10 and pos 12 give "2".
            pos += item.getSize();
            items.add(item);
        }
        if (pos != size) {
            throw new RecordFormatException(String.valueOf(pos - size));
        }
        // the values of array tokens follow all the tokens
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ArrayHeaderRecord) {
                // This runs only after all tokens are read, because the array values follow the
                // whole token stream. in must be a TokenInput whenever an array token is present.
                items.set(i, ((ArrayHeaderRecord) items.get(i)).readData((TokenInput) in));
            }
        }
        return items.toArray(new Item2[items.size()]);
    }

    /** Reads one token: its code byte, then its data */
    public static Item2 readItem(ByteReader2 in) {
        byte code = in.readByte();
        // code is a signed byte, so codes 0x80 and above are negative and take this branch too.
        if (code < 0x20) {
            return readBaseItem(code, in);
        }
        Item2 item = readClassifiedItem(code, in);
        // Bits 5 and 6 give the class: 0x60 and up is array, 0x40 value, 0x20 reference. For
        // example, 0x57 is a value token.
        if (code >= 0x60) {
            item.setKind(CLASS_ARRAY);
        } else if (code >= 0x40) {
            item.setKind(CLASS_VALUE);
        } else {
            item.setKind(CLASS_REF);
        }
        return item;
    }

    private static Item2 readBaseItem(byte code, ByteReader2 in) {
        switch (code) {
            case PairSeparatorToken.CODE:
                return PairSeparatorToken.INSTANCE;
        }
        throw new RecordFormatException(String.valueOf(code));
    }

    private static Item2 readClassifiedItem(byte code, ByteReader2 in) {
        // This keeps the low five bits and sets bit 5, so every class of a token maps to its
        // reference code: 0x57 gives 0x37.
        int baseCode = code & 0x1F | 0x20;
        switch (baseCode) {
            case ARRAY_CODE:
                // ARRAY_CODE is 0x20, so codes 0x20, 0x40 and 0x60 all read an array header, and
                // in must be a TokenInput.
                return new ArrayHeaderRecord((TokenInput) in);
            case TextToken.TYPE_CODE:
                return new TextToken(in);
            case IntValueTag.TYPE_CODE:
                return new IntValueTag(in);
            case IndexedRecord.TAG:
                return new IndexedRecord((RecordInput) in);
        }
        // The message is the code as a signed decimal number.
        throw new RecordFormatException(String.valueOf(code));
    }

    /** The number of bytes the tokens take */
    public static int encodedSize(Item2[] items) {
        int result = 0;
        for (Item2 item : items) {
            result += item.getSize();
        }
        return result;
    }

    /** The number of bytes the tokens take before the data that follows them all */
    public static int computePrefixLength(Item2[] items) {
        return encodedSize(items);
    }

    /** Writes the tokens into array from offset; gives the number of bytes written */
    public static int writeItems(Item2[] items, byte[] array, int offset) {
        int size = encodedSize(items);
        // out is sized by the summed token sizes; the return value counts the bytes actually
        // written.
        ArrayRecordOutput out = new ArrayRecordOutput(array, offset, size);
        for (Item2 item : items) {
            // The cast fixes which write overload is called.
            item.write((DataWriter) out);
        }
        return out.getWriteIndex() - offset;
    }

    /** The size of the token; where the token gives none, the number of bytes it writes */
    public int getSize() {
        Method method = own(0);
        if (method != null) {
            return ((Number) NameLookup.call(method, this)).intValue();
        }
        // Without its own size method, the token is written to a Counter, so getSize costs a full
        // write. A token with neither method throws UnsupportedOperationException.
        Counter counter = new Counter();
        write(counter);
        return counter.count;
    }

    /**
     * getType gives the size because it is one of SIZE_NAMES.
     */
    public int getType() {
        return getSize();
    }

    public void write(DataWriter out) {
        Method method = own(1);
        if (method == null) {
            throw new UnsupportedOperationException(getClass().getName());
        }
        // A write method that wants a RecordOutput gets a Forwarding wrapper when out is only a
        // DataWriter, such as the Counter.
        if (method.getParameterTypes()[0] == RecordOutput.class && !(out instanceof RecordOutput)) {
            out = new Forwarding(out);
        }
        NameLookup.call(method, this, out);
    }

    public void write(RecordOutput out) {
        // Without the cast this would call itself.
        write((DataWriter) out);
    }

    public void writeTo(DataWriter out) {
        write(out);
    }

    /** The text of the token in a formula */
    public String getLabel() {
        Method method = own(2);
        // With no text method, the simple class name is used as the text.
        return method == null ? getClass().getSimpleName() : (String) NameLookup.call(method, this);
    }

    public String getText() {
        return getLabel();
    }

    /** The operand class the token takes where nothing else sets it */
    public byte getByte() {
        Method method = own(3);
        // With no method of its own, the current operand class is given.
        return method == null ? kind : ((Number) NameLookup.call(method, this)).byteValue();
    }

    public byte getFlag() {
        return getByte();
    }

    /** Whether the token has no operand class (operators, control tokens) */
    public boolean isCompressed() {
        Method method = own(4);
        // This is false when no method is defined; a defined one must return a Boolean.
        return method != null && ((Boolean) NameLookup.call(method, this)).booleanValue();
    }

    public boolean isFixedWidth() {
        return isCompressed();
    }

    /** The operator type of an operator token; other tokens have none */
    public int getArity() {
        // -1 means no operator type.
        return -1;
    }

    /** The operand class of the token, added to its code when it is written */
    public final byte getKind() {
        return kind;
    }

    public final byte getTypeIndex() {
        return kind;
    }

    public final byte getTypeClass() {
        return kind;
    }

    public final void setKind(byte kind) {
        this.kind = kind;
    }

    /** The letter of the operand class: R, V, A, or '.' for a base token */
    public final char getSuffix() {
        // A base token gives '.' whatever kind holds.
        if (isCompressed()) {
            return BASE_SUFFIX;
        }
        switch (kind) {
            case CLASS_REF:
                return REF_SUFFIX;
            case CLASS_VALUE:
                return VALUE_SUFFIX;
            case CLASS_ARRAY:
                return ARRAY_SUFFIX;
        }
        // A kind other than the three classes, such as setKind((byte) 0x10), fails here.
        throw new IllegalStateException(String.valueOf(kind));
    }

    public final char getTerminator() {
        return getSuffix();
    }

    public final char getDetails() {
        return getSuffix();
    }

    /** Counts the bytes written to it */
    private static final class Counter implements DataWriter {
        /**
         * writeDouble counts 8 like writeLong, and the ranged write counts only length.
         */
        int count;

        public void writeByte(int value) {
            count += 1;
        }

        public void writeShort(int value) {
            count += 2;
        }

        public void writeInt(int value) {
            count += 4;
        }

        public void writeLong(long value) {
            count += 8;
        }

        public void writeDouble(double value) {
            count += 8;
        }

        public void write(byte[] bytes) {
            count += bytes.length;
        }

        public void write(byte[] bytes, int offset, int length) {
            count += length;
        }
    }

    /** A record output passing what it is given to a plain writer */
    private static final class Forwarding implements RecordOutput {
        /**
         * Every call is passed straight to the wrapped writer.
         */
        private final DataWriter out;

        Forwarding(DataWriter out) {
            this.out = out;
        }

        public void writeByte(int value) {
            out.writeByte(value);
        }

        public void writeShort(int value) {
            out.writeShort(value);
        }

        public void writeInt(int value) {
            out.writeInt(value);
        }

        public void writeLong(long value) {
            out.writeLong(value);
        }

        public void writeDouble(double value) {
            out.writeDouble(value);
        }

        public void write(byte[] bytes) {
            out.write(bytes);
        }

        public void write(byte[] bytes, int offset, int length) {
            out.write(bytes, offset, length);
        }
    }
}
