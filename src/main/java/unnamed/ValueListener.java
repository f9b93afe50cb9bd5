/*
 * Listener interface whose single callback, handleEvent, receives a TimelapseEvent.
 */
package unnamed;

import java.util.EventListener;

public interface ValueListener extends EventListener {
    public abstract void handleEvent(TimelapseEvent e);
}
