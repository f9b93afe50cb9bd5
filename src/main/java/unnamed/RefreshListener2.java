/*
 * Listens for both action events and property change events and handles each the same way, by
 * syncing a ComboBoxBinding's stored value to its current selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class RefreshListener2 implements ActionListener, PropertyChangeListener
{
	private RefreshListener2(ComboBoxBinding owner)
	{
		this.owner = owner;
	}

	public RefreshListener2(ComboBoxBinding owner, EmptyMarker7 marker)
	{
		this(owner);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		this.refresh();
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		this.refresh();
	}
	
	private void refresh()
	{
		// The old value is captured first so the change event can carry both old and new values;
		// the new value is read back after it is stored.
		Object previous = ComboBoxBinding.getValue(this.owner);
		ComboBoxBinding.setValue(this.owner, this.owner.getSelected());
		this.owner.fireChange(previous, ComboBoxBinding.getValue(this.owner));
	}
	
	public final ComboBoxBinding owner;
}
