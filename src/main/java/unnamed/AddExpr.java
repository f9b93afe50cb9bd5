/*
 * Evaluates a two-child addition: the children are evaluated left to right, and if either yields
 * ContextBase.LOCK that marker is returned at once; otherwise both values go to Arithmetic.add4.
 */
package unnamed;

public final class AddExpr
    extends Expression
{
    @Override
    public Object evaluate( EvalContext context )
        throws ProgramException
    {
        Object o1 = children[0].evaluate( context );

        if( o1 == ContextBase.LOCK )
        {
            return ContextBase.LOCK;
        }

        Object o2 = children[1].evaluate( context );

        if( o2 == ContextBase.LOCK )
        {
            return ContextBase.LOCK;
        }

        return Arithmetic.add4( o1, o2 );
    }

    //----------------------------------------------
    public AddExpr(int necks)
    {
        super( necks );
    }
}
