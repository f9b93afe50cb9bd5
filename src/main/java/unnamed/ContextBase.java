/*
 * Holds per-context state: a map from service class to the registered implementation, a locale and
 * an enabled flag. Subclasses supply the primary and secondary views and the renderer.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public abstract class ContextBase {

    /** Shared lock object. */
    public static final Object LOCK = new StringBuilder(TextDecoder.decode(""));

    private HashMap services = new HashMap();
    
    private Locale locale;
    
    public abstract BaseAccessor getPrimaryView();
    
    public abstract MethodLookup getSecondaryView();
    
    /**
     * Get the object implementing the given service.
     *
     * @param forService represents the service request.
     */
    public Object getService(Class forService) {
        // A null key is rejected, but a class with no registration returns null.
        if (forService == null) {
            throw new NullPointerException();
        }
        return services.get(forService);
    }
    
    public Locale getLocale() { return locale; }
    
    public void setLocale(Locale value) { this.locale = value; }
    
    public void registerService(Class forService, Object impl) {
        if (forService == null || impl == null) {
            throw new NullPointerException();
        }
        // Registering the same class again replaces the earlier implementation.
        services.put(forService, impl);
    }
    
    private boolean enabled;
    
    public boolean isEnabled() { return enabled; }
    
    public void setEnabled(boolean value) { this.enabled = value; }
    
    public abstract AbstractStore getRenderer();

}
