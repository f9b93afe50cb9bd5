/*
 * Keeps a PreferencesPanel reference, but propertyChange has an empty body, so events delivered to
 * it change nothing.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class PropertyListener2 implements PropertyChangeListener {

    public final PreferencesPanel target;

    @Override
    public void propertyChange(PropertyChangeEvent e) {
    }

    public PropertyListener2(PreferencesPanel panel) {
        this.target = panel;
    }

}
