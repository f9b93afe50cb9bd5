package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A population of members with a largest size.
 */
public class LinkedSequence implements Iterable<Node2> {

	private final List<Node2> members;
	private final int capacity;

	/**
	 * @throws IllegalArgumentException if the capacity is not positive
	 */
	public LinkedSequence(int capacity) {
		if (capacity <= 0) {
			throw new IllegalArgumentException(Offspring.decode("") + capacity);
		}
		this.members = new ArrayList<Node2>();
		this.capacity = capacity;
	}

	/**
	 * @throws IllegalStateException if the population is full
	 */
	public void add(Node2 member) {
		// Checked before each add, so the size never passes the capacity fixed at construction.
		if (members.size() >= capacity) {
			throw new IllegalStateException(Offspring.decode("") + capacity);
		}
		members.add(member);
	}

	public int size() {
		return members.size();
	}

	public int capacity() {
		return capacity;
	}

	/**
	 * @return a new, empty population of the same capacity, for the next generation
	 */
	public LinkedSequence copy() {
		// Only the capacity carries over; the members do not.
		return new LinkedSequence(capacity);
	}

	public Iterator<Node2> iterator() {
		// A read-only view: remove on the iterator throws, so add stays the only way in.
		return Collections.unmodifiableList(members).iterator();
	}
}
