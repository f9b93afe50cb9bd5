/*
 * Reads one directory of tagged entries from an image stream and returns the offset of the
 * following one. It seeks to the given offset, reads an entry count, then reads each entry as an
 * unsigned 16-bit tag number followed by its field, adding every field, valid or not, to this
 * directory. Start and end positions are kept as absolute positions by adding the stream's base
 * offset.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class IfdReader extends IFDReference
{
  private static final Logger LOG;

  public static final int MAX_ENTRIES = 5;

  private static final String CLASS_NAME = IfdReader.class.getName();

  private static final long SERIAL_VERSION_UID = -8252917582886315978L;

  static
  {
    LOG = Logger.getLogger(CLASS_NAME);
  }


  public IfdReader(@Nonnull final Codec codec)
  {
    super(codec);
  }


  public IfdReader()
  {
  }


  // Reads the directory entries at the offset and returns the offset of the next directory,
  // or 0 when the directory could not be read or had too many invalid entries in a row.
  @Override
  public long readNextOffset(@Nonnull final ImageInput iis, final long offset) throws IOException
  {
    long nextIfdOffset;
    int entryCount;
    int errCount = 0;
    boolean aborted = false;

    LOG.trace(StreamUtils.decode(""),
            Long.valueOf(offset), Long.valueOf(iis.getBaseOffset()));

    try {
      iis.seek(offset);
      startPosition = iis.getStreamPosition() + iis.getBaseOffset();

      // Read as a signed short, so a count above 32767 comes back negative and the loop reads no
      // entries.
      entryCount = iis.readShort();
    } catch (final Exception exc) {
      LOG.warn(CompilerHelpers.decode(""), Long.valueOf(offset));
      return 0L;
    }
    LOG.debug(StreamUtils.decode(""), Integer.valueOf(entryCount));

    for (int i = 0; (i < entryCount) && !aborted; i++) {
      final int tagNum = iis.readUnsignedShort();
      final TiffField tefld = new TiffField(codec, tagNum);

      tefld.readEntry(iis);
      addField(tefld);

      if (tefld.isValid()) {
        errCount = 0;
      }
      else  {
        // The counter resets on each valid entry, so only five invalid entries in a row abort;
        // invalid, invalid, valid, invalid keeps reading.
        errCount++;
        if (errCount >= 5)
        {
          LOG.warn(CompilerHelpers.decode(""), Integer.valueOf(5));
          aborted = true;
          markCorrupt();
        }
      }
    }
    // After an abort the stream sits inside the directory, so the next-offset field is not read.
    nextIfdOffset = aborted ? 0L : iis.readUnsignedInt();

    // Subtracting one makes this the position of the last byte read rather than the one after it.
    endPosition = (iis.getStreamPosition() + iis.getBaseOffset() - 1L);

    LOG.debug(StreamUtils.decode(""), Long.valueOf(nextIfdOffset));
    LOG.debug(CompilerHelpers.decode(""), this);

    return nextIfdOffset;
  }
}
