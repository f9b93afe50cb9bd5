/*
 * A raw ThreadLocal whose per-thread value starts as null until it is set.
 */
package unnamed;

public final class NullableThreadLocal extends ThreadLocal {
	   @Override
	    public Object initialValue() { return null; }
}
