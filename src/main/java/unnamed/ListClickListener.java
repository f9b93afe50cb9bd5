/*
 * Passes each mouse click, unchanged, to the owning FileListDialog's onListMouseClicked; the other
 * mouse events keep MouseAdapter's empty handling.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ListClickListener extends MouseAdapter {
    public final FileListDialog owner;

    public ListClickListener(FileListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        owner.onListMouseClicked(e);
    }
}
