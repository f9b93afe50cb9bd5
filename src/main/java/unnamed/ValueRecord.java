/*
 * Record whose payload is one value plus a flag that says how to read it: with the flag clear the
 * value is a boolean, and with it set the value is a byte code from a fixed set. The reading
 * constructor checks a tag and a flag byte and rejects unknown values of either; writeValue always
 * emits two bytes, the value and then the flag.
 */
package unnamed;

/**
 * 値フラグ可変長項目
 */
public final class ValueRecord extends RecordBase {

    public static final short TYPE_CODE = 0x205;

    private int value;
    private boolean flagSet;

    public ValueRecord(final TokenReader a) {
        super(a);

        // Tag 0x02 reads a signed byte and 0x03 an unsigned short; any other tag ends the read
        // with an exception.
        switch (a.readTag()) {
        case 0x02:
            value = a.readByte();
            break;
        case 0x03:
            value = a.readUShort();
            break;
        default:
            throw new RuntimeWrapException(ConstantStrings.decode("") + a.readTag() + FileLabels.label(""));
        }

        // Only 0 and 1 are accepted as the flag; a value of 2 or more throws rather than being
        // treated as true.
        int k = a.readUnsignedByte();
        switch (k) {
        case 0:
            flagSet = false;
            break;
        case 1:
            flagSet = true;
            break;
        default:
            throw new RuntimeWrapException(ConstantStrings.decode("") + k + FileLabels.label(""));
        }

    }

    public ValueRecord() {
        super();
    }

    @Override
    public short typeCode() {
        return TYPE_CODE;
    }

    @Override
    public int valueSize() {
        // Matches the two single bytes that writeValue emits.
        return 2;
    }

    @Override
    public void writeValue(final DataWriter a) {
        a.writeByte(value);
        a.writeByte(flagSet ? 1 : 0);
    }

    /**
     * 値をブール値として保持しているかを返します。
     * @return フラグが立っていない場合はtrue
     */
    public boolean isPlain() {
        return !flagSet;
    }

    /**
     * フラグが立っているかを返します。
     * @return フラグが立っている場合はtrue
     */
    public boolean isFlagSet() {
        return flagSet;
    }

    /**
     * 値をブール値として返します。
     *
     * @return 値が0でない場合はtrue
     */
    public boolean hasValue() {
        return value != 0;
    }

    /**
     * 比較値をバイトとして設定します。
     * @param k 値
     */
    public void setValueByte(final byte k) {
        // Only these seven codes are accepted; any other value throws before either field changes.
        switch (k) {
        case 0:
        case 7:
        case 15:
        case 23:
        case 29:
        case 36:
        case 42:
            break;
        default:
            throw new IllegalArgumentException(ConstantStrings.decode("") + k);
        }
        this.value = k;
        this.flagSet = true;
    }

    /**
     * 比較値をバイトとして取得します。
     * @return 値
     */
    public byte getValueByte() {
        // Keeps the low 8 bits, so a stored 200 reads back as -56.
        return (byte)value;
    }

    /**
     * 比較値をブール値として設定します。
     * @param k 値
     */
    public void setValueBoolean(final boolean k) {
        // Stores 1 or 0 and clears the flag, so appendTo then prints the record as a boolean.
        value = k ? 1 : 0;
        this.flagSet = false;
    }

    @Override
    public String getDescription() {
        return FileLabels.label("");
    }

    @Override
    public void appendTo(final StringBuilder out) {
        // Plain records print the boolean; flagged records print the code's name and its two-digit
        // hex value.
        if (isPlain()) {
            out.append(ConstantStrings.decode(""))
            .append(hasValue());
        } else {
            out.append(FileLabels.label(""))
            .append(ByteNames.name(getValueByte()))
            .append(ConstantStrings.decode("")).append(Hex.toHex2Chars(getValueByte())).append(FileLabels.label(""));
        }
    }

    @Override
    public Object clone() {
        ValueRecord clone = new ValueRecord();
        copyFrom(clone);
        clone.value = this.value;
        clone.flagSet = this.flagSet;
        return clone;
    }

}
