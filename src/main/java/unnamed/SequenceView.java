package unnamed;

// View of the sequence that an element holds.
public class SequenceView {
	/**
	 * The element whose sequence this view shows, fixed when the view is built.
	 */
	private final ElementData input;

	public SequenceView(ElementData input) {
		this.input = input;
	}
}
