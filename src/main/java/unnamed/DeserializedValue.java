package unnamed;

/**
 * A value of a JSON parse tree.
 */
public abstract class DeserializedValue {
	/** A copy of this value; a value that cannot change gives itself. */
	public abstract DeserializedValue canonical();

	/** True for the JSON null value. */
	public boolean isComplete() {
		// Null is told by type: only SingletonMarker instances count.
		return this instanceof SingletonMarker;
	}
}
