/*
 * Mouse handler for the frame table. After a click it resets the selection to the row given by the
 * frame slider's value, and does the same after a release unless several rows are selected. After
 * a release it also refreshes column 1.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Keeps the frame table selection on the current slider frame.
 */
class TableMouseHandler extends MouseAdapter {
    final MainWindow owner;

    TableMouseHandler(MainWindow owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void mouseClicked(final MouseEvent me) {
        final int i = owner.frameSlider.getValue();

        if (me.getClickCount() == 2) {
        }

        owner.table.getSelectionModel().setSelectionInterval(i, i);
    }

    @Override
    public void mouseReleased(final MouseEvent me) {
        final int i = owner.frameSlider.getValue();

        // A release that ends a multi-row selection keeps it. Otherwise the slider frame wins.
        if (owner.table.getSelectedRowCount() <= 1) {
            owner.table.getSelectionModel().setSelectionInterval(i,
                    i);
        }

        owner.getTableModel().refreshColumn(1);
    }
}
