/*
 * Listens for state changes on a combo-box binding owner and keeps its combo box and value binding
 * in step. An event whose source is the owner's combo binding resets the combo box and then either
 * flips the value binding's enabled state or clears its values. Any other event is treated as a
 * FlaggedEntry. Unflagged ones fetch the JComboBox from the target object once, install a
 * ComboItemModel once, and then push the event's new list into that model.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;

public class ComboSelectionHandler
        implements EventSink {

    public final ComboBoxBinding2 owner;

    public void onStateChanged(ChangeSet ev) {
        // Irrelevant events are dropped before any reset or lookup happens.
        if (!ev.isRelevant()) {
            return;
        } else if (ev.getSource() == ComboBoxBinding2.getComboBinding(owner)) {
            ComboBoxBinding2.resetComboBox(owner);
            boolean isEnabled = ComboBoxBinding2.isValid(owner, ev.getNewValue());
            boolean isDisabled = ComboBoxBinding2.isValid(owner, ev.getOldValue());
            // The enabled state changes only when validity differs between the new and old values.
            // If both are equally valid and the binding is already enabled, its values are cleared
            // instead.
            if (isEnabled != isDisabled) {
                ComboBoxBinding2.getValueBinding(owner).setEnabled(isEnabled);
            } else if (ComboBoxBinding2.getValueBinding(owner).isEnabled()) {
                ComboBoxBinding2.getValueBinding(owner).setValues(null, null);
            }
        } else {
            if (((FlaggedEntry) ev).isFlagged()) {
                return;
            }
            // The first unflagged list event sets the combo box up. Its selection is cleared
            // before the model is swapped, and later events reuse both.
            if (ComboBoxBinding2.getComboBox(owner) == null) {
                ComboBoxBinding2.setComboBox(owner, ((JComboBox) ComboBoxBinding2.getComboBinding(owner).read(owner.getTargetObject())));
                ComboBoxBinding2.getComboBox(owner).setSelectedItem(null);
                ComboBoxBinding2.setSelectionBinding(owner, new ComboItemModel(owner));
                ComboBoxBinding2.getComboBox(owner).setModel(ComboBoxBinding2.getSelectionBinding(owner));
            }
            ComboBoxBinding2.getSelectionBinding(owner).setItems((List) ev.getNewValue(), ComboBoxBinding2.getComboBox(owner).isEditable());
        }
    }

    private ComboSelectionHandler(ComboBoxBinding2 binding) {
        super();
        owner = binding;
    }

    /**
     * The holder argument is ignored; only the binding is kept.
     */
    public ComboSelectionHandler(ComboBoxBinding2 binding, EmptyHolder2 holder) {
        this(binding);
    }
}
