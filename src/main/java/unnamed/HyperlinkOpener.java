/*
 * Handles clicked hyperlinks. Links with either of two schemes open in the system browser through
 * Desktop, and all other links go to the mail client.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener
{
    public final FileSelectPanel m_reference;

    public HyperlinkOpener(FileSelectPanel reference)
    {
        m_reference = reference;
    }
    
    @Override
    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        // Only clicks act; ENTERED and EXITED events are ignored.
        if(e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
        {
            try
            {
                URI uri = e.getURL().toURI();
                if(uri.getScheme().equals(UrlStrings.decode("")) || uri.getScheme().equals(ValueBeanInfo.decode("")))
                {
                    Desktop.getDesktop().browse(uri);
                }
                else
                {
                    // Every scheme other than the two checked above is passed to the default mail
                    // application.
                    Desktop.getDesktop().mail(uri);
                }
            }
            catch (URISyntaxException e1)
            {
                // Failures are printed and not rethrown, so a bad link leaves the listener
                // working.
                e1.printStackTrace();
            }
            catch(IOException e2)
            {
                e2.printStackTrace();
            }
        }
    }
}
