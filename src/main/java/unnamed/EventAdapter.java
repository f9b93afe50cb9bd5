package unnamed;

/**
 * Implementation of {@code Listener} whose event methods do nothing,
 * with helpers that forward to the deprecated callbacks.
 */
public abstract class EventAdapter implements Listener
{

    /**
     * Does nothing by default.
     * @param event Base event data.
     */
    public void onEvent(Event event)
    {
    }

    /**
     * Does nothing by default.
     * @param event Base event data.
     */
    @Deprecated
    public void beforeEvent(Event event)
    {
    }

    /**
     * Does nothing by default.
     * @param event Base event data.
     */
    @Deprecated
    public void afterEvent(Event event)
    {
    }

    /**
     * Does nothing by default.
     * @param event Base event data.
     */
    public void onOther(Event event)
    {
    }

    /**
     * Does nothing by default.
     * @param event Base event data.
     */
    public void onNoArgs(Event event)
    {
    }

    /**
     * Does nothing by default.
     * @param event Base event data.
     * @param args Extended arguments.
     */
    public void onEventArgs(Event event, EventArgs args)
    {
    }

    /**
     * Calls beforeEvent when the change set reports changes, otherwise does nothing.
     */
    public void beginIfHandled(Event event, ChangeSet set)
    {
        if (set.hasChanges())
            beforeEvent(event);
    }

    /**
     * Calls afterEvent when the change set reports changes, otherwise does nothing.
     */
    public void endIfHandled(Event event, ChangeSet set)
    {
        if (set.hasChanges())
            afterEvent(event);
    }
}
