/*
 * Declares accessors for tile and component arrays and for an array of constraint markers.
 */
package unnamed;

@Deprecated
public interface ComponentProvider {
	public NamedValue2[] getTiles();

	public NamedValue2[] getComponents();

	public Constraint[] getMarkers();

}
