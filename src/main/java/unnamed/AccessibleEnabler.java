/*
 * Turns off Java language access checks on any reflected field, method or constructor it is given.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends AccessibilityOverride {

    @Override
    public void makeAccessible(final AccessibleObject object) {
        object.setAccessible(true);
    }

}
