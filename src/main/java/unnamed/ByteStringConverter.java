/*
 * Converts between decimal text and Byte values; encode throws NumberFormatException for text
 * outside the byte range.
 */
package unnamed;

public final class ByteStringConverter extends StringConverter {
    @Override
	public Object encode(final Object str) {
        return Byte.parseByte((String) str);
    }
    
    @Override
	public Object decode(final Object v) {
        return Byte.toString((Byte) v);
    }
}
