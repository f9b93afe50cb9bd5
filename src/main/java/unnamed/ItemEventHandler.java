package unnamed;

/**
 * Forwards item changes to the owning event, telling repeated changes
 * apart from new ones.
 */
public class ItemEventHandler implements EventSink {

	public final Event owner;

	@Override
	public void onStateChanged(ChangeSet e)
	{
		if (Event.isUpdating(this.owner)) return;

		if ((e.getSource() == Event.getLastItem(this.owner))
				&&  (e.getSourceObject() == Event.getLastState(this.owner))) {
			Event.handleRepeatedChange(this.owner, e);
		} else {
			Event.handleNewChange(this.owner, e);
		}
	}
	
	public ItemEventHandler(Event owner, EventHandlerMarker marker) {
		this(owner);
	}
	
	private ItemEventHandler(Event owner) {
		this.owner = owner;
	}
}
