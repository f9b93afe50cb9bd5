package unnamed;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Binds a list of elements (the source) to a {@link JList} (read from the target
 * object): the list shows the elements and follows the changes of the source.
 * Each element is shown as the value of the detail property, by default the
 * element itself.
 */
public final class ListEditor<E, SS, TS> extends BindingBase2<SS, List<E>, TS, List> implements ElementSource {
    private final ValueBase<TS, ? extends JList> listBinding;
    private final Owner3<TS> controlBinding;
    private final UnsupportedAdapter valueBinding;
    private final IdentifiedEntry detail;
    private final TreeSelectionHandler handler = new TreeSelectionHandler(this, null);
    private JList list;
    private ElementListModel tracker;

    public ListEditor(BindingMode mode, SS source, ValueBase<SS, List<E>> sourceProperty,
                      TS target, ValueBase<TS, ? extends JList> listBinding, String name) {
        // Read-write is lowered to read: the list shows the source but never writes back into it.
        super(mode == BindingMode.READ_WRITE ? BindingMode.READ : mode, source, sourceProperty, target, new Owner3<TS>(), name);
        if (listBinding == null) {
            throw new IllegalArgumentException();
        }
        this.listBinding = listBinding;
        this.controlBinding = (Owner3<TS>) getTargetProperty();
        this.valueBinding = new UnsupportedAdapter(this);
        this.detail = new IdentifiedEntry(this, NullSentinel.create(), null, null);
    }

    /** The column that gives the value shown for each element. */
    public ListContext getBinding() {
        return this.detail;
    }

    /** The object the list is read from. */
    public TS getContext() {
        return getTargetObject();
    }

    @Override
    public void attach() {
        // Enabled only if the target holds a non-null list at attach time.
        this.controlBinding.setEnabled(hasList());
        this.listBinding.addListener(getContext(), this.handler);
        this.controlBinding.addListener(null, this.handler);
        super.attach();
    }

    @Override
    public void detach() {
        // Undoes attach in reverse order, then disables the control and releases the list before
        // the base detaches.
        this.controlBinding.removeListener(null, this.handler);
        this.listBinding.removeListener(getContext(), this.handler);
        this.controlBinding.setEnabled(false);
        release();
        super.detach();
    }

    private boolean hasList() {
        // contains is checked first, so read is only asked of a target that has the property.
        return this.listBinding.contains(getContext()) && this.listBinding.read(getContext()) != null;
    }

    // gives the list back its own empty model
    private void release() {
        // Nothing to give back if no list was taken.
        if (this.list == null) {
            return;
        }
        // The selection is cleared while the bound model is still in place, before the model is
        // swapped.
        clearSelection();
        this.list.setModel(new DefaultListModel());
        this.list = null;
        // tracker must be set whenever list is; the two are dropped together.
        this.tracker.setItems(null, true);
        this.tracker = null;
    }

    private void clearSelection() {
        ListSelectionModel selection = this.list.getSelectionModel();
        // The clear and the anchor and lead resets form one adjustment, so listeners that skip
        // adjusting events react once, at the end.
        selection.setValueIsAdjusting(true);
        selection.clearSelection();
        selection.setAnchorSelectionIndex(-1);
        selection.setLeadSelectionIndex(-1);
        selection.setValueIsAdjusting(false);
    }

    public static ValueBase getListBinding(ListEditor editor) {
        return editor.listBinding;
    }

    public static Owner3 getControlBinding(ListEditor editor) {
        return editor.controlBinding;
    }

    public static ValueBase getValueBinding(ListEditor editor) {
        return editor.valueBinding;
    }

    public static void releaseBinding(ListEditor editor) {
        editor.release();
    }

    /** Whether the value stands for a list that can be used. */
    public static boolean checkValue(ListEditor editor, Object value) {
        // ABSENT counts as no list, just as null does.
        return value != null && value != ChangeSet.ABSENT;
    }

    public static JList getList(ListEditor editor) {
        return editor.list;
    }

    public static JList setList(ListEditor editor, JList list) {
        return editor.list = list;
    }

    public static void resetSelection(ListEditor editor) {
        editor.clearSelection();
    }

    public static ElementListModel getTracker(ListEditor editor) {
        return editor.tracker;
    }

    public static ElementListModel setTracker(ListEditor editor, ElementListModel tracker) {
        return editor.tracker = tracker;
    }
}
