/*
 * Exposes a JComboBox's selected item as the observable property "selectedItem". A
 * RefreshListener2 is attached to the combo between onFirstListenerAdded and
 * onLastListenerRemoved. value is a snapshot taken when listening starts and cleared when it
 * stops, and static accessors let other code read or replace it.
 */
package unnamed;

import javax.swing.JComboBox;

public final class ComboBoxBinding extends Observable {
    private JComboBox combo;
    private Object value;
    private RefreshListener2 handler;

    public static Object getValue(ComboBoxBinding obj) {
        return obj.value;
    }

    public static Object setValue(ComboBoxBinding obj, Object box) {
        obj.value = box;
        return box;
    }

    public void setSelected(Object sel) {
        combo.setSelectedItem(sel);
    }

    private ComboBoxBinding(JComboBox combo) {
        super( "selectedItem" );
        this.combo = combo;
    }

    @Override
    public void onFirstListenerAdded() {
        handler = new RefreshListener2( this, null );
        // The snapshot is taken before listening starts. getSelected, by contrast, always reads
        // the combo directly.
        value = combo.getSelectedItem();
        combo.addActionListener( handler );
        // The handler also listens to the "model" property, so swapping the combo's model is
        // caught as well as selection actions.
        combo.addPropertyChangeListener( "model", handler );
    }

    public Object getSelected() {
        return combo.getSelectedItem();
    }

    @Override
    public void onLastListenerRemoved() {
        combo.removeActionListener( handler );
        combo.removePropertyChangeListener( "model", handler );
        handler = null;
        value = null;
    }

/**
 * The public constructor delegates to the private one; marker is not stored.
 */
public ComboBoxBinding( JComboBox combo , EmptyMarker7 marker ) {
    this( combo );
}

}
