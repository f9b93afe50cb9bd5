package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * AbstractStringCodec subclass that has a specific character set.
 */
public class CharsetCodec extends EncodedWordCodec implements ObjectEncoder {
    /**
     * The charset to encode and decode with.
     */
    private final String charset;

    /**
     * Creates a new instance.
     */
    public CharsetCodec() {
        this("");
    }

    /**
     * Instantiates an instance using the given charset.
     *
     * @param charset the charset to use.
     */
    public CharsetCodec(final String charset) {
        this.charset = charset;
    }

    /**
     * Encodes an object using the String codec.
     * <code>null</code> is encoded to <code>null</code>.
     *
     * @param source object to encode
     * @return encoded object is a String
     * @throws EncodeException if the encoding cannot be performed
     */
    public Object encodeObject(Object source) throws EncodeException {
        if (source == null) {
            return null;
        } else if (source instanceof String) {
            return encodeString((String) source);
        } else {
            throw new EncodeException(CodecText.get("") + source.getClass().getName()
                    + com.drew.lang.prn.K(""));
        }
    }

    /**
     * Decodes an object using the String codec.
     * <code>null</code> is decoded to <code>null</code>.
     *
     * @param source object to decode
     * @return decoded object is a String
     * @throws DecodeException2 if the decoding cannot be performed.
     */
    public Object decodeObject(Object source) throws DecodeException2 {
        if (source == null) {
            return null;
        } else if (source instanceof String) {
            return decodeString((String) source);
        } else {
            throw new DecodeException2(CodecText.get("") + source.getClass().getName()
                    + com.drew.lang.prn.K(""));
        }
    }

    @Override
    public byte[] decodeBytes(byte pSource[]) {
        if (pSource == null) {
            return null;
        }
        return ByteCoding.decode(pSource);
    }

    /**
     * Encodes the given string with the instance's charset.
     *
     * @param pSource String to encode with the instance's charset.
     * @return encoded string.
     * @throws EncodeException if the encoding cannot be performed.
     */
    public String encodeString(final String pSource) throws EncodeException {
        if (pSource == null) return null;

        return decodeWithCharset(pSource, getCharset());
    }

    /**
     * Encodes the given string with the specified charset.
     *
     * @param pSource  String to encode with given charset.
     * @param pCharset the charset to encode with.
     * @return encoded string.
     * @throws EncodeException if the encoding cannot be performed.
     */
    public String decodeWithCharset(final String pSource, final String pCharset) throws EncodeException {
        if (pSource == null) return null;

        try {
            return encode(pSource, pCharset);
        } catch (final UnsupportedEncodingException uee) {
            throw new EncodeException(uee.getMessage(), uee);
        }
    }

    /**
     * Encodes the given byte array.
     *
     * @param pSource byte array to encode.
     * @return encoded byte array.
     */
    @Override
    public byte[] encodeBytes(final byte pSource[]) {
        if (pSource == null) {
            return null;
        }
        return ByteCoding.encode(pSource);
    }

    /**
     * Returns the charset used by the instance.
     *
     * @return the charset used by the instance.
     */
    public String getCharset() {
        return charset;
    }

    /**
     * Returns the codec text representation of the instance.
     *
     * @return the codec text representation of the instance.
     */
    @Override
    public String getEncodingName() {
        return com.drew.lang.prn.K("");
    }

    /**
     * Decodes the given String.
     *
     * @param pSource String to decode.
     * @return decoded string.
     * @throws DecodeException2 if the decoding of the given string could not be performed.
     */
    public String decodeString(final String pSource) throws DecodeException2 {
        if (pSource == null) return null;

        try {
            return decode(pSource);
        } catch (final UnsupportedEncodingException uee) {
            throw new DecodeException2(uee.getMessage(), uee);
        }
    }

}
