/*
 * Change listener for a ListEditor. Events from the editor's list binding release that binding and
 * update or clear a control. Other unflagged events create the JList and its ElementListModel on
 * first use, then load the event's new List into that model.
 */
package unnamed;

import java.util.List;

import javax.swing.JList;

public class TreeSelectionHandler implements EventSink {

    public void onStateChanged(ChangeSet event) {
        if (!event.isRelevant()) {
            return;
        }

        if (event.getSource() == ListEditor.getListBinding(this.owner)) {
            ListEditor.releaseBinding(this.owner);


            final boolean oldValEq =
                    ListEditor.checkValue(this.owner, event.getOldValue());

            final boolean newValEq =
                    ListEditor.checkValue(this.owner, event.getNewValue());

            // Enablement changes only when checkValue judges the old and new values differently;
            // otherwise an enabled control has its values cleared.
            if (oldValEq != newValEq) {
                ListEditor.getControlBinding(this.owner).setEnabled(newValEq);
            } else {
                if (ListEditor.getControlBinding(this.owner).isEnabled()) {
                    ListEditor.getControlBinding(this.owner).setValues(null, null);
                }
            }
        } else {
            // Events from other sources are cast to FlaggedEntry, so they must implement it;
            // flagged ones are ignored.
            if (((FlaggedEntry) event).isFlagged()) {
                return;
            }

            // The list is read from the binding and given a fresh model only once; later events
            // only reset the selection before the items are replaced.
            if (ListEditor.getList(this.owner) == null) {
                ListEditor.setList(this.owner, (JList) ListEditor.getListBinding(this.owner).read(this.owner.getContext()));

                ListEditor.resetSelection(this.owner);

                ListEditor.setTracker(this.owner, new ElementListModel(this.owner));
                ListEditor.getList(this.owner).setModel(ListEditor.getTracker(this.owner));
            } else {
                ListEditor.resetSelection(this.owner);
            }

            // The new value must be a List; it replaces the model's items, with true as the second
            // argument.
            ListEditor.getTracker(this.owner).setItems(((List) event.getNewValue()), true);
        }

    }

    private TreeSelectionHandler(ListEditor id) {
        this.owner = id;
    }

    public TreeSelectionHandler(ListEditor id, EmptyHolder2 marker) {
        this(id);
    }

    public final ListEditor owner;

}
