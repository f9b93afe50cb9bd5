/*
 * Exception subclass that passes its type string straight to FormatException.
 */
package unnamed;

public class FormatException2 extends FormatException {

	public FormatException2(String type) {
		super(type);
	}
}
