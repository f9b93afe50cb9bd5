package unnamed;

/**
 * A pair of members of a population: the parents chosen for mating or the children they give.
 */
public class Offspring {

	private final Node2 first;
	private final Node2 second;

	/**
	 * Neither member is checked, so null is kept as given.
	 */
	public Offspring(Node2 first, Node2 second) {
		this.first = first;
		this.second = second;
	}

	public Node2 getFirst() {
		return first;
	}

	public Node2 getSecond() {
		return second;
	}

	/**
	 * These four helpers return their argument as is and do not touch the pair.
	 */
	public static String unscramble(String s) {
		return s;
	}

	public static String create(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String text(String s) {
		return s;
	}
}
