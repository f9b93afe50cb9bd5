package unnamed;

/**
 * A formatting rule that holds a border and a fill, and keeps, for each
 * part of them, whether it has been changed.
 */
public interface Owner2 {

    /** The border of the rule. */
    StatusWord getStatusWord();

    /** The fill of the rule. */
    State getState();

    /** The left border changed. */
    void setDirtyA(boolean changed);

    /** The bottom border changed. */
    void setDirtyB(boolean changed);

    /** The diagonal from top left to bottom right changed. */
    void setDirtyC(boolean changed);

    /** The diagonal from bottom left to top right changed. */
    void setDirtyD(boolean changed);

    /** The right border changed. */
    void setDirtyE(boolean changed);

    /** The top border changed. */
    void setDirtyF(boolean changed);

    void setLevelChanged(boolean changed);

    void setModeChanged(boolean changed);

    void setWidthChanged(boolean changed);
}
