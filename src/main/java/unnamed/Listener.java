package unnamed;

import java.util.EventListener;

/**
 * Listener of an {@link Event} (a binding between two properties).
 */
public interface Listener extends EventListener {

    /** The source property of the binding changed. */
    void beforeChange(Event event, ChangeSet change);

    /** The binding was bound. */
    void eventActivated(Event event);

    /** The target property of the binding changed. */
    void afterChange(Event event, ChangeSet change);

    /** The binding copied the source value to the target. */
    void eventUpdated(Event event);

    /** The binding was unbound. */
    void eventDeactivated(Event event);

    /** The binding could not copy the value; {@code args} tells why. */
    void eventChanged(Event event, EventArgs args);
}
