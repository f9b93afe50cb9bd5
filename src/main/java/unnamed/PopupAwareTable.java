/*
 * JTable that hands popup mouse events to the subclass's onPopupTrigger and passes every other
 * mouse event on to JTable's normal handling.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class PopupAwareTable extends JTable {

    public PopupAwareTable(TableModel model) {
        super(model);
    }

    public abstract void onPopupTrigger(MouseEvent mouseEvent);

    @Override
    public void processMouseEvent(MouseEvent mouseEvent) {
        // Events MouseUtil marks as popup-related but that aren't the platform's popup trigger are
        // consumed and never reach JTable.
        if (MouseUtil.isPopupTrigger(mouseEvent)) {
            if (mouseEvent.isPopupTrigger()) {
                onPopupTrigger(mouseEvent);
            } else {
                mouseEvent.consume();
            }
        } else {
            super.processMouseEvent(mouseEvent);
        }
    }

}
