/*
 * Forwards each mouse click it receives as an AWT listener to the panel's end-click handler.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ClickListenerAdapter extends MouseAdapter {
   public final TimeRangePanel handler;

   @Override
   public void mouseClicked(MouseEvent e) {
      this.handler.onEndMouseClick(e);
   }

   public ClickListenerAdapter(TimeRangePanel endAdapter) {
      this.handler = endAdapter;
   }
}
