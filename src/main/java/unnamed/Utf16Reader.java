package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

public class Utf16Reader
  extends StringCodec
{
  // Reads the byte order mark before handing off to the base decoder.
  public int read(byte[] paramArrayOfByte, int paramInt, boolean paramBoolean)
    throws DecodeException
  {
    if (paramInt >= paramArrayOfByte.length - 1) {
      throw new DecodeException(ReaderErrors.decode(""));
    }
    int i = 0xFF & paramArrayOfByte[(paramInt++)];
    int j = 0xFF & paramArrayOfByte[(paramInt++)];
    if ((i == 255) && (j == 254)) {
      byteOrder = 1;
    } else if ((i == 254) && (j == 255)) {
      byteOrder = 0;
    } else {
      throw new DecodeException(BufferedImageFactory.K(""));
    }
    return super.read(paramArrayOfByte, paramInt, paramBoolean);
  }
  
  public Utf16Reader()
  {
    super(0);
  }
}
