/*
 * Serializer base holding a required name, which accept appends as text to a Description.
 */
package unnamed;

public abstract class NamedVisitable<T> extends AbstractSerializer<T> {

	private final String name;

	public NamedVisitable(String name) {
		// A null name throws IllegalArgumentException.
		if(name == null) throw new IllegalArgumentException(com.drew.metadata.xmp.nUl.K(""));
		this.name = name;
	}
	
	public final void accept(Description v) {
		v.appendText(name);
 
	}
}
