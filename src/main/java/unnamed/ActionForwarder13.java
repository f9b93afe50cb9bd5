/*
 * Relays every action event it receives to the browseIccProfile method of the PreferencesPanel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder13 implements ActionListener {
   public final PreferencesPanel handler;

   public ActionForwarder13(PreferencesPanel panel) {
      this.handler = panel;
   }

   public void actionPerformed(ActionEvent event) {
      this.handler.browseIccProfile(event);
   }
}
