package unnamed;

import java.util.EventListener;
import java.util.List;

/**
 * Listener of a {@link CheckPainter} list.
 */
public interface SliderPainterA extends EventListener {

    /** Elements were inserted: {@code count} of them, starting at {@code index}. */
    void elementsAdded(CheckPainter list, int index, int count);

    /** Elements were removed, starting at {@code index}; {@code oldElements} holds them. */
    void elementsRemoved(CheckPainter list, int index, List oldElements);

    /** The element at {@code index} was replaced; {@code oldElement} is the one it replaced. */
    void elementReplaced(CheckPainter list, int index, Object oldElement);

    /** Something inside the element at {@code index} changed. */
    void elementChanged(CheckPainter list, int index);
}
