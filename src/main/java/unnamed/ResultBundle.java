package unnamed;

import java.util.List;

/**
 * Immutable bundle of a source, a value and a list of items; source and items
 * must not be null.
 */
public final class ResultBundle {
    private final ResultSource source;
    private final Object value;
    private final List<ResultItem> items;

    public ResultBundle(ResultSource source, Object value, List<ResultItem> items) {
        if (source == null || items == null) throw new NullPointerException(de.schlichtherle.xml.CON.K(
                ""));
        this.source = source;
        this.value = value;
        this.items = items;
    }

    public ResultSource getSource() { return source; }
    public Object getValue() { return value; }
    public List<ResultItem> getItems() { return items; }
}
