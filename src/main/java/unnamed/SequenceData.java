package unnamed;

// The sequence part of an element.
public class SequenceData {
	/**
	 * Holds no state; the constructor takes nothing and sets nothing.
	 */
	public SequenceData() {
	}
}
