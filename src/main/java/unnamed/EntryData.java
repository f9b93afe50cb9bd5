package unnamed;

// The entry part of an element.
public class EntryData {
	/**
	 * Holds no state, and the constructor sets nothing.
	 */
	public EntryData() {
	}
}
