/*
 * Interface that adds nothing of its own to Matrix3's contract.
 */
package unnamed;

public interface Drawable
	extends
		Matrix3 {
}
