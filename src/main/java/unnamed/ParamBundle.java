/*
 * A mutable holder for an index, a count, a scale and an enabled flag.
 */
package unnamed;

public class ParamBundle {
	public int index;
	public int count;
	public float scale;
	public boolean enabled;
}
