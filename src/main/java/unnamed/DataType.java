package unnamed;

public abstract class DataType extends BaseReader implements Convertible {

    public final int typeCode;

    public boolean fitsWord(FieldValue f) {
        return elementSize > 0 && elementSize * f.valueCount <= 4;
    }

    public int getByteLength(FieldValue f) throws CodecException {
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
        return new StringBuffer().append(MethodSignature.unscrambleString("")).append(getClass().getName()).append(ColorTriangle.decode("")).append(typeCode).append(MethodSignature.unscrambleString("")).append(typeName).append(ColorTriangle.decode("")).append(elementSize).append(MethodSignature.unscrambleString("")).toString();
    }

    public static final byte[] newWordBuffer() {
        return new byte[4];
    }

}
