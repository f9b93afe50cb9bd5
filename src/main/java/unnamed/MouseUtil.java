package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import solvazo.photo.MyImageFileFilter;

public class MouseUtil {

	public MouseUtil() {
	}

	/**
	 * Returns true if the specified mouse event should trigger a popup menu: a right click, or, when the checked
	 * system property matches, a left click with the Ctrl key held.
	 * 
	 * @param ev
	 *            The mousevent that triggered the call.
	 * @return True if the event is a popup trigger.
	 */
	public static boolean isPopupTrigger(final MouseEvent ev) {
		final boolean isTrigger = ev.getButton() == MouseEvent.BUTTON3
				|| System.getProperty(MyImageFileFilter.decodeString("")).contains(TextDecoderA.decodeString("")) //$NON-NLS-1$ //$NON-NLS-2$
						&& (ev.getModifiers() & InputEvent.BUTTON1_MASK) != 0
						&& (ev.getModifiers() & InputEvent.CTRL_MASK) != 0;
		return isTrigger;
	}
}
