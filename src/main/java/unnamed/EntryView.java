package unnamed;

// View of the entry that an element holds.
public class EntryView {
	private final ElementData input;

	public EntryView(ElementData input) {
		// Holds the element it views, and it is set once.
		this.input = input;
	}
}
