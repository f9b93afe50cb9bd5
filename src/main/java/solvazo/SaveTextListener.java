/*
 * Action listener that saves a text area's contents through MainWindow.saveText under a name built
 * from a stored prefix and a random hexadecimal tag. Any exception from saving is logged and not
 * rethrown.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

import unnamed.SaveErrors;
import unnamed.SaveTitles;

class SaveTextListener implements ActionListener 
{
    @Override
    public void actionPerformed( ActionEvent e )
    {
        // Math.random times 65535, truncated, gives 0 to 65534, so the tag has one to four
        // uppercase hex digits. For example, 0.5 gives 32767, written 7FFF.
        String output = "" + Long.toHexString( (long)( Math.random() * 65535.0 ) ).toUpperCase();
        try
        {
            MainWindow.saveText( SaveTitles.decode( "" ), "" + prefix + " "
                    + output, textArea.getText() );
        }
        catch( Exception e1 )
        {
            Logger.log( SaveErrors.decode( "" ), e1 );
        }
    }
	final String prefix;
    final JTextArea textArea;
	final MainWindow owner;
	SaveTextListener(MainWindow a, String s, JTextArea area)
	{
		owner = a;
		prefix = s;
		textArea = area;
	}
}
