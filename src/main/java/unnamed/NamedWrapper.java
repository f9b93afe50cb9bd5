/*
 * Named item that only passes its name on to NamedItem.
 */
package unnamed;

public class NamedWrapper extends NamedItem {

	public NamedWrapper(String name) {
		super(name);
	}

}
