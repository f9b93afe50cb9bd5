package unnamed;

import com.twelvemonkeys.lang.StringUtil;

/**
    * <p>
    * An attribute holding a single short value.
    * </p>
    */
public final class ShortAttribute extends AbstractAttribute
    {

// ---- Constants -----------------------------------------------------------

    public static final short TYPE_CODE = 0x1065;

    /**
     * <p>Return the type code for this attribute.</p>
     *
     * @return the type code value for the implementing class
     */
@Override
public short getTypeCode() { return TYPE_CODE; }

    /**
     * <p>Return the length, in bytes, of this attribute.</p>
     *
     * @return the length
     */
@Override
public int getDataLength() { return 2; }

    /**
     * Write this attribute to the given {@link DataWriter} instance.
     *
     * @param out the DataWriter to write to
     *
     */
@Override
public void write(DataWriter out) { out.writeShort(value); }

@Override
public Object clone() {
    ShortAttribute v = new ShortAttribute();
    v.value = this.value;
    return v;
}

// ---- Members -------------------------------------------------------------

    private short value;

    /**
     * <p>Returns the single value of this <code>ShortAttribute</code>.</p>
     *
     * @return The value.
     */
public short getValue() { return value; }

    /**
     * <p>Set the single value of this <code>ShortAttribute</code>.</p>
     *
     * @param pValue The value.
     */
public void setValue(final short pValue) { value = pValue; }

    /**
     * <p>Constructs an empty <code>ShortAttribute</code>, where
     * the value is set to 0.</p>
     */
public ShortAttribute() {}

    public ShortAttribute(final TokenReader pData){ value = pData.readShort(); }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString() {
	StringBuffer buf = new StringBuffer();

	buf.append(AttributeText.decode(""));
	buf.append(StringUtil.K_21(""))
	   .append(AttributeText.decode(""))
	   .append(Hex.shortToHex(getValue()))
	   .append(StringUtil.K_21(""))
	   .append(getValue()).append(AttributeText.decode(""));

	buf.append(System.getProperty(StringUtil.K_21("")));
	buf.append(AttributeText.decode(""));
	return buf.toString();
	}
}
