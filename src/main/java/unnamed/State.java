package unnamed;

/**
 * The fill of a formatting rule: its pattern, and the colour indexes of the
 * pattern and of the background.
 */
public class State {

    /**
     * All three start at 0; the setters store any int without a range check.
     */
    private int level;
    private int mode;
    private int width;

    /** The fill pattern. */
    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    /** The colour index of the pattern. */
    public int getMode() {
        return mode;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    /** The colour index of the background. */
    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }
}
