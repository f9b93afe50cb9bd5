package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A hash map that keeps its entries in a ring of linked nodes, in the order they were put;
 * a {@link NodeIterator} walks the ring from the header.
 */
public class NodeMap {
	/** A key and its value, linked to the nodes put before and after it. */
	public static class Node {
		public final Object key;
		public Object value;
		public Node next;
		public Node previous;

		public Node(final Object key, final Object value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * The header is a sentinel that never holds an entry. An empty map is the header linked to
	 * itself.
	 */
	public final Node header = new Node(null, null);
	/**
	 * Rises when a key is added or a node is removed with countChange. Replacing a value leaves it
	 * as is.
	 */
	public int modCount;
	private final Map<Object, Node> index = new HashMap<>();

	public NodeMap() {
		header.next = header;
		header.previous = header;
	}

	public Object put(final Object key, final Object value) {
		// For a known key the value is replaced in place, and its position and modCount stay.
		Node node = index.get(key);
		if (node != null) {
			final Object old = node.value;
			node.value = value;
			return old;
		}
		node = new Node(key, value);
		// A new node goes just before the header, at the tail, so the ring keeps the put order.
		node.previous = header.previous;
		node.next = header;
		header.previous.next = node;
		header.previous = node;
		index.put(key, node);
		modCount++;
		return null;
	}

	/** Unlinks the node from the ring and forgets its key; with countChange the running iterators see the change. */
	public void removeNode(final Node node, final boolean countChange) {
		// The node must be linked in this map. Never pass the header, because its null key would
		// drop a null-key entry from the index.
		node.previous.next = node.next;
		node.next.previous = node.previous;
		index.remove(node.key);
		if (countChange)
			modCount++;
	}
}
