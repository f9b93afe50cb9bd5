package unnamed;

/**
 * The block sizes a compound file may have.
 */
public final class StorageDefaults {

    /** 512-byte blocks, the size a new file is written with */
    public static final BlockSizeInfo STANDARD = new BlockSizeInfo(512, (short) 9);

    /** 4096-byte blocks */
    public static final BlockSizeInfo LARGE = new BlockSizeInfo(4096, (short) 12);

    /**
     * Constants only. Each second argument is the power of two of the size: 2^9 = 512, 2^12 =
     * 4096.
     */
    private StorageDefaults() {
    }
}
