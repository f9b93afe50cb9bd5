/*
 * Declares a subclass of DefaultSettings that adds no members of its own.
 */
package unnamed;

public class ExtendedSource extends DefaultSettings {}
