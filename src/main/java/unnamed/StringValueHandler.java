/*
 * Reads and writes string field values whose charset is marked by a byte prefix. decodeValue reads
 * ASCII-type fields directly, decodes byte and undefined fields by matching the start of the data
 * against the static marker table, and rejects other types after logging them; encodeValue writes
 * a string with the US-ASCII marker when it survives an ASCII round trip and with the UTF-8 marker
 * otherwise.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * String type field handler that determines the charset encoding automatically.
 */
public final class StringValueHandler extends EntryKey
{
	private static final CharsetMarker utf16Marker;
	private static final CharsetMarker utf8Marker;
    /**
     * Order matters: decodeValue takes the first marker whose bytes match the start of the data,
     * so earlier entries win.
     */
    private static final CharsetMarker[] markers;
	private static final CharsetMarker markerBom;

	/**
	 * Any ASCII-string is US-ASCII
	 */
	private static final CharsetMarker asciiCharset = new CharsetMarker(new byte[]{}, "US-ASCII");

	static {
		markerBom = new CharsetMarker(new byte[]{}, de.schlichtherle.xml.Con.K(""));
		utf8Marker = new CharsetMarker(new byte[]{}, "UTF-8");
		utf16Marker = new CharsetMarker(new byte[]{0, 0, 0, 0, 0, 0, 0, 0}, "ISO-8859-1");
		
		// usual case must come first
        markers = new CharsetMarker[]{asciiCharset, markerBom, utf8Marker, utf16Marker};
    }

    public Object decodeValue(FieldValue field) throws CodecException
	{
		if (field.type == Convertible.ASCII_TYPE.typeCode)
		{
			return Convertible.ASCII_TYPE.readValue(field);
		}
		else if (field.type == Convertible.BYTE_TYPE.typeCode
				|| field.type == Convertible.UNDEFINED_TYPE.typeCode)
		{
			byte[] bytes = field.dataType.copyBytes(field);
			// Data shorter than 8 bytes is decoded as US-ASCII without any marker check, e.g. a
			// 5-byte value.
			if (bytes.length < 8)
			{
				try
				{
					return new String(bytes, "US-ASCII");
				}
				catch (UnsupportedEncodingException e)
				{
					throw new CodecException(de.schlichtherle.xml.Con.K(""));
				}
			}

			for (int i = 0; i < markers.length; i++)
			{
                CharsetMarker marker = markers[i];
				if (BaseReader.regionMatches(bytes, 0, marker.bytes, 0, marker.bytes.length))
				{
					try
					{
						// The matched prefix is skipped: for an 8-byte marker on 20 bytes of data,
						// the last 12 are decoded with the marker's charset.
						return new String(bytes, marker.bytes.length, bytes.length - marker.bytes.length, marker.charset);
					}
					catch (UnsupportedEncodingException e)
					{
						throw new CodecException(e.getMessage(), e);
					}
				}
			}

			// no special charset was used, assume US-ASCII
			try
			{
				// Reached only when no marker prefix matched; the whole array, with no prefix
				// skipped, is read as US-ASCII.
				return new String(bytes, "US-ASCII");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new CodecException(TextDecoderB.unscramble(""));
			}
		}
		else
		{
			// The field's type, type code, name and data type are logged before the CodecException
			// is thrown.
			Log.record(TextDecoderB.unscramble(""), field.type);
			Log.record(de.schlichtherle.xml.Con.K(""), field.typeCode);
			Log.recordString(TextDecoderB.unscramble(""), field.getName());
			Log.recordObject(de.schlichtherle.xml.Con.K(""), field.dataType);

			throw new CodecException(TextDecoderB.unscramble(""));
		}
	}

	public byte[] encodeValue(DataType dataType, Object obj, int width) throws FormatException
	{
		if (obj instanceof String)
		{
			String str = (String)obj;

			try
			{
				// getBytes replaces characters US-ASCII cannot hold, so the round trip differs for
				// such text: "abc" takes the ASCII branch, while "é" comes back as "?" and falls
				// to UTF-8.
				byte[] asciiBytes = str.getBytes(asciiCharset.charset);
				String roundTrip = new String(asciiBytes, asciiCharset.charset);
				if (roundTrip.equals(str))
				{
					byte[] asciiPlusPayload = new byte[asciiBytes.length + asciiCharset.bytes.length];
					System.arraycopy(asciiCharset.bytes, 0, asciiPlusPayload, 0, asciiCharset.bytes.length);
					System.arraycopy(asciiBytes, 0, asciiPlusPayload, asciiCharset.bytes.length, asciiBytes.length);
					return asciiPlusPayload;
				}

				// prepend the UTF-8 marker so that the correct charset will be used when reading again
				byte[] utf8Bytes = str.getBytes(utf8Marker.charset);
				byte[] utf8PlusBom = new byte[utf8Bytes.length + utf8Marker.bytes.length];

				System.arraycopy(utf8Marker.bytes, 0, utf8PlusBom, 0, utf8Marker.bytes.length);
				System.arraycopy(utf8Bytes, 0, utf8PlusBom, utf8Marker.bytes.length, utf8Bytes.length);
				return utf8PlusBom;
			}
			catch (UnsupportedEncodingException e)
			{
				throw new FormatException(e.getMessage(), e);
			}
		}
		else
		{
			// Any value that is not a String is rejected here, and null lands here too.
			throw new FormatException(de.schlichtherle.xml.Con.K("") + obj + TextDecoderB.unscramble("") + Log.describe(obj) + de.schlichtherle.xml.Con.K(""));
		}
	}

	/**
	 * These values are editable
	 */
	public boolean canEdit()
	{
		return true;
	}

	public StringValueHandler(String name, int identifier, DataType dataType, int count, LabeledEntry entity)
	{
		super(name, identifier, dataType, count, entity);
	}

	public StringValueHandler(String name, int identifier, DataType[] dataTypes, int count, LabeledEntry entity)
	{
		super(name, identifier, dataTypes, count, entity);
	}
}
