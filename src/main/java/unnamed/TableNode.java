/*
 * Binds a source list property to a JTable property on a target, and keeps an ordered list of
 * column definitions that each hold their own index. Each column edit first calls checkUnbound.
 * Every insert or removal shifts the indexes of later columns so they match list positions. attach
 * enables the internal Owner3 target property only when the table model holds a non-null value for
 * the target, then registers one listener on both. detach reverses this and drops any table and
 * holder set through the static helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public final class TableNode<E, SS, TS> extends BindingBase2<SS, List<E>, TS, List> {
    private List<ValueNode> columns;
    /**
     * The same instance is added to the model and nodeCache in attach and must be the one removed
     * in detach.
     */
    private SelectionSyncListener listener = new SelectionSyncListener(this, null);
    private boolean visible = true;
    private ValueBase<TS, ? extends JTable> model;
    private LogTableModel tableHolder;
    /**
     * The Owner3 created in the constructor and given to the base class as the target property,
     * kept here under its concrete type.
     */
    private Owner3<TS> nodeCache;
    private JTable table;

    public ValueNode addColumn(ValueBase<E, ?> model, String name) {
        this.checkUnbound();
        if (model == null) {
            throw new IllegalArgumentException(Tag.decode(""));
        } else {
            // An unnamed column gets a name derived from the binding's name when there is one;
            // otherwise the name stays null.
            if (name == null && this.getName() != null) {
                name = this.getName() + ExecUtils.unscramble("");
            }

            // The new index is the current size, such as 3 when three columns exist, so no
            // reindexing is needed.
            ValueNode col = new ValueNode(this, this.columns.size(), model, name, null);
            this.columns.add(col);
            return col;
        }
    }

    public static void flushAll(TableNode node) {
        node.checkUnbound();
    }

    public ValueNode removeColumnAt(int idx) {
        this.checkUnbound();
        // An index outside the list throws IndexOutOfBoundsException.
        ValueNode col = (ValueNode) this.columns.remove(idx);
        if (col != null) {
            // Later columns move one place earlier: removing index 1 of 4 turns indexes 2 and 3
            // into 1 and 2.
            this.reindexColumns(idx, false);
        }

        return col;
    }

    private boolean hasModelData() {
        // The contains check comes first, so read is called only when the model can supply a
        // value.
        return this.model.contains(this.getTargetObject()) && this.model.read(this.getTargetObject()) != null;
    }

    @Override
    public void detach() {
        // Reverses attach: removes the listener from nodeCache and the model, disables nodeCache
        // and clears table state before the base class detaches.
        this.nodeCache.removeListener(null, this.listener);
        this.model.removeListener(this.getTargetObject(), this.listener);
        this.nodeCache.setEnabled(false);
        this.resetTable();
        super.detach();
    }

    public boolean removeColumn(ValueNode col) {
        this.checkUnbound();
        boolean removed = this.columns.remove(col);
        if (removed) {
            // Reindexing starts at the removed column's own index, so that index must still match
            // its former list position.
            this.reindexColumns(col.getIndex(), false);
        }

        return removed;
    }

    public List<ValueNode> getColumns() {
        // A read-only view that still shows later column changes.
        return Collections.unmodifiableList(this.columns);
    }

    public ValueNode insertColumn(int idx, ValueBase<E, ?> model, String name) {
        this.checkUnbound();
        if (model == null) {
            throw new IllegalArgumentException(Tag.decode(""));
        } else {
            if (name == null && this.getName() != null) {
                name = this.getName() + ExecUtils.unscramble("");
            }

            ValueNode col = new ValueNode(this, idx, model, name, null);
            // Accepts idx from 0 to size, where size appends; any other idx throws
            // IndexOutOfBoundsException.
            this.columns.add(idx, col);
            // Only the columns after the new one move up; the new column already holds idx.
            this.reindexColumns(idx + 1, true);
            return col;
        }
    }

    public static JTable setTable(TableNode node, JTable table) {
        return node.table = table;
    }

    public static JTable getTable(TableNode node) {
        return node.table;
    }

    public static boolean isSet(TableNode node, Object value) {
        return node.isPresent(value);
    }

    private void reindexColumns(int from, boolean inc) {
        int len = this.columns.size();

        for (int i = from; i < len; ++i) {
            ValueNode c = this.columns.get(i);
            // Each column from 'from' onward moves by exactly one place.
            ValueNode.applyIndexTo(c, c.getIndex() + (inc ? 1 : -1));
        }

    }

    public TableNode(BindingMode src, SS source, ValueBase<SS, List<E>> xmodel, TS target, ValueBase<TS, ? extends JTable> model, String name) {
        // A READ_WRITE request reaches the base class as READ.
        super(src == BindingMode.READ_WRITE ? BindingMode.READ : src, source, xmodel, target, new Owner3(), name);
        this.columns = new ArrayList();
        // The table model is checked only after the base constructor runs, because super must come
        // first.
        if (model == null) {
            throw new IllegalArgumentException(ExecUtils.unscramble(""));
        } else {
            this.model = model;
            this.nodeCache = (Owner3) this.getTargetProperty();
        }
    }

    public ValueNode addColumnDefault(ValueBase<E, ?> model) {
        return this.addColumn(model, null);
    }

    public boolean isVisible() {
        return this.visible;
    }

    public static void flush(TableNode node) {
        node.checkUnbound();
    }

    public static LogTableModel getTableHolder(TableNode node) {
        return node.tableHolder;
    }

    public static void clearTable(TableNode node) {
        node.resetTable();
    }

    @Override
    public void attach() {
        // nodeCache's enabled state is set and both listeners are added before the base class
        // attaches.
        this.nodeCache.setEnabled(this.hasModelData());
        this.model.addListener(this.getTargetObject(), this.listener);
        this.nodeCache.addListener(null, this.listener);
        super.attach();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static LogTableModel setTableHolder(TableNode node, LogTableModel holder) {
        return node.tableHolder = holder;
    }

    public static Owner3 getNodeCache(TableNode node) {
        return node.nodeCache;
    }

    private boolean isPresent(Object val) {
        // Both null and the ChangeSet.ABSENT marker count as missing.
        return val != null && val != ChangeSet.ABSENT;
    }

    public static ValueBase getModel(TableNode node) {
        return node.model;
    }

    public ValueNode addColumnAt(int idx, ValueBase<E, ?> model) {
        return this.insertColumn(idx, model, null);
    }

    private void resetTable() {
        // Does nothing when no table is set. Otherwise it gives the table an empty
        // DefaultTableModel, clears the holder's items and drops both references; tableHolder must
        // be set whenever table is.
        if (this.table != null) {
            this.table.setModel(new DefaultTableModel());
            this.table = null;
            this.tableHolder.setItems(null, true);
            this.tableHolder = null;
        }

    }

    public ValueNode getColumn(int idx) {
        return (ValueNode) this.columns.get(idx);
    }
}
