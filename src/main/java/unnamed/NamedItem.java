package unnamed;

/**
 * An item known by a name.
 */
public class NamedItem {
	protected final String name;

	public NamedItem(String name) {
		this.name = name;
	}
}
