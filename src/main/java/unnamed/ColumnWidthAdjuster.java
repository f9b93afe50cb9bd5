/*
 * Takes the first JTable found inside the file chooser and sets the preferred widths of columns 1
 * and 2 to 60 and column 3 to 120, each scaled by UiScale. It then toggles sorting on column 3, so
 * the table needs at least four columns and a row sorter.
 */
package unnamed;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import solvazo.UiScale;

public class ColumnWidthAdjuster implements Runnable {
    
    public final JFileChooser chooser;
    
    public final PreferencesPanel owner;
    
    @Override
    public void run() {
        JTable table = (JTable) ComponentFinder.findComponents(JTable.class, chooser).get(0);
        table.getColumnModel().getColumn(1).setPreferredWidth(UiScale.getInstance().scaleInt(60));
        table.getColumnModel().getColumn(2).setPreferredWidth(UiScale.getInstance().scaleInt(60));
        table.getColumnModel().getColumn(3).setPreferredWidth(UiScale.getInstance().scaleInt(120));
        table.getRowSorter().toggleSortOrder(3);
    }
    
    public ColumnWidthAdjuster(PreferencesPanel owner, JFileChooser chooser) {
        this.owner = owner;
        this.chooser = chooser;
    }
}
