/*
 * TIFF writer variant that lays entries out with padding. writeData builds the directory, gives
 * every entry an offset, and writes the directory. It then writes the header and each entry
 * followed by zero bytes. Both passes take an entry's size from getType() and add paddingFor that
 * size, so the assigned offsets match where the bytes land.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class PaddedOutputWriter extends TiffImageWriter 
{
    public PaddedOutputWriter(int remainder)
    {
        super(remainder);
	}

	private void measureEntries(final List entries) throws IOException, FormatException
    {
        // assign each entry its offset, starting at 8 and including padding
        int offset = 8;
        // A first entry of size 5 sits at offset 8, and the second sits at 13 + paddingFor(5).
        for (int i=0; i<entries.size(); i++) {
            final Option entry = (Option)entries.get(i);
            entry.setIndex(offset);

            final int size = entry.getType();
            offset += size;
            offset += paddingFor(size);
        }
    }

    private void writePadding(ByteSink sink, List entries)
        throws IOException, FormatException
    {
        writeHeaderDefault(sink);
        for (int i=0; i<entries.size(); i++)
        {
            final Option entry = (Option)entries.get(i);
            entry.readFrom(sink);

            final int size = entry.getType();
            final int padding = paddingFor(size);
            for (int j=0; j<padding; ++j)
                sink.write(0);
        }
    }

    public PaddedOutputWriter()
    {
        super();
    }

    public void writeData(OutputStream out, TiffDirectories dirs)
        throws IOException, FormatException
    {
        final ChunkWriter writer = buildDirectory(dirs);
        final List entries = dirs.collectEntries(writer);

        // Offsets are set on the entries before the directory is written and before the byte pass
        // runs.
        measureEntries(entries);
        writer.writeTo(byteOrder);

        final ByteSink sink = new ByteSink(out, byteOrder);
        writePadding(sink, entries);
    }
}
