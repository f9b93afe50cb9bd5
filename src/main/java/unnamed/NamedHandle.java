/*
 * Exposes a label, a name and a Handle through three accessors.
 */
package unnamed;

public interface NamedHandle
{
    public String getLabel();

    public String getName();

    public Handle getHandle();
}
