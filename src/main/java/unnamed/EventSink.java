package unnamed;

import java.util.EventListener;

/**
 * Listener that receives change notifications.
 */
public interface EventSink extends EventListener {

    /**
     * Called when a change is reported.
     *
     * @param   change    Object describing the change.
     */
    void onStateChanged(ChangeSet change);

}
