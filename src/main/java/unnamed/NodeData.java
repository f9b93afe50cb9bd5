package unnamed;

// The node part of an element.
public class NodeData {
	/**
	 * Holds no state, so all instances are alike.
	 */
	public NodeData() {
	}
}
