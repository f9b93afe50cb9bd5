/*
 * Labeled entry with a code and a name, whose validity check always returns true.
 */
package unnamed;

public class NamedValue3 extends LabeledEntry {
	public boolean isValid() {
		return true;
	}

	public NamedValue3(int code, String name) {
		super(code, name);
	}
}
