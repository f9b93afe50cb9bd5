package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

/**
 * UTF-16 decoder that first checks the two-byte order mark at the given offset.
 */
public class Utf16Reader
  extends Utf16ValueReader
{
  // Reads the byte order mark before handing off to the base decoder.
  public int read(byte[] paramArrayOfByte, int paramInt, boolean paramBoolean)
    throws DecodeException2
  {
    // At least two bytes are needed. For example, with a 5-byte array an offset of 4 throws, while
    // an offset of 3 reads bytes 3 and 4.
    if (paramInt >= paramArrayOfByte.length - 1) {
      throw new DecodeException2(ReaderErrors.decode(""));
    }
    int i = 0xFF & paramArrayOfByte[(paramInt++)];
    int j = 0xFF & paramArrayOfByte[(paramInt++)];
    // FF FE selects byteOrder 1 and FE FF selects byteOrder 0. Any other pair throws.
    if ((i == 255) && (j == 254)) {
      byteOrder = 1;
    } else if ((i == 254) && (j == 255)) {
      byteOrder = 0;
    } else {
      throw new DecodeException2(BufferedImageFactory.K(""));
    }
    // The offset now points past the mark, so the base decoder starts on the text.
    return super.read(paramArrayOfByte, paramInt, paramBoolean);
  }
  
  public Utf16Reader()
  {
    super(0);
  }
}
