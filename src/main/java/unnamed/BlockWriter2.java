/*
 * Writes primitive values and strings into a chain of BlockBuffers that share one sink, and keeps
 * any single value from being split across two blocks. Each write first calls ensureRoom, which
 * flushes the current block and opens a new one when the value will not fit. Only the character
 * data of strings may run on into later blocks, and each of those blocks starts with its own flags
 * byte. The first block has the size passed to the constructor, while every later block has 60
 * bytes.
 */
package unnamed;

public final class BlockWriter2 implements DataWriter {

    private BlockBuffer buffer;
    private final DataWriter sink;
    private static final DataWriter EMPTY_SINK = new NullSink();
    /**
     * Bytes of all blocks already replaced by startNewBlock; size() adds the current block's bytes
     * to this.
     */
    private int flushedBytes;

    public BlockWriter2(DataWriter sink, int blockSize) {
        buffer = new BlockBuffer(sink, blockSize);
        this.sink = sink;
        flushedBytes = 0;
    }

    public int size() {
        return flushedBytes + buffer.size();
    }

    public void writeByte(int value) {
        ensureRoom(1);
        buffer.writeByte(value);
    }

    public int remainingCapacity() {
        return buffer.remaining();
    }

    public void writeLong(long value) {
        ensureRoom(8);
        buffer.writeLong(value);
    }

    public void writeShort(int value) {
        ensureRoom(2);
        buffer.writeShort(value);
    }

    public void writeDouble(double value) {
        ensureRoom(8);
        buffer.writeDouble(value);
    }

    public void flushBlock() {
        buffer.flush();
    }

    public void write(byte[] bytes, int offset, int length) {
        ensureRoom(length);
        buffer.write(bytes, offset, length);
    }

    /**
     * The header is a 2-byte length and a flags byte (1 wide chars, 8 major present, 4 minor
     * present), followed by the optional 2-byte major and 4-byte minor. The reserved room is this
     * header plus the first character, so the header never ends a block alone: wide text with both
     * parts reserves 4+1+2+4 = 11 bytes.
     */
    public void writeTaggedString(String text, int major, int minor) {
        int size = 4;
        boolean useWide = StringUtil3.needsWideChars(text);
        int flags = 0;
        if (useWide) {
            flags |= 1;
            size++;
        }
        if (major > 0) {
            flags |= 8;
            size += 2;
        }
        if (minor > 0) {
            flags |= 4;
            size += 4;
        }
        ensureRoom(size);
        writeShort(text.length());
        writeByte(flags);
        if (major > 0) {
            writeShort(major);
        }
        if (minor > 0) {
            writeInt(minor);
        }
        writeChars(text, useWide);
    }

    // Writes the characters, continuing in a new block (with a fresh flags byte) when the current one is full
    private void writeChars(String text, boolean wide) {
        int length = text.length();
        int index = 0;
        if (wide) {
            while (true) {
                // Each chunk holds only whole characters that fit, so in wide text an odd last
                // byte in a block stays unused. Room is checked here, so the characters go
                // straight to the buffer.
                int chunk = Math.min(length - index, buffer.remaining() / 2);
                for (int i = chunk; i > 0; i--) {
                    buffer.writeShort(text.charAt(index++));
                }
                if (index >= length) {
                    break;
                }
                // Continuation blocks repeat only the wide bit, not the major and minor flags.
                startNewBlock();
                writeByte(1);
            }
        } else {
            while (true) {
                int chunk = Math.min(length - index, buffer.remaining() / 1);
                for (int i = chunk; i > 0; i--) {
                    buffer.writeByte(text.charAt(index++));
                }
                if (index >= length) {
                    break;
                }
                startNewBlock();
                writeByte(0);
            }
        }
    }

    /**
     * Writer over the shared NullSink.
     */
    public static BlockWriter2 create() {
        return new BlockWriter2(EMPTY_SINK, -777);
    }

    public void writeInt(int value) {
        ensureRoom(4);
        buffer.writeInt(value);
    }

    public void writeString(String text) {
        int size = 2;
        boolean useWide = StringUtil3.needsWideChars(text);
        int flags = 0;
        if (useWide) {
            flags |= 1;
            size++;
        }
        ensureRoom(size);
        writeByte(flags);
        writeChars(text, useWide);
    }

    public void write(byte[] bytes) {
        ensureRoom(bytes.length);
        buffer.write(bytes);
    }

    /**
     * The old block's size is added only after it is flushed, which keeps size() cumulative.
     */
    public void startNewBlock() {
        buffer.flush();
        flushedBytes += buffer.size();
        buffer = new BlockBuffer(sink, 60);
    }

    /**
     * Starts at most one new block, so a request larger than a new block is not split here.
     */
    public void ensureRoom(int needed) {
        if (buffer.remaining() < needed) {
            startNewBlock();
        }
    }
}
