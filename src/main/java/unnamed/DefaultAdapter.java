/*
 * An AbstractAdapter with nothing added, usable where a concrete instance is needed.
 */
package unnamed;

public class DefaultAdapter 
    extends AbstractAdapter
{
}
