/*
 * Handles a dialog action by calling setActive(false) on the mainWindow of the PhotoEditPanel it
 * was given.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DialogCloseListener implements ActionListener{

	
			/**
			 * Keeps the panel whose mainWindow the action changes.
			 */
			public final PhotoEditPanel dialog;

		    public DialogCloseListener(PhotoEditPanel dialog){
		      
		      this.dialog = dialog;
		    }

		    public void actionPerformed(ActionEvent e){
		      
		      this.dialog.mainWindow.setActive(false);
		      
		  		    }
	  
}
