/*
 * Holds a key list and a value list exactly as passed in.
 */
package unnamed;

import java.util.List;

public class ImageData {
	public final List keys;
	public final List values;

	public ImageData(List keys, List values) {
		this.keys = keys;
		this.values = values;
	}
}
