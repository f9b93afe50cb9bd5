package unnamed;

public final class TextToken extends TextTokenBase
{
    /**
     * Token type code.
     */
    public static final byte TYPE_CODE = (byte) 36;

    /**
     * Creates a new token holding <var>_text</var>.
     *
     * @param _text
     *            the text for this token.
     */
    public TextToken(final String _text)
    {
        super(new KeyPart(_text));
    }

    public TextToken(final KeyPart value)
    {
        super(value);
    }

    /**
     * Reads a token from the given reader.
     *
     * @param reader
     *            the reader to read from.
     */
    public TextToken(final ByteReader2 reader)
    {
        super(reader);
    }

    public TextToken(int srow, int scol, boolean is_wav, boolean restore_mode)
    {
        super(srow, scol, is_wav, restore_mode);
    }

    @Override
    public byte getTypeCode()
    {
        return TYPE_CODE;
    }
}
