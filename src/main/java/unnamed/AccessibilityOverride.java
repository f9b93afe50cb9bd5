/*
 * Chooses once, when the class loads, a strategy for making reflected members accessible, based on
 * the running Java major version, and shares it through getInstance.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

abstract public class AccessibilityOverride {


    public abstract void makeAccessible( AccessibleObject target );


    /**
     * Major versions below 9 get an AccessibleEnabler; version 9 and later get a
     * ReflectionAccessor.
     */
    private static final AccessibilityOverride instance = (JavaVersion.majorVersion() < 9) ? new AccessibleEnabler() : new ReflectionAccessor();


    /**
     * Return instance appropriate for current VM version.
     */
    public static AccessibilityOverride getInstance() {
        return instance;
    }

}
