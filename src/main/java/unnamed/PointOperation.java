/*
 * Declares one operation that combines two Node2 values into an Offspring.
 */
package unnamed;

public interface PointOperation {

	public abstract Offspring apply(Node2 point, Node2 other);

}
