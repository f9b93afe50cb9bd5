package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import java.io.UnsupportedEncodingException;

/**
 * Abstract base class with utility methods for encoding and decoding
 * encoded words, using a specific scheme.
 */

public abstract class EncodedWordCodec
{

    /**
     * Encodes the given text, using the given charset.
     *
     * @throws EncodeException The specified value could not be encoded, according to the encoding
     * rules.
     */
    public String encode( final String src, final String charset )
            throws EncodeException, UnsupportedEncodingException
    {
        if (src == null) {
            return null;
        }
        final StringBuffer strBuf = new StringBuffer();
        strBuf.append( PREFIX );
        strBuf.append( charset );
        strBuf.append( SEPARATOR );
        strBuf.append( getEncodingName() );
        strBuf.append( SEPARATOR );
        byte[] abResultBuf = encodeBytes( src.getBytes( charset ) );
        strBuf.append( Base64Codec.encode( abResultBuf ) );
        strBuf.append( SUFFIX );
        return strBuf.toString();
    }

    public abstract String getEncodingName();

    public abstract byte[] decodeBytes( byte[] bencoded )
            throws DecodeException2;

    /**
     * Decodes the given encoded word.
     *
     * @throws DecodeException2 The specified value could not be decoded, according to the encoding
     * rules.
     */
    public String decode( final String str )
            throws DecodeException2, UnsupportedEncodingException
    {
        if (str == null) {
            return null;
        }
        if (str.startsWith( PREFIX ) && str.endsWith( SUFFIX )) {
            int cntPos = 0;
            final int offset = str.length() - 2;

            // / cut the prefix

            cntPos = 2;
            // / the first and the secound "?" before the encoding
            final int startPos = str.indexOf( SEPARATOR, cntPos );
            if (startPos == offset) {
                throw new DecodeException2(
                        FastByteArrayOutputStream.K( "" ) );
            }

            // / read the charset
            final String strCharset = str.substring( cntPos, startPos );
            if (strCharset.equals( "" )) {
                throw new DecodeException2( ParseMessages.decode( "" ) );
            }

            // / separator to encoding
            cntPos = startPos + 1;
            final int endPosEnc = str.indexOf( SEPARATOR, cntPos );
            if (endPosEnc == offset) {
                throw new DecodeException2(
                        FastByteArrayOutputStream.K( "" ) );
            }

            // / read the encoding name
            final String strEncoding = str.substring( cntPos, endPosEnc );

            if (!getEncodingName().equalsIgnoreCase( strEncoding )) {
                throw new DecodeException2(
                        ParseMessages.decode( "" ) +
                                strEncoding +
                                FastByteArrayOutputStream.K( "" ) );
            }
            // / separator to encoded data
            cntPos = endPosEnc + 1;
            final int endPosData = str.indexOf( SEPARATOR, cntPos );
            // / read the data
            final String strEncodedData = str.substring( cntPos, endPosData );
            byte[] abEncoded = Base64Codec.decodeBase64( strEncodedData );
            abEncoded = decodeBytes( abEncoded );
            return new String( abEncoded, strCharset );
        } else {
            throw new DecodeException2( ParseMessages.decode( "" ) );
        }
    }

    public abstract byte[] encodeBytes( byte[] bytes )
            throws EncodeException;

    public static final char SEPARATOR = '?';

    public static final String SUFFIX = "";

    public static final String PREFIX = "";

}
