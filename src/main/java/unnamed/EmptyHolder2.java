/*
 * Stateless class; its single constructor does nothing beyond calling super().
 */
package unnamed;

public class EmptyHolder2
{

    public EmptyHolder2()
    {
        super();
    }

}
