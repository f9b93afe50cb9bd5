package unnamed;

/**
 * A group of bits of an int, short or byte flags value, given by its mask.
 * Reads and changes those bits and leaves the others as they are.
 */
public class BitMask {

    private final int mask;
    private final int shift;

    public BitMask(int mask) {
        this.mask = mask;
        // The shift is the position of the lowest mask bit, and an empty mask gets 0. Mask 0x0F00
        // gives shift 8.
        this.shift = mask == 0 ? 0 : Integer.numberOfTrailingZeros(mask);
    }

    /** The value of the bits, shifted down */
    public int get(int holder) {
        // The shift is unsigned, so a mask that includes bit 31 still yields a non-negative value.
        return (holder & mask) >>> shift;
    }

    public int extract(int holder) {
        return get(holder);
    }

    /** True if any of the bits is set */
    public boolean isSet(int holder) {
        return (holder & mask) != 0;
    }

    public boolean test(int holder) {
        return isSet(holder);
    }

    /** The holder with the bits replaced by value */
    public int set(int holder, int value) {
        // Value bits beyond the mask's width are dropped. With mask 0x0F00, value 0x1F on holder
        // 0x1234 gives 0x1F34.
        return (holder & ~mask) | ((value << shift) & mask);
    }

    /** The holder with all the bits set */
    public int set(int holder) {
        return holder | mask;
    }

    public int clear(int holder) {
        return holder & ~mask;
    }

    public int set(int holder, boolean flag) {
        return flag ? set(holder) : clear(holder);
    }

    public int setBoolean(int holder, boolean flag) {
        return set(holder, flag);
    }

    public int with(int holder, boolean flag) {
        return set(holder, flag);
    }

    public short set(short holder, boolean flag) {
        // The cast keeps only the low 16 bits, so mask bits above them have no effect.
        return (short) set((int) holder, flag);
    }

    public short setShortBoolean(short holder, boolean flag) {
        return set(holder, flag);
    }

    public short setFlag(short holder, boolean flag) {
        return set(holder, flag);
    }

    public short with(short holder, boolean flag) {
        return set(holder, flag);
    }

    public short withFlag(short holder, boolean flag) {
        return set(holder, flag);
    }

    /**
     * The cast keeps only the low 8 bits.
     */
    public byte with(byte holder, boolean flag) {
        return (byte) set((int) holder, flag);
    }
}
