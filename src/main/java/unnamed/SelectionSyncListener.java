/*
 * Reacts to change events for a TableNode, reaching its state only through TableNode's static
 * accessors. Irrelevant events are dropped. Events from the owner's model clear the table, then
 * enable or disable the node cache when the old and new values test differently, else empty an
 * enabled cache. Any other event must be a FlaggedEntry and is ignored when flagged; otherwise the
 * JTable and LogTableModel are built on first use and the new DefaultMarker list is pushed into
 * the model.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

public class SelectionSyncListener implements EventSink
{
	public final TableNode owner;

	@Override
	public void onStateChanged(ChangeSet info) {
		if (!info.isRelevant()){
			return;
		}
		
		// Change from the model: toggle the cache or refresh it
		if (info.getSource() ==  TableNode.getModel(owner)){

			TableNode.clearTable(owner);
			final boolean oldValue = TableNode.isSet(owner, info.getOldValue());
			final boolean newValue = TableNode.isSet(owner, info.getNewValue());
			
			
			if (oldValue != newValue){

			   TableNode.getNodeCache(owner).setEnabled(newValue);
			   
			} else {
				if (TableNode.getNodeCache(owner).isEnabled()){
					TableNode.getNodeCache(owner).setValues(null, null);
				}
			}
		} else {
			
			if (((FlaggedEntry)info).isFlagged()){
				return;
			}
			
			// Create the table and its model on the first update
			if (TableNode.getTable(owner) == null){
				
				TableNode.setTable(owner, (JTable)TableNode.getModel(owner).read(owner.getTargetObject()));
				TableNode.setTableHolder(owner, new LogTableModel(owner));
				TableNode.getTable(owner).setModel(TableNode.getTableHolder(owner));
			}
			
			@SuppressWarnings("unchecked")
			final List<DefaultMarker> newValue = (List<DefaultMarker>)info.getNewValue();

			TableNode.getTableHolder(owner).setItems(newValue, true);
		}
	}

	private SelectionSyncListener(TableNode owner) {
		this.owner = owner;
		
	}

	/**
	 * The marker argument is not stored; only the owner is kept.
	 */
	public SelectionSyncListener(TableNode owner, EmptyHolder2 marker) {
		this(owner);
	}
}
