package unnamed;

/**
 * Decides whether an entry, given by three integers, is taken.
 */
public interface Filter3 {
	/**
	 * True when the entry given by the three numbers is taken.
	 */
	boolean accept(int w, int k, int paramOne);
}
