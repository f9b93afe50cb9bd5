package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A stream entry of a compound file with its bytes. A stream under 4096 bytes is kept in 64-byte
 * small blocks, a larger one in big blocks; unused bytes of the last block are 0xFF.
 */
public class BlockEntry implements BlockOwner, Writable {

    private static final byte FILL = (byte) 0xFF;

    private final EntryHolder descriptor;
    private BlockSizeInfo blockSize;
    private byte[] data;
    private EntryWriter writer;

    /** A stream read from a file: the blocks of its chain, cut to size */
    public BlockEntry(String name, ListedBlock[] blocks, int size) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The blocks may hold more than size bytes; the excess of the last block is cut off below.
        for (int i = 0; i < blocks.length; i++) {
            out.write(blocks[i].getData());
        }
        byte[] all = out.toByteArray();
        // A chain holding fewer than size bytes is an error that names the stream.
        if (all.length < size) {
            throw new IOException(Messages5.decode("") + name);
        }
        data = Arrays.copyOf(all, size);
        // Read streams start with the standard block size; setBlockSize changes it for writing.
        blockSize = StorageDefaults.STANDARD;
        descriptor = new EntryHolder(name, size);
        descriptor.setEntry(this);
    }

    /** A new stream holding the bytes of the input */
    public BlockEntry(String name, InputStream in, BlockSizeInfo blockSize) throws IOException {
        data = IoUtils.readAllBytes(in);
        this.blockSize = blockSize;
        descriptor = new EntryHolder(name, data.length);
        descriptor.setEntry(this);
    }

    /** A new stream of the size whose bytes the writer gives when they are needed */
    public BlockEntry(String name, int size, EntryWriter writer, BlockSizeInfo blockSize) {
        // data stays null until getData asks the writer.
        this.writer = writer;
        this.blockSize = blockSize;
        descriptor = new EntryHolder(name, size);
        descriptor.setEntry(this);
    }

    /** The size of the big blocks of the file the stream is written to */
    void setBlockSize(BlockSizeInfo blockSize) {
        this.blockSize = blockSize;
    }

    public EntryHolder getDescriptor() {
        return descriptor;
    }

    public String getName() {
        return descriptor.getName();
    }

    public int getSize() {
        return descriptor.getSize();
    }

    /** The bytes of the stream; asks the writer for them the first time */
    public byte[] getData() throws IOException {
        if (data == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writer.writeEntry(out, getName(), getSize());
            byte[] written = out.toByteArray();
            // The writer must give exactly the declared size. data is kept only then, so after a
            // failure the next call asks the writer again.
            if (written.length != getSize()) {
                throw new IOException(Messages5.decode("") + written.length);
            }
            data = written;
        }
        return data;
    }

    public InputStream openStream() throws IOException {
        return new ByteArrayInputStream(getData());
    }

    /** The 64-byte small blocks of a small stream; none for a large one */
    public StreamWritable[] getBlocks() {
        // Small streams go in 64-byte blocks; large ones are written by writeTo instead.
        if (!descriptor.isCompact()) {
            return new StreamWritable[0];
        }
        return split(SizeCodec.SMALL_BLOCK_SIZE);
    }

    /** The big blocks of a large stream; 0 for a small one */
    public int countBlocks() {
        if (descriptor.isCompact()) {
            return 0;
        }
        int block = blockSize.getBlockSize();
        // Rounds up: 5000 bytes in 512-byte blocks make 10.
        return (getSize() + block - 1) / block;
    }

    /** Where the stream starts, in small or big blocks as it is kept */
    public void setStartBlock(int block) {
        descriptor.setStartBlock(block);
    }

    /** Writes the big blocks of a large stream */
    public void writeTo(OutputStream out) throws IOException {
        // Small streams write nothing here; their bytes go out through getBlocks.
        if (countBlocks() == 0) {
            return;
        }
        StreamWritable[] blocks = split(blockSize.getBlockSize());
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].writeTo(out);
        }
    }

    private StreamWritable[] split(int size) {
        final byte[] bytes;
        try {
            bytes = getData();
        } catch (IOException e) {
            // Callers of split declare no IOException, so a failure of the writer is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        int count = (bytes.length + size - 1) / size;
        StreamWritable[] blocks = new StreamWritable[count];
        for (int i = 0; i < count; i++) {
            // Each block gets a new array, so each lambda writes its own bytes.
            final byte[] block = new byte[size];
            // Fills first, then copies. 100 bytes in 64-byte blocks give two blocks, the second
            // with 36 data bytes and 28 of 0xFF.
            Arrays.fill(block, FILL);
            System.arraycopy(bytes, i * size, block, 0, Math.min(size, bytes.length - i * size));
            blocks[i] = out -> out.write(block);
        }
        return blocks;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + getName() + ": " + getSize() + " bytes";
    }
}
