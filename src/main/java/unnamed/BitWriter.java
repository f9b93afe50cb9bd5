/*
 * Packs single bits into bytes, most significant bit first, writes each finished byte to a Texts
 * sink and counts the bytes written. A byte that comes out as 0xFF is held back, and the next byte
 * gets only seven bits, so its top bit stays zero. The held 0xFF is written just before that next
 * byte. finish pads any partial byte with a fixed bit pattern, returns the byte count and resets
 * the writer for reuse.
 */
package unnamed;

public
class BitWriter
{
    /**
     * True while a completed 0xFF byte is held back and not yet written to the sink.
     */
    public boolean pending;

    /**
     * When set, flushPartial also writes a held 0xFF that has no bits after it, followed by a full
     * 0x2A byte.
     */
    private boolean padded = false;

    /**
     * Padding pattern; its low bits fill the unused positions of the last byte.
     */
    public static final int MAGIC = 0x2A;

    public Texts sink;

    public int buffer;

    /**
     * Bit index in buffer that the next bit fills, counting down from 7; it is 6 right after a
     * 0xFF has been held back.
     */
    public int bitPos;

    public int byteCount;

    public int finish() {
        flushPartial();
        int result = byteCount;
        reset();
        return result;
    }

    public void reset() {
        pending = false;
        bitPos = 7;
        buffer = 0;
        byteCount = 0;
    }

    /**
     * Same packing as writeBit for the first count elements of a, using only the low bit of each;
     * buffer and bitPos are kept in locals during the loop and stored back at the end.
     */
    public final void writeBits(int[] a,
                                int count) {

        int worker = buffer;
        int pos = bitPos;

        for (int i = 0; i < count; i++) {
            int b = a[i] & 1;
            worker |= b << (pos--);

            if (pos < 0) {
                // A full 0xFF is not sent yet; the following byte starts at bit 6, so it is at
                // most 0x7F and can never be another 0xFF.
                if (worker == 0xFF) {
                    pending = true;
                    pos = 6;
                }
                else {
                    if (pending) {
                        sink.write(0xFF);
                        pending = false;
                        byteCount++;
                    }
                    sink.write(worker);
                    byteCount++;
                    pos = 7;
                }
                worker = 0;
            }
        }

        buffer = worker;
        bitPos = pos;
    }

    public BitWriter(Texts stream) {
        pending = false;
        bitPos = 7;
        byteCount = 0;
        sink = stream;
    }

    public final void writeBit(int bit) {
        bit &= 1;
        buffer |= bit << (bitPos--);

        if (bitPos < 0) {
            if (buffer == 0xFF) {
                pending = true;
                bitPos = 6;
            }
            else {
                if (pending) {
                    sink.write(0xFF);
                    pending = false;
                    byteCount++;
                }
                sink.write(buffer);
                byteCount++;
                bitPos = 7;
            }
            buffer = 0;
        }
    }

    /**
     * Byte count that finish would report: bytes already written, plus two while a 0xFF is held
     * (the 0xFF and the byte after it), otherwise plus one if a partial byte is open.
     */
    public int bitLength() {
        if (pending) {
            return byteCount + 2;
        }
        else {
            return byteCount +
                        ((bitPos == 7) ? 0 : 1);
        }
    }

    public void setPadded(boolean padded) {
        this.padded = padded;
    }

    public void flushPartial() {
        if (pending) {
            if (bitPos != 6) {
                sink.write(0xFF);
                pending = false;
                byteCount++;
                // Fills the bitPos+1 unused low bits with the top bits of MAGIC; for example,
                // bitPos 3 gives 0x2A >>> 3 = 0x05, which is the bits 0101.
                buffer |= MAGIC >>> (6 - bitPos);
                sink.write(buffer);
                byteCount++;
                bitPos = 7;
                buffer = 0;
            }
            else {
                // With no bits after the held 0xFF, it is written only in padded mode; otherwise
                // it stays unwritten and the reset in finish drops it.
                if (padded) {
                    sink.write(0xFF);
                    byteCount++;
                    sink.write(0x2A);
                    byteCount++;
                    bitPos = 7;
                    buffer = 0;
                    pending = false;
                }
            }
        }
        else if (bitPos != 7) {
            // For example, bitPos 6 (one bit written) ORs in all of 0x2A, while bitPos 0 ORs in
            // 0x2A >>> 6 = 0.
            buffer |= MAGIC >>> (6 - bitPos);
            sink.write(buffer);
            byteCount++;
            bitPos = 7;
            buffer = 0;
        }
    }
}
