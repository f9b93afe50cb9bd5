package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

/**
 * Converts strings to and from URL format.
 * 
 */
public class UrlCodec extends EncodedWordCodec implements StringTransformer, Decoder
{

    /**
     * This bitset is used for producing URL-safe characters.
     */
    private static final BitSet safeChars;

    /**
     * The space character, 32.
     */
    private static final byte spaceCode = 32;

    /**
     * The underscore character, 95.
     */
    private static final byte underscoreCode = 95;

    /**
     * The charset used for character data.
     */
    private final String charset;

    /**
     * Whether to produce underscores or spaces as placeholders. 
     * The value true will produce underscores.
     */
    private boolean underscoreSpaces = false;

    /*
     * Choose which characters are safe.
     */
    static {
        safeChars = new BitSet(256);
        safeChars.set(32);
        safeChars.set(33);
        safeChars.set(34);
        safeChars.set(35);
        safeChars.set(36);
        safeChars.set(37);
        safeChars.set(38);
        safeChars.set(39);
        safeChars.set(40);
        safeChars.set(41);
        safeChars.set(42);
        safeChars.set(43);
        safeChars.set(44);
        safeChars.set(45);
        safeChars.set(46);
        safeChars.set(47);
        
        for (int i = 48; i <= 57; i++) {
            safeChars.set(i);
        }

        safeChars.set(58);
        safeChars.set(59);
        safeChars.set(60);
        safeChars.set(62);
        safeChars.set(64);
        
        for (int i = 65; i <= 90; i++) {
            safeChars.set(i);
        }

        safeChars.set(91);
        safeChars.set(92);
        safeChars.set(93);
        safeChars.set(94);
        safeChars.set(96);
        
        for (int i = 97; i <= 122; i++) {
            safeChars.set(i);
        }

        safeChars.set(123);
        safeChars.set(124);
        safeChars.set(125);
        safeChars.set(126);
    }

    /**
     * Encode a string of characters into URL format.
     *
     * @param pString      - the string to escape.
     * @param encoding     - The charset encoding to use.
     * @return an escaped string.
     * @throws EncodeException unable to encode parameter of type
     */
    public String encode2(String pString, String encoding) throws EncodeException {
        try {
            if (null == pString) {
                return null;
            }
            return encode(pString, encoding);

        } catch (UnsupportedEncodingException uee) {
            throw new EncodeException(uee.getMessage(), uee);
        }
    }

    /**
     * Escapes the bytes that are not in the safe set.
     * If underscoreSpaces is set, spaces are written as underscores.
     */
    @Override
    public byte[] encodeBytes(byte[] pBytes) {
        if (null == pBytes) {
            return null;
        }

        byte[] bytes = UrlEscaping.encodeBytes(safeChars, pBytes);
        if (underscoreSpaces) {
            // Replace space char with underscore
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == spaceCode) {
                    bytes[i] = underscoreCode;
                }
            }
        }

        return bytes;
    }

    /**
     * Default constructor.
     */
    public UrlCodec() {
        this(""); 
    }

    /**
     * Decodes URL data; underscores are read back as spaces.
     *
     * @param pBytes String to decode
     *
     * @return decoded string
     * @throws DecodeException2 Unable to decode
     */
    @Override
    public byte[] decodeBytes(byte[] pBytes) throws DecodeException2
    {
        if (null == pBytes) {
            return null;
        } else {
            boolean needConversion = false;
            for (byte pByte : pBytes) {
                if (pByte == underscoreCode) {
                    needConversion = true;
                    break;
                }
            }

            if(needConversion) {
                byte[] withoutUnderscores = new byte[pBytes.length];
                for (int i = 0; i < pBytes.length; i++) {
                    byte b = pBytes[i];
                    if (b == underscoreCode) {
                        withoutUnderscores[i] = spaceCode;
                    } else {
                        withoutUnderscores[i] = b;
                    }
                }
                return UrlEscaping.decodeBytes(withoutUnderscores);
            } else {
                return UrlEscaping.decodeBytes(pBytes);
            }
        }
    }

    /**
     * Return whether underscores or spaces are used as placeholders.
     * The value true will produce underscores.
     *
     * @return TRUE if underscores are to replace spaces.
     */
    public boolean isUnderscoreSpaces() { return underscoreSpaces; }

    /**
     * @return the name given to this codec.
     */
    @Override
    public String getEncodingName() {
        return FileUtils.decodeText((Object) "");
    }

    /**
     * The constructor lets you specify which character set to use when encoding.
     *
     * @param pCharset The character set to use when encoding.
     */
    public UrlCodec(String pCharset) {
        charset = pCharset;
    }

    /**{@inheritDoc}
     */
    public Object encodeObject(Object pObject) throws EncodeException {
        if (null == pObject) {
            return null;
        } else if (pObject instanceof String) {
            return transform((String) pObject);
        } else {
            throw new EncodeException(StringTable.describe("") +
                    pObject.getClass().getName() + FileUtils.decodeText((Object) ""));
        }
    }

    /**
     * Encode a string of characters into URL format.
     *
     * @param pString - the string to escape.
     *
     * @return an escaped string.
     * @throws EncodeException Unable to encode parameter of type
     */
    public String transform(String pString) throws EncodeException {
        return null == pString ? null : encode2(pString, getCharset());
    }

    /**
     * Set whether this Codec should use underscores in place of
     * spaces. The default is to use spaces.
     *
     * @param pUnderscoreSpaces TRUE if underscores are to replace spaces.
     */
    public void setUnderscoreSpaces(boolean pUnderscoreSpaces) {
        underscoreSpaces = pUnderscoreSpaces;
    }

    /**
     * Returns the character set used by this UrlCodec.
     * @return The name of the character set.
     */
    public String getCharset() {
        return charset;
    }

    /**{@inheritDoc}
     */
    public Object convert(Object pObject) throws DecodeException2
    {
        if (null == pObject) {
            return null;
        } else if (pObject instanceof String) {
            return convert((String) pObject);
        } else {
            throw new DecodeException2(StringTable.describe("") +
                    pObject.getClass().getName() + FileUtils.decodeText((Object) ""));
        }
    }

    /**
     * Given a string containing URL Codec character data,
     * create the array of appropriate data bytes, and
     * then convert the data according to the character set.
     *
     * @param     pString         String to decode
     *
     * @return    decoded string
     * @throws DecodeException2 Unable to decode parameter of type
     */

    public String convert(String pString) throws DecodeException2
    {
        try {
            return null == pString ? null : decode(pString);

        } catch (UnsupportedEncodingException uee) {
            throw new DecodeException2(uee.getMessage(), uee);
        }
    }
}
