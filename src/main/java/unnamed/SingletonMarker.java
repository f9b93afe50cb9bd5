/*
 * Marker value whose instances all compare equal and share one class-based hash; canonical returns
 * the shared INSTANCE, even for objects made through the deprecated constructor.
 */
package unnamed;

public final class SingletonMarker extends DeserializedValue {
	public static final SingletonMarker INSTANCE;

	@Override
	public boolean equals(Object other) {
		return this == other || other instanceof SingletonMarker;
	}

	@Override
	public int hashCode() {
		return SingletonMarker.class.hashCode();
	}

	@Deprecated
	public SingletonMarker() {
	}

	@Override
	public SingletonMarker canonical() {
		return INSTANCE;
	}

	static {
		INSTANCE = new SingletonMarker();
	}
}
