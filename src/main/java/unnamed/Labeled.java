/*
 * Gives an object's label, name, title and owning ExtendedFlags.
 */
package unnamed;

public interface Labeled {

	String getLabel();

	String getName();

	String getTitle();

	ExtendedFlags getOwner();

}
