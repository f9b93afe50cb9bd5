/*
 * Runnable that installs the Swing look and feel whose name matches a decoded string, stopping at
 * the first match. Any exception during the search or the install switches to the platform look
 * and feel. If that also fails, the first exception is logged.
 */
package solvazo;

import unnamed.DecodingException;
import unnamed.LogMessages;

class LookAndFeelTask implements Runnable 
{
	@Override
	public void run()
	{
	    try {
	        // If no installed look and feel matches, the loop ends without changing anything, and
	        // the fallback does not run.
	        for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels(
	    )) {
	            if (DecodingException.xorDecode( "" ).
	            		equals( info.
	            		getName(
	            		) )) {
	                javax.swing.
	                UIManager.
	                setLookAndFeel(
	                info.
	                getClassName(
	                ) );
	break;
	            }
	        }
	    } catch (Exception ex) {
	        // fall back to the platform look and feel
	        try {
	            javax.swing.
	            UIManager.
	            setLookAndFeel(
	            javax.swing.
	            UIManager.
	            getSystemLookAndFeelClassName(
	            ) );
	        } catch( Exception ex2 ) {
	            Logger.
	            log(
	            LogMessages.decode( "" ), ex );
	        }
	    }
	}

	final SolvaZoMain app;
	LookAndFeelTask(SolvaZoMain a)
	{
		app = a;
	}
}
