/*
 * Decodes an LZW stream, reading variable-width codes through BitInputStream2 and rebuilding the
 * string table as it goes. decode resets the code state, then loops. A clear code restarts the
 * numbering; a known code emits its entry and adds the previous entry plus that entry's first
 * byte; an unknown code emits and adds the previous entry plus its own first byte. Code width
 * grows to at most 12 bits as the table fills, one entry sooner with early change. An optional
 * ValueListener2 is given the clear and end codes and then every code read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LzwDecoder {

    private final int minCodeSize;
    private int codeSize;
    /**
     * Next free table slot; only codes below it are accepted. It stays -1 until resetCodes runs at
     * the start of decode.
     */
    private int nextCode = -1;
    private final byte[][] table;
    private final int clearCode;
    private final int endCode;
    private final int bufferSize;
    private int bytesWritten = 0;
    private boolean earlyChange = false;
    private final ValueListener2 listener;
    /**
     * 4096 slots, the number that 12-bit codes can address, matching the cap in increaseCodeSize.
     */
    private static final int MAX_TABLE_SIZE = 1 << 12;

    public LzwDecoder(final int minCodeSize, final int bufferSize) {
        this(minCodeSize, bufferSize, null);
    }

    public LzwDecoder(final int minCodeSize, final int bufferSize, final ValueListener2 l) {
        this.listener = l;
        this.bufferSize = bufferSize;
        this.minCodeSize = minCodeSize;
        this.table = new byte[MAX_TABLE_SIZE][];
        // For example, minCodeSize 8 gives clear code 256 and end code 257.
        this.clearCode = 1 << minCodeSize;
        this.endCode = this.clearCode + 1;
        // The listener learns the clear and end codes before any code is read.
        if (null != l)
            l.onRange(this.clearCode, this.endCode);
        this.initTable();
    }

    private final int readCode(final BitInputStream2 dis) throws IOException {
        final int v = dis.readBits(this.codeSize);
        if (null != this.listener)
            this.listener.onValue(v);
        return v;
    }

    /**
     * Caps the width at 12 bits so no code can exceed the 4096-slot table.
     */
    private final void increaseCodeSize() {
        if (this.codeSize != 12)
            this.codeSize++;
    }

    private final void resetCodes() {
        // For minCodeSize 8, nextCode becomes 258 and codeSize becomes 9. Old entries at or above
        // nextCode are not cleared, but isKnownCode and getEntry reject them.
        this.nextCode = (1 << this.minCodeSize) + 2;
        this.codeSize = this.minCodeSize;
        this.increaseCodeSize();
    }

    private final void initTable() {
        this.codeSize = this.minCodeSize;
        // Since + binds tighter than <<, this fills 1 << (minCodeSize + 2) slots, for example 1024
        // when minCodeSize is 8, each holding one byte.
        final int max = 1 << this.codeSize + 2;
        for (int i = 0; i < max; i++) {
            this.table[i] = new byte[]{(byte) i};
        }
    }

    private final boolean isKnownCode(final int code) {
        return code < this.nextCode;
    }

    private final byte firstByte(final byte[] bytes) {
        return bytes[0];
    }

    private final byte[] appendByte(final byte[] bytes, final byte b) {
        final byte[] newArray = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, newArray, 0, bytes.length);
        newArray[newArray.length - 1] = b;
        return newArray;
    }

    private final void addEntry(final byte[] bytes) throws IOException {
        // Once the width is capped at 12 and nextCode reaches 4096, any further add throws, so the
        // stream must send a clear code before then.
        if (this.nextCode < (1 << this.codeSize)) {
            this.table[this.nextCode] = bytes;
            this.nextCode++;

            this.updateCodeSizeIfFull();
        } else {
            throw new IOException(Labels
                    .xorString("")
                    + this.nextCode
                    + Transformer.decodeText("")
                    + this.codeSize);
        }
    }

    // With early change the code size grows one entry before the table is full.
    private final void updateCodeSizeIfFull() {
        final int maxEntries = 1 << this.codeSize;
        final int currentIndex = this.nextCode;
        // With 9-bit codes, the width becomes 10 when nextCode reaches 512 without early change,
        // and at 511 with it.
        if (this.earlyChange) {
            if (currentIndex == maxEntries - 1)
                this.increaseCodeSize();
        } else {
            if (currentIndex == maxEntries)
                this.increaseCodeSize();
        }
    }

    /**
     * Must be called before decode. It changes updateCodeSizeIfFull and is passed on to the
     * BitInputStream2 created by decode.
     */
    public void enableEarlyChange() {
        this.earlyChange = true;
    }

    private final void writeBytes(final OutputStream out, final byte[] bytes) throws IOException {
        out.write(bytes);
        this.bytesWritten += bytes.length;
    }

    private final byte[] getEntry(final int code) throws IOException {
        // A lastKey of -1 fails here, so a data code that needs a previous entry before any other
        // code has been emitted ends decoding with an IOException.
        if (code >= this.nextCode || code < 0)
            throw new IOException(Labels.xorString("")
                    + code + Transformer.decodeText("")
                    + this.nextCode + Labels.xorString("")
                    + this.codeSize + Transformer.decodeText("")
                    + this.table.length);
        else
            return this.table[code];
    }

    /**
     * expectedLength sets the initial buffer size and the stop point; decoding ends at the end
     * code, or once the output reaches expectedLength.
     */
    public byte[] decode(final InputStream in, final int expectedLength) throws IOException {
        int code;
        int lastKey = -1;
        final BitInputStream2 dis = new BitInputStream2(in, this.bufferSize);
        if (this.earlyChange) {
            dis.enableEarlyChange();
        }
        final ByteArrayOutputStream decoded = new ByteArrayOutputStream(expectedLength);
        this.resetCodes();
        while ((code = this.readCode(dis)) != this.endCode) {
            if (code == this.clearCode) {
                this.resetCodes();
                if (this.bytesWritten >= expectedLength)
                    break;
                // The first code after a clear is emitted directly and adds no entry, because the
                // new cycle has no previous entry to extend.
                code = this.readCode(dis);
                if (code == this.endCode)
                    break;
                else {
                    this.writeBytes(decoded, this.getEntry(code));
                    lastKey = code;
                }
            } else {
                if (this.isKnownCode(code)) {
                    this.writeBytes(decoded, this.getEntry(code));
                    // For example, previous entry "AB" and current entry "CD" add "ABC".
                    this.addEntry(this.appendByte(this.getEntry(lastKey), this.firstByte(this.getEntry(code))));
                    lastKey = code;
                } else {
                    // A code past the table is built from the previous entry plus its own first
                    // byte; previous "AB" gives and adds "ABA".
                    final byte[] s = this.getEntry(lastKey);
                    final byte[] entry = this.appendByte(s, this.firstByte(s));
                    this.writeBytes(decoded, entry);
                    this.addEntry(entry);
                    lastKey = code;
                }
            }
            // The check follows each code, so the output can exceed expectedLength by up to one
            // entry, and trailing codes, including the end code, are left unread.
            if (this.bytesWritten >= expectedLength)
                break;
        }
        final byte[] result = decoded.toByteArray();
        return result;
    }
}
