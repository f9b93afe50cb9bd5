/*
 * Wraps another method lookup. Each query goes to the delegate, and any method it finds is also
 * stored in a cache that is created on the first query.
 */
package unnamed;

import java.lang.reflect.Method;

public class CachingLookup extends MethodLookup {
    public MethodLookup delegate;
    public MethodCache cache = null;

    public CachingLookup(MethodLookup delegate) {
        if (delegate == null) {
            throw new NullPointerException(MessageDecoder.decode(""));
        }

        this.delegate = delegate;
    }

    /**
     * Only non-null results are stored, so a failed lookup leaves the cache unchanged.
     */
    @Override
    public Method findMethod(String name, String signature) {
        if (cache == null) {
            cache = new MethodCache();
        }

        Method member = delegate.findMethod(name, signature);

        if (member != null) {
            cache.putMethod(name, signature, member);
        }
        return member;
    }

    /**
     * Returns null until findMethod has run once. The return type shows that MethodCache is itself
     * a MethodLookup.
     */
    public MethodLookup getCache() {
        return cache;
    }

}
