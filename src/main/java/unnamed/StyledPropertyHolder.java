package unnamed;

/**
 * Entry with a name, count, level and enabled state; each change is passed
 * on to the peer when there is one.
 */
public class StyledPropertyHolder extends ShapeRecord implements ConfigEntry
{
    private TextStyles styleSheet;
    private int width;
    private String label;
    private int depth;
    private boolean visible;

    private EntryPeer peer;

    public StyledPropertyHolder(AbstractShape model, Painter perspective )
    {
        super(model, perspective );

        setCompatibilityMode(0x0019);
        lineColor = 134217808;
        visible = false;
        label = "";
    }

    public StyledPropertyHolder(EntryPeer peer, TextStyles styleSheet) {
        this((AbstractShape) null, (Painter) null);

        this.styleSheet = styleSheet;
        this.peer = peer;
    }

    /**
     * Retrieve the styles applied to the text of this entry.
     *
     * @return the styles
     */
    public TextStyles getStyleSheet() {
        return styleSheet;
    }

    /**
     * @deprecated Use {@link #setCount(int)}.
     */
    @Deprecated
    public void setCount(short count) {
        setCount((int) count);
    }

    /**
     * Get the count of this entry.
     *
     * @return the count
     */
    public int getCount() {
        return width;
    }

    public void setCount(int count) {
        if (peer != null) {
            peer.setCount(count);
        }
        width = count;
    }

    /**
     * Get the name of this object
     *
     * @return name
     */
    public String getName() {
        return label;
    }

    public void setName(String name) {
        if (peer != null) {
            peer.setName(name);
        }

        label = name;
    }

    public int getLevel() {
        return depth;
    }

    public void setLevel(int level) {
        if (peer != null) {
            peer.setLevel(level);
        }

        depth = level;
    }

    public boolean isEnabled() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        if (peer != null) {
            peer.setState(enabled ? (short) 2 : (short) 0);
        }

        visible = enabled;
    }


    public EntryPeer getPeer() {
        return peer;
    }

    /**
     * Return the type
     *
     * @return the stored type
     */
    public Property getType() {
        return super.getStoredType();
    }

    /**
     * Set the type of object represented by this entry
     *
     * @param clazz {@link StyledText} type
     */
    @Override
    public void setType(Property clazz) {
        StyledText st = (StyledText) clazz;
        if (st.runCount() == 0) {
            st.apply((short) 0);
        }

        if (styleSheet != null) {
            styleSheet.applyTo(st);
        }
        super.setType(clazz);
    }
}
