/*
 * Evaluates its two children in order and passes both results to Arithmetic.multiply4.
 */
package unnamed;

public final class MapNode
  extends Expression
{
  @Override
  public Object evaluate(EvalContext paramEvalContext)
    throws ProgramException
  {
    Object localObject1 = children[0].evaluate(paramEvalContext);
    if (localObject1 == ContextBase.LOCK) {
      return ContextBase.LOCK;
    }
    // If the first child yields the ContextBase.LOCK sentinel, the second child is never
    // evaluated, and LOCK is returned from either child unchanged.
    Object localObject2 = children[1].evaluate(paramEvalContext);
    if (localObject2 == ContextBase.LOCK) {
      return ContextBase.LOCK;
    }
    return Arithmetic.multiply4(localObject1, localObject2);
  }
  
  public MapNode(int paramInt)
  {
    super(paramInt);
  }
}
