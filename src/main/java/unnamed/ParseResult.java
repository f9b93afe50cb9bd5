package unnamed;

import java.util.List;

/**
 * What parsing a stream gives: its segments and its elements.
 */
public class ParseResult {
    public final List segments;
    public final List elements;

    /**
     * The lists are kept as given, not copied; the fields are final but their contents can change.
     */
    public ParseResult(final List segments, final List elements) {
        this.segments = segments;
        this.elements = elements;
    }
}
