/*
 * Declares a single callback through which an implementer writes itself to a Description.
 */
package unnamed;

public interface BinaryWritable
{
    void write(final Description p0);
}
