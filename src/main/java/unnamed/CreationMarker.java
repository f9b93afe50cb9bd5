package unnamed;

/**
 * Marks the constructor of {@link ResultHolder3} that takes its value unchecked.
 */
public final class CreationMarker {

	/**
	 * Private, so no code outside this class can make one.
	 */
	private CreationMarker() {
	}
}
