/*
 * Immutable holder of a value, its name and the Transformer it came from; toString joins the class
 * name, value and name with strings returned by decode calls.
 */
package unnamed;

public class NamedValue {

	public final Transformer source;

	private final String name;

	private final Object value;

	@Override
	public String toString() {
		return this.getClass().getName() + Offspring.decode("") + Segment.decode("") + this.value + Offspring.decode("") + this.name + Segment.decode("");
	}

	public String getName() {
		return this.name;
	}

	public Object getValue() {
		return this.value;
	}

	public NamedValue(Transformer source, Object value, String name) {
		super();
		this.source = source;
		this.name = name;
		this.value = value;
	}
}
