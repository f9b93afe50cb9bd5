package unnamed;

import java.awt.event.ActionEvent;

/**
 * The preferences panel, as its buttons see it: one browses for an ICC
 * profile, another's action is ignored.
 */
public interface PreferencesPanel {
	/**
	 * Called by the button that browses for an ICC profile.
	 */
	void browseIccProfile(ActionEvent event);

	void onIgnoredAction(ActionEvent event);
}
