package unnamed;

/**
 * The header of a codestream that its segment records (main header, scan
 * header, image blocks, comments, pair tables) belong to.
 */
public class Frame {

    /**
     * Has no fields, so instances differ only by identity.
     */
    public Frame() {
    }
}
