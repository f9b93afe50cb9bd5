package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens an activated hyperlink in the desktop browser when its scheme matches either of two
 * looked-up names, and otherwise hands it to the desktop mail client.
 */
public class HyperlinkHandler implements HyperlinkListener {

	public HyperlinkHandler() {
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent ev) {
		// Hover enter and exit events are ignored; only clicks act.
		if (ev.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
			try {
				URI url = ev.getURL().toURI();
				if (url.getScheme().equals(ErrorMessages.get(""))
						|| url.getScheme().equals(RangeMessages.get(""))) {
					Desktop.getDesktop().browse(url);
				} else {
					Desktop.getDesktop().mail(url);
				}
			} catch (URISyntaxException e) {
				// Conversion and launch failures are printed and not rethrown, so the UI thread
				// carries on.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
