/*
 * Declares one callback that processes a Node and may throw ProgramException.
 */
package unnamed;

public interface RoundedPainterA
{
    void handle(final Node p0) throws ProgramException;
}
