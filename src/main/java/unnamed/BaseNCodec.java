/*
 * Base class for block-based binary-to-text codecs. Subclasses implement the streaming encode and
 * decode methods that take an offset and length. Those methods write into a shared buffer: they
 * grow it through ensureCapacity and advance writePos, and readResults drains it from readPos. The
 * whole-array transform and decode methods first call reset, then feed the input once, then call
 * again with length -1 to mark the end of input, and finally copy out whatever was buffered. The
 * buffer, positions, modulus, currentLinePos and eof are instance state shared by all these calls.
 */
package unnamed;

public abstract class BaseNCodec
  implements ByteTransform, ByteDecoder
{
  public static final int MIME_CHUNK_SIZE = 76;

  public int getDefaultBufferSize()
  {
    return 8192;
  }

  public abstract void encode(byte[] input, int offset, int length);

  /**
   * Returns true at the first byte that is the pad byte 61 or is in the alphabet; a null or empty
   * array gives false.
   */
  public boolean containsAlphabetOrPad(byte[] arrayOctet)
  {
    if (arrayOctet == null) {
      return false;
    }for (byte element : arrayOctet)
    {
      if ((PAD_DEFAULT == element) || (isInAlphabet(element))) {
        return true;
      }
    }
    return false;
  }

  public Object encode(Object pObject)
    throws EncodeException
  {
    if (!(pObject instanceof byte[])) {
      throw new EncodeException(ErrorMessages2.unscramble(""));
    }
    return transform((byte[])pObject);
  }

  /**
   * The first call allocates 8192 bytes and zeroes both positions. Each later call doubles the
   * length, keeps the old contents and leaves the positions unchanged.
   */
  private void resizeBuffer()
  {
    if (this.buffer == null) {
      this.buffer = new byte[getDefaultBufferSize()];
      this.writePos = 0;
      this.readPos = 0;
    } else {
      byte[] b = new byte[this.buffer.length * 2];
      System.arraycopy(this.buffer, 0, b, 0, this.buffer.length);
      this.buffer = b;
    }
  }

  public String encodeToString(byte[] pArray)
  {
    return Base64Codec.newString(transform(pArray));
  }

  public String encodeAsString(byte[] pArray)
  {
    return Base64Codec.newString(transform(pArray));
  }

  private void reset()
  {
    this.buffer = null;
    this.writePos = 0;
    this.readPos = 0;
    this.modulus = 0;
    this.currentLinePos = 0;
    this.eof = false;
  }

  /**
   * Null or empty input is returned as is, without touching the subclass.
   */
  public byte[] transform(byte[] in)
  {
    reset();
    if ((in == null) || (in.length == 0)) {
      return in;
    }
    encode(in, 0, in.length);
    // Length -1 signals end of input, so the subclass can flush a partial final block.
    encode(in, 0, -1);
    byte[] out = new byte[this.writePos - this.readPos];
    readResults(out, 0, out.length);
    return out;
  }

  public abstract boolean isInAlphabet(byte paramByte);

  /**
   * With allowWSPad false, every byte must be in the alphabet; with it true, the pad byte and
   * whitespace are also accepted. An empty array gives true.
   */
  public boolean isInAlphabet(byte[] arrayOctet, boolean allowWSPad)
  {
    for (int i = 0; i < arrayOctet.length; i++) {
      if ((!isInAlphabet(arrayOctet[i])) && ((!allowWSPad) || ((arrayOctet[i] != PAD_DEFAULT) && (!isWhiteSpace(arrayOctet[i])))))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Example with 3-byte input blocks, 4-char output blocks, lineLength 76 and a 2-byte separator:
   * 10 bytes make (10+2)/3 = 4 blocks, so 16 chars; then (16+75)/76 = 1 separator adds 2, giving
   * 18.
   */
  public long getEncodedLength(byte[] pArray)
  {
    long len = (long) ((pArray.length + this.unencodedBlockSize - 1) / this.unencodedBlockSize) * this.encodedBlockSize;
    if (this.lineLength > 0)
    {
      len += (len + this.lineLength - 1L) / this.lineLength * this.chunkSeparatorLength;
    }
    return len;
  }

  public abstract void decode(byte[] input, int offset, int length);

  public int available() {
    return this.buffer != null ? this.writePos - this.readPos : 0;
  }

  public BaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int chunkSeparatorLength)
  {
    this.unencodedBlockSize = unencodedBlockSize;
    this.encodedBlockSize = encodedBlockSize;
    // Rounds lineLength down to a whole number of encoded blocks: with 4-char blocks, 76 stays 76
    // and 75 becomes 72. It is 0, meaning no line breaking, unless both lineLength and
    // chunkSeparatorLength are positive.
    this.lineLength = (lineLength > 0) && (chunkSeparatorLength > 0) ? lineLength / encodedBlockSize * encodedBlockSize : 0;

    this.chunkSeparatorLength = chunkSeparatorLength;
  }

  /**
   * Only tab, line feed, carriage return and space count as whitespace.
   */
  public static boolean isWhiteSpace(byte byteToCheck)
  {
    switch (byteToCheck) {
    case 9:
    case 10:
    case 13:
    case 32:
      return true;
    }
    return false;
  }

  public byte[] encode(String pArray) {
    return decode(Base64Codec.getBytes(pArray));
  }

  /**
   * Copies at most bAvail bytes. Once everything written has been read, the buffer is dropped, so
   * hasBufferedData becomes false. With no buffer, it returns -1 after end of input, else 0.
   */
  public int readResults(byte[] b, int bPos, int bAvail)
  {
    if (this.buffer != null) {
      int len = Math.min(available(), bAvail);
      System.arraycopy(this.buffer, this.readPos, b, bPos, len);
      this.readPos += len;
      if (this.readPos >= this.writePos) {
        this.buffer = null;
      }
      return len;
    }
    return this.eof ? -1 : 0;
  }

  public boolean isInAlphabet(String basen)
  {
    return isInAlphabet(Base64Codec.getBytes(basen), true);
  }

  public boolean hasBufferedData() {
    return this.buffer != null;
  }

  public Object convert(Object pObject)
    throws DecodeException2
  {
    if ((pObject instanceof byte[])) {
      return decode((byte[])pObject);
    }
    if (((pObject instanceof String)) && ((pObject instanceof String))) {
      return encode((String)pObject);
    }
    throw new DecodeException2(PackedPixelInfo.unscramble(""));
  }

  public byte[] decode(byte[] basen)
  {
    reset();
    if ((basen == null) || (basen.length == 0)) {
      return basen;
    }
    decode(basen, 0, basen.length);
    decode(basen, 0, -1);
    // reset set readPos to 0 beforehand, so writePos is the count of decoded bytes.
    byte[] result = new byte[this.writePos];
    readResults(result, 0, result.length);
    return result;
  }

  public void ensureCapacity(int minCapacity)
  {
    // Grows when there is no buffer yet or fewer than minCapacity bytes are free past writePos;
    // each call doubles the size at most once.
    if ((this.buffer == null) || (this.buffer.length < this.writePos + minCapacity))
      resizeBuffer();
  }

  public static final int MASK_8BITS = 255;
  public static final byte PAD_DEFAULT = 61;
  private static final int MIN_BLOCK_SIZE = 2;
  private static final int DEFAULT_BUFFER_SIZE = 8192;
  public static final int LINE_LENGTH_UNIT = 64;
  public final byte pad = 61;

  public final int lineLength;

  private final int chunkSeparatorLength;

  /**
   * Null between conversions and after readResults has drained it.
   */
  public byte[] buffer;

  private int readPos;

  private final int encodedBlockSize;

  private final int unencodedBlockSize;

  public int currentLinePos;

  public int writePos;

  public boolean eof;

  /**
   * Cleared by reset; otherwise read and written only by subclasses.
   */
  public int modulus;
}
