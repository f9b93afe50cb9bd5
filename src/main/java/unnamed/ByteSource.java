/*
 * Holds a byte array with a read position and a limit, and lets callers read unsigned bytes one at
 * a time or append and rebind data. Reads move position toward limit. write appends after limit.
 * When the tail lacks room, write first moves the unread bytes to the front, or into a larger
 * array. reset either moves the window within the current array or swaps in a new one. The
 * constructors keep the caller's array itself, not a copy.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class ByteSource {
    /**
     * Exclusive end of readable data; bytes from position up to limit are unread.
     */
    private int limit;
    private byte[] buffer;
    private int position;

    public synchronized void write(byte[] data, int offset, int length) {
        if (length >= 0 && offset >= 0 && length + offset <= data.length) {
            if (this.limit + length <= this.buffer.length) {
                System.arraycopy(data, offset, this.buffer, this.limit, length);
                this.limit += length;
            } else {
                // compact unread bytes to the front, growing the buffer if they still don't fit
                if (this.limit - this.position + length <= this.buffer.length) {
                    System.arraycopy(this.buffer, this.position, this.buffer, 0, this.limit - this.position);
                } else {
                    byte[] oldBuffer = this.buffer;
                    // Sized exactly to unread plus incoming bytes, so 3 unread and 5 new gives an
                    // 8-byte array with no spare room.
                    this.buffer = new byte[this.limit - this.position + length];
                    System.arraycopy(oldBuffer, this.position, this.buffer, 0, this.limit - this.position);
                }

                // Limit drops by the bytes already read before position resets, so limit becomes
                // the unread count.
                this.limit -= this.position;
                this.position = 0;
                System.arraycopy(data, offset, this.buffer, this.limit, length);
                this.limit += length;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Makes the whole array readable from index 0.
     */
    public ByteSource(byte[] input) {
        this.buffer = input;
        this.limit = this.buffer.length;
    }

    public ByteSource(byte[] input, int offset, int length) {
        this.buffer = input;
        this.position = offset;
        this.limit = offset + length;
    }

    /**
     * Returns the next byte as 0 to 255 and throws EOFException at the limit; read below returns
     * -1 instead.
     */
    public int readByte() throws IOException {
        if (this.position < this.limit) {
            return this.buffer[this.position++] & 255;
        } else {
            throw new EOFException();
        }
    }

    public int read() {
        return this.position < this.limit ? this.buffer[this.position++] & 255 : -1;
    }

    /**
     * With a null array the current buffer stays. A negative offset extends the window by length
     * from the old limit and skips any unread bytes. Any other offset sets the window to offset up
     * to offset + length. The size check uses the current limit in both cases.
     */
    public void reset(byte[] input, int offset, int length) {
        if (input == null) {
            if (length >= 0 && this.limit + length <= this.buffer.length) {
                if (offset < 0) {
                    this.position = this.limit;
                    this.limit += length;
                } else {
                    this.limit = offset + length;
                    this.position = offset;
                }
            } else {
                throw new IllegalArgumentException();
            }
        } else if (offset >= 0 && length >= 0 && offset + length <= input.length) {
            this.buffer = input;
            this.limit = offset + length;
            this.position = offset;
        } else {
            throw new IllegalArgumentException();
        }

    }
}
