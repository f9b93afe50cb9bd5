/*
 * Packs a set of small fields into two ints, flagsA and flagsB, and reaches each field through a
 * BitField mask. An instance starts all zero, is copied by clone, or is read as flagsA then flagsB
 * from a ByteReader2, and it goes out in that same order through writeTo or writeBytes. The named
 * getters and setters at the end forward to the mask accessors, so a named accessor and its mask
 * accessor act on the same bits.
 */
package unnamed;

public final class StatusWord {
    private static final BitField mask7F;
    public static final short KIND_2 = 2;
    public static final short KIND_10 = 10;
    private static final BitField mask1E00000;
    public static final short KIND_1 = 1;
    public static final short KIND_7 = 7;
    private static final BitField mask1FC000;
    public static final short KIND_6 = 6;
    private static final BitField mask7F0000;
    private static final BitField maskF0;
    public static final short KIND_13 = 13;
    private static final BitField maskF = BitFieldFactory.create(15);
    public static final short KIND_4 = 4;
    /**
     * Fields in flagsA: maskF bits 0–3, maskF0 4–7, maskF00 8–11, maskF000 12–15, mask7F0000
     * 16–22, bit29 23–29, bit30 bit 30 and signBit bit 31, so the word is fully covered with no
     * overlap.
     */
    private int flagsA;
    public static final short KIND_3 = 3;
    /**
     * Fields in flagsB: mask7F bits 0–6, mask3F80 7–13, mask1FC000 14–20 and mask1E00000 21–24;
     * bits 25–31 belong to no field.
     */
    private int flagsB;
    public static final short KIND_8 = 8;
    public static final short KIND_0 = 0;
    private static final BitField signBit;
    public static final short KIND_11 = 11;
    private static final BitField maskF00;
    private static final BitField mask3F80;
    private static final BitField maskF000;
    private static final BitField bit30;
    public static final short KIND_5 = 5;
    /**
     * Its mask 1065353216 (0x3F800000) spans seven bits, 23 to 29, so getBit29 and setBit29 use
     * ints, not booleans.
     */
    private static final BitField bit29;
    public static final short KIND_9 = 9;
    public static final short KIND_12 = 12;

    static {
        maskF0 = BitFieldFactory.create(240);
        maskF00 = BitFieldFactory.create(3840);
        maskF000 = BitFieldFactory.create(61440);
        mask7F0000 = BitFieldFactory.create(8323072);
        bit29 = BitFieldFactory.create(1065353216);
        bit30 = BitFieldFactory.create(1073741824);
        signBit = BitFieldFactory.create(Integer.MIN_VALUE);
        mask7F = BitFieldFactory.create(127);
        mask3F80 = BitFieldFactory.create(16256);
        mask1FC000 = BitFieldFactory.create(2080768);
        mask1E00000 = BitFieldFactory.create(31457280);
    }

    /**
     * Reads bits 7–13 of flagsB through mask3F80.
     */
    public int getFlagA() {
        return StatusWord.mask3F80.get(this.flagsB);
    }

    /**
     * Reads bits 16–22 of flagsA through mask7F0000.
     */
    public int getFlagB() {
        return StatusWord.mask7F0000.get(this.flagsA);
    }

    public void setMaskF000(final int maskF000) {
        this.flagsA = StatusWord.maskF000.set(this.flagsA, maskF000);
    }

    public void setSignBit(final boolean val) {
        this.flagsA = StatusWord.signBit.set(this.flagsA, val);
    }

    public void setMaskF(final int maskF) {
        this.flagsA = StatusWord.maskF.set(this.flagsA, maskF);
    }

    public void setMask1E00000(final int mask1E00000) {
        this.flagsB = StatusWord.mask1E00000.set(this.flagsB, mask1E00000);
    }

    public void setMaskF0(final int maskF0) {
        this.flagsA = StatusWord.maskF0.set(this.flagsA, maskF0);
    }

    public void writeTo(final DataWriter dataWriter) {
        dataWriter.writeInt(this.flagsA);
        dataWriter.writeInt(this.flagsB);
    }

    public int getBit29() {
        return StatusWord.bit29.get(this.flagsA);
    }

    public void setMask7F0000(final int mask7F0000) {
        this.flagsA = StatusWord.mask7F0000.set(this.flagsA, mask7F0000);
    }

    public int getLowSevenBits() {
        return StatusWord.mask7F.get(this.flagsB);
    }

    public void setLowSevenBits(final int mask7F) {
        this.flagsB = StatusWord.mask7F.set(this.flagsB, mask7F);
    }

    public int getMaskF00() {
        return StatusWord.maskF00.get(this.flagsA);
    }

    public int getMaskF000() {
        return StatusWord.maskF000.get(this.flagsA);
    }

    public int getMaskF() {
        return StatusWord.maskF.get(this.flagsA);
    }

    public void setMaskF00(final int maskF00) {
        this.flagsA = StatusWord.maskF00.set(this.flagsA, maskF00);
    }

    public void setBit30(final boolean val) {
        this.flagsA = StatusWord.bit30.set(this.flagsA, val);
    }

    public int getMaskF0() {
        return StatusWord.maskF0.get(this.flagsA);
    }

    public void setBit29(final int bit29) {
        this.flagsA = StatusWord.bit29.set(this.flagsA, bit29);
    }

    public StatusWord(final ByteReader2 byteReader2) {
        super();
        this.flagsA = byteReader2.readInt();
        this.flagsB = byteReader2.readInt();
    }

    /**
     * Copies both words into a new instance instead of calling Object.clone, so it works even
     * though the class does not implement Cloneable.
     */
    @Override
    public Object clone() {
        final StatusWord statusWord = new StatusWord();
        statusWord.flagsA = this.flagsA;
        statusWord.flagsB = this.flagsB;
        return statusWord;
    }

    public StatusWord() {
        super();
        this.flagsA = 0;
        this.flagsB = 0;
    }

    /**
     * Writes flagsA at offset n and flagsB at n + 4 and returns the 8 bytes used, so the array
     * must have at least n + 8 bytes.
     */
    public int writeBytes(final int n, final byte[] array) {
        ByteUtil.putInt(array, n + 0, this.flagsA);
        ByteUtil.putInt(array, n + 4, this.flagsB);
        return 8;
    }

    public boolean isFlagSet() {
        return StatusWord.bit30.isSet(this.flagsA);
    }

    public boolean isOtherFlagSet() {
        return StatusWord.signBit.isSet(this.flagsA);
    }

    /**
     * Each line is a label from Tag.text or IndexedList.text followed by one field, numeric fields
     * in hex and the two flags as true or false, and the output ends with one more label.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(Tag.text(""));
        sb.append(IndexedList.text(""));
        sb.append(Integer.toHexString(this.getMaskF()));
        sb.append("\n");
        sb.append(Tag.text(""));
        sb.append(Integer.toHexString(this.getMaskF0()));
        sb.append("\n");
        sb.append(IndexedList.text(""));
        sb.append(Integer.toHexString(this.getMaskF00()));
        sb.append("\n");
        sb.append(Tag.text(""));
        sb.append(Integer.toHexString(this.getMaskF000()));
        sb.append("\n");
        sb.append(IndexedList.text(""));
        sb.append(Integer.toHexString(this.getFlagB()));
        sb.append("\n");
        sb.append(Tag.text(""));
        sb.append(Integer.toHexString(this.getBit29()));
        sb.append("\n");
        sb.append(IndexedList.text(""));
        sb.append(Integer.toHexString(this.getLowSevenBits()));
        sb.append("\n");
        sb.append(Tag.text(""));
        sb.append(Integer.toHexString(this.getFlagA()));
        sb.append("\n");
        sb.append(IndexedList.text(""));
        sb.append(this.isOtherFlagSet());
        sb.append("\n");
        sb.append(Tag.text(""));
        sb.append(this.isFlagSet());
        sb.append("\n");
        sb.append(IndexedList.text(""));
        return sb.toString();
    }

    public int getHighBits() {
        return StatusWord.mask1FC000.get(this.flagsB);
    }

    public void setHighBits(final int mask1FC000) {
        this.flagsB = StatusWord.mask1FC000.set(this.flagsB, mask1FC000);
    }

    /**
     * Reads bits 21–24 of flagsB through mask1E00000.
     */
    public int getLowBits() {
        return StatusWord.mask1E00000.get(this.flagsB);
    }

    public void setMask3F80(final int mask3F80) {
        this.flagsB = StatusWord.mask3F80.set(this.flagsB, mask3F80);
    }

    // The same fields under the names the border accessor uses.
    public int getLength() {
        return getMaskF();
    }

    public void setLength(final int value) {
        setMaskF(value);
    }

    /**
     * Writes bits 16–22 of flagsA, the same bits getFlagB reads.
     */
    public void setDelta(final int value) {
        setMask7F0000(value);
    }

    public int getDepth() {
        return getMaskF0();
    }

    /**
     * Writes maskF0, bits 4–7 of flagsA, which getDepth reads.
     */
    public void setHeight(final int value) {
        setMaskF0(value);
    }

    public int getAlpha() {
        return getBit29();
    }

    public void setAlpha(final int value) {
        setBit29(value);
    }

    public int getBeta() {
        return getMaskF00();
    }

    public void setBeta(final int value) {
        setMaskF00(value);
    }

    public void setGamma(final int value) {
        setLowSevenBits(value);
    }

    public int getZeta() {
        return getMaskF000();
    }

    public int getEta() {
        return getLowSevenBits();
    }

    /**
     * Writes bits 21–24 of flagsB, the same bits getLowBits reads.
     */
    public void setOffset(final int value) {
        setMask1E00000(value);
    }

    public void setEpsilon(final int value) {
        setMaskF000(value);
    }

    /**
     * Writes mask3F80, bits 7–13 of flagsB, which getFlagA reads.
     */
    public void setDepth(final int value) {
        setMask3F80(value);
    }

    /**
     * Writes bits 14–20 of flagsB, the same bits getHighBits reads.
     */
    public void setWeight(final int value) {
        setHighBits(value);
    }

    public void setActive(final boolean value) {
        setBit30(value);
    }

    public void setFlagged(final boolean value) {
        setSignBit(value);
    }
}
