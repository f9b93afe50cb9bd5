/*
 * On any property change it receives, reloads the export tree through its UI, whatever the
 * property or its values. The tree's UI must be an ExportTreeUI, or the cast throws
 * ClassCastException.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ExportTreeUI;

class UiRefreshListener implements PropertyChangeListener {

    final MainWindow window;

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        ((ExportTreeUI) this.window.getExportTree().getUI()).reloadTree();
    }

    UiRefreshListener(MainWindow window) {
        this.window = window;
    }
}
