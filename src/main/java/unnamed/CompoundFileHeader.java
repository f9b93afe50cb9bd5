/*
 * Builds the fixed header block of a compound file in a byte array one block long and writes that
 * array out unchanged. The constructor sets every field to its starting value. It keeps a few
 * field objects so that the directory start, the mini-FAT start and count, and the FAT and DIFAT
 * values can be rewritten in place later. buildDifat is called once the number and position of the
 * FAT sectors are known. It records the count, fills the header's FAT sector slots and returns the
 * DIFAT blocks that list any FAT sectors the header has no room for.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class CompoundFileHeader extends LargeBlock implements HeaderConstants
{
    private byte[] header;
    private IntHeaderField fatSectorCount;
    private IntHeaderField directoryStart;
    private IntHeaderField miniFatStart;
    private IntHeaderField miniFatCount;
    private IntHeaderField difatStart;
    private IntHeaderField difatCount;
    private static final byte freeSector = -1;
    
    public void setDirectoryStart(final int value) {
        this.directoryStart.setAndWriteBytes(value, this.header);
    }
    
    public void setMiniFatStart(final int value) {
        this.miniFatStart.setAndWriteBytes(value, this.header);
    }
    
    public void setMiniFatCount(final int value) {
        this.miniFatCount.setAndWriteBytes(value, this.header);
    }
    
    @Override
    public void writeData(final OutputStream output) throws IOException {
        this.writeBytes(output, this.header);
    }
    
    public CompoundFileHeader(final BlockSizeInfo g) {
        super(g);
        this.header = new byte[g.getBlockSize()];
        // Filling with -1 leaves every byte that no field overwrites as 0xFF, including the unused
        // FAT slots after offset 76.
        Arrays.fill(this.header, (byte)(-1));
        // file signature
        new LongHeaderField(0, -2226271756974174256L, this.header);
        new IntHeaderField(8, 0, this.header);
        new IntHeaderField(12, 0, this.header);
        new IntHeaderField(16, 0, this.header);
        new IntHeaderField(20, 0, this.header);
        new ShortHeaderField(24, (short)59, this.header);
        new ShortHeaderField(26, (short)3, this.header);
        new ShortHeaderField(28, (short)(-2), this.header);
        new ShortHeaderField(30, g.getShiftValue(), this.header);
        if (g.getBlockSize() == 4096) {
            // large blocks: major version 4, and everything past the first 512 bytes is zero padding
            new ShortHeaderField(26, (short)4, this.header);
            for (int i = 512; i < this.header.length; ++i) {
                this.header[i] = 0;
            }
        }
        new IntHeaderField(32, 6, this.header);
        new IntHeaderField(36, 0, this.header);
        new IntHeaderField(40, 0, this.header);
        this.fatSectorCount = new IntHeaderField(44, 0, this.header);
        this.directoryStart = new IntHeaderField(48, -2, this.header);
        new IntHeaderField(52, 0, this.header);
        new IntHeaderField(56, 4096, this.header);
        this.miniFatStart = new IntHeaderField(60, -2, this.header);
        this.miniFatCount = new IntHeaderField(64, 0, this.header);
        this.difatStart = new IntHeaderField(68, -2, this.header);
        this.difatCount = new IntHeaderField(72, 0, this.header);
    }
    
    /**
     * Above 109 FAT sectors, returns how many blocks PackedIntBlocks needs for the sectors beyond
     * the 109 header slots; at 109 or fewer it returns zero.
     */
    public static int difatSectorAt(final BlockSizeInfo blockSize, final int ix) {
        return (ix > 109) ? PackedIntBlocks.blockCountFor(blockSize, ix - 109) : 0;
    }
    
    public PackedIntBlocks[] buildDifat(final int fatSectors, final int startAt) {
        this.fatSectorCount.setAndWriteBytes(fatSectors, this.header);
        final int diffSectors = fatSectors - 109;
        final int toView = Math.min(fatSectors, 109);
        // The header slots start at offset 76, and 109 four-byte slots end exactly at byte 512.
        int ofs = 76;
        for (int i = 0; i < toView; ++i) {
            new IntHeaderField(ofs, startAt + i, this.header);
            ofs += 4;
        }
        PackedIntBlocks[] freeList;
        // For example, with fatSectors 120 and startAt 10, sectors 10 to 118 go in the header, 119
        // to 129 are listed in DIFAT blocks, and the DIFAT chain starts at sector 130, right after
        // the FAT sectors.
        if (fatSectors > 109) {
            final int[] fatHolders = new int[diffSectors];
            for (int j = 0; j < diffSectors; ++j) {
                fatHolders[j] = startAt + j + 109;
            }
            freeList = PackedIntBlocks.splitChained(this.blockSize, fatHolders, startAt + fatSectors);
            this.difatStart.setAndWriteBytes(startAt + fatSectors, this.header);
        }
        else {
            freeList = PackedIntBlocks.splitChained(this.blockSize, new int[0], 0);
            // Writing -2 here keeps the same value the constructor set, so the header shows no
            // DIFAT chain.
            this.difatStart.setAndWriteBytes(-2, this.header);
        }
        this.difatCount.setAndWriteBytes(freeList.length, this.header);
        return freeList;
    }
}
