package unnamed;

/**
 * The size in which packed bits are stored.
 */
public enum bitPackSize {
    /**
     * Ordinals are BYTE 0 and SHORT 1; reordering the constants changes them.
     */
    BYTE,
    SHORT
}
