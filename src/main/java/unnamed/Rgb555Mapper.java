package unnamed;

public class Rgb555Mapper
  implements ScrollTrackPainter
{
  public void write(byte[] paramArrayOfByte) {}
  
  // Packs a 24-bit RGB value into 15 bits with the top bit set.
  public int skip(int paramInt)
  {
    return 0x8000 | (paramInt >> 19 & 0x1F) << 10 | (paramInt >> 11 & 0x1F) << 5 | paramInt >> 3 & 0x1F;
  }
  
  public int available()
  {
    return 0;
  }
}
