package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * Reads the header of a raw format that puts its data in blocks before the
 * TIFF structure. Each block starts with a big-endian name of four bytes and
 * the length of its data; the first block holds the others: the one that
 * lays out the image data, and the one that holds the TIFF structure, from
 * whose start the positions of the TIFF structure count.
 */
public class BlockHeaderReader extends StringDecoder2
{
    /** The names of the blocks: the one that holds the others, the image layout, the TIFF structure. */
    private static final int HEADER_BLOCK = 0x004D524D;
    private static final int LAYOUT_BLOCK = 0x00505244;
    private static final int TIFF_BLOCK = 0x00545457;

    private static final int BLOCK_HEADER_LENGTH = 8;

    private int baseOffset;

    /** Where the image data start: after the block that holds the others. */
    private long dataOffset;

    @Nonnull
    private final ImageFileDirectory primaryIfd = new ImageFileDirectory();

    @Override
    public int getHeaderLength()
    {
        return baseOffset;
    }

    /** Where the TIFF structure starts in the file. */
    public int getBaseOffset()
    {
        return baseOffset;
    }

    public long getDataOffset()
    {
        return dataOffset;
    }

    /** The block that lays out the image data. */
    @Nonnull
    public ImageFileDirectory getPrimaryIfd()
    {
        return primaryIfd;
    }

    @Override
    public void readHeader(@Nonnull final ImageInput input) throws IOException
    {
        final ByteOrder byteOrder = input.getByteOrder();
        // Block names and lengths are big-endian whatever the input's order. The caller's order is
        // put back in finally, also on early return or error.
        input.setByteOrder(ByteOrder.BIG_ENDIAN);

        try
        {
            input.seek(0);
            if (input.readInt() != HEADER_BLOCK)
            {
                // Not this format, so the offsets stay 0.
                return;
            }

            // Each block header is a 4-byte name and a 4-byte length, and the inner blocks lie
            // between byte 8 and end. A length of 0x40 gives end 72.
            final long end = BLOCK_HEADER_LENGTH + input.readUnsignedInt();
            dataOffset = end;
            long position = BLOCK_HEADER_LENGTH;

            // Stops when no full block header fits before end.
            while (position + BLOCK_HEADER_LENGTH <= end)
            {
                input.seek(position);
                final int name = input.readInt();
                final long length = input.readUnsignedInt();
                final long data = position + BLOCK_HEADER_LENGTH;

                if (name == LAYOUT_BLOCK)
                {
                    // The input now sits just after the block header, at the block's data.
                    primaryIfd.read(input);
                }
                else if (name == TIFF_BLOCK)
                {
                    baseOffset = (int) data;
                }

                // Blocks of any other name are skipped by their length. Each step moves at least 8
                // bytes, so the loop ends.
                position = data + length;
            }
        }
        finally
        {
            input.setByteOrder(byteOrder);
        }
    }
}
