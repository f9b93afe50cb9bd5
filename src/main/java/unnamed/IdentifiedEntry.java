/*
 * A ListContext built with 0 as its first argument, whose value binding comes from the given
 * ListEditor, which is also kept as ident; the public constructor ignores its marker.
 */
package unnamed;

public final class IdentifiedEntry extends ListContext {

	public final ListEditor ident;

	private IdentifiedEntry(ListEditor ident, ValueBase base, String key) {
		super(0, base, ListEditor.getValueBinding(ident), key);
		this.ident = ident;
	}

	public IdentifiedEntry(ListEditor ident, ValueBase base, String key, Placeholder marker) {
		this(ident, base, key);
	}
}
