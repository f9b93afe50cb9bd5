/*
 * Base class for typed field codecs. Each instance carries a type code, a per-element byte size
 * and a text name, and subclasses supply readValue and serialize. The shared helpers work out a
 * field's byte length, decide whether its values fit in one 4-byte word, copy its bytes, and pack
 * or unpack integers of elementSize bytes. A byte-order value of 77 reads the most significant
 * byte first, and any other value reads the least significant byte first.
 */
package unnamed;

public abstract class DataType extends BaseReader implements Convertible {

    public final int typeCode;

    public boolean fitsWord(FieldValue f) {
        // A size of 0 or less never fits. With elementSize 2, a count of 2 gives 4 bytes and fits,
        // while a count of 3 gives 6 bytes and does not.
        return elementSize > 0 && elementSize * f.valueCount <= 4;
    }

    public int getByteLength(FieldValue f) throws CodecException {
        // A length can only be derived from a positive element size, so sizes below 1 throw.
        if (elementSize < 1)
            throw new CodecException(MethodSignature.unscrambleString(""));
        return elementSize * f.valueCount;
    }

    public final int elementSize;

    public String readText(FieldValue f) throws CodecException {
        Object o = readValue(f);
        if (o == null)
            return ColorTriangle.decode("");
        else
            return o.toString();
    }

    public abstract byte[] serialize(Object value, int arraySize) throws FormatException;

    public final byte[] copyBytes(FieldValue f) {
        // A field that fits in a word is copied out of f.data, taking just its used leading bytes.
        // A larger field returns f.rawBytes as the same reference, not a fresh array.
        if (fitsWord(f)) {
            int n = elementSize * f.valueCount;
            byte[] buf = new byte[n];
            System.arraycopy(f.data, 0, buf, 0, n);
            return buf;
        } else
            return f.rawBytes;
    }

    public abstract Object readValue(FieldValue f) throws CodecException;

    public DataType(int typeCode, int elementSize, String textRep) {
        this.typeCode = typeCode;
        this.elementSize = elementSize;
        this.typeName = textRep;
    }

    public final byte[] newBuffer(int elementCount) {
        return new byte[elementCount * elementSize];
    }

    public final String typeName;

    public String toString() {
        // Joins the class name, typeCode, typeName and elementSize, each preceded or followed by a
        // fixed decoded separator.
        return new StringBuffer().append(MethodSignature.unscrambleString("")).append(getClass().getName()).append(ColorTriangle.decode("")).append(typeCode).append(MethodSignature.unscrambleString("")).append(typeName).append(ColorTriangle.decode("")).append(elementSize).append(MethodSignature.unscrambleString("")).toString();
    }

    public static final byte[] newWordBuffer() {
        return new byte[4];
    }

    // integers of the element size (2 or 4 bytes); SSHORT (8) is signed
    public int toInt(String name, byte[] bytes, int byteOrder) {
        // Reads a single element starting at index 0.
        return toIntArray(name, bytes, 0, 1, byteOrder)[0];
    }

    public int[] toIntArray(String name, byte[] bytes, int start, int count, int byteOrder) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            int value = 0;
            for (int j = 0; j < elementSize; j++) {
                // The byte position is chosen per order. With elementSize 2 and bytes {0x12,0x34},
                // order 77 yields 0x1234 and any other order yields 0x3412.
                int k = byteOrder == 77 ? j : elementSize - 1 - j;
                value = (value << 8) | (0xFF & bytes[start + i * elementSize + k]);
            }
            // The cast keeps only the low 16 bits and sign-extends them, so 0xFFFF becomes -1.
            result[i] = typeCode == 8 ? (short) value : value;
        }
        return result;
    }

    public byte[] toBytes(int[] values, int byteOrder) {
        byte[] result = new byte[values.length * elementSize];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < elementSize; j++) {
                // This is the inverse of toIntArray: j is the shift in bytes, and order 77 puts
                // the lowest byte last. Value 0x1234 with size 2 and order 77 gives {0x12,0x34},
                // and with another order gives {0x34,0x12}.
                int k = byteOrder == 77 ? elementSize - 1 - j : j;
                result[i * elementSize + k] = (byte) (values[i] >> (8 * j));
            }
        }
        return result;
    }

}
