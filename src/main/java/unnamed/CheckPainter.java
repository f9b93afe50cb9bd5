package unnamed;

import java.util.List;

/**
 * A list that tells its listeners about added, removed, replaced and changed elements.
 */
public interface CheckPainter<E> extends List<E> {

    void addListener(SliderPainterA listener);

    void removeListener(SliderPainterA listener);

    /**
     * Whether the list reports changes inside its elements (see
     * {@link SliderPainterA#elementChanged}).
     */
    boolean isMutable();
}
