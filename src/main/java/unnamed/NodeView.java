package unnamed;

// View of the node that an element holds.
public class NodeView {
	private final ElementData input;

	/**
	 * The element is kept as given, and the final field never changes.
	 */
	public NodeView(ElementData input) {
		this.input = input;
	}
}
