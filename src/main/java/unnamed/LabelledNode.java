/*
 * Block spanning pFrom to pTo and tied to an owning directory; describe returns null when pTail is
 * set, otherwise the result of NodeText.decode.
 */
package unnamed;

public final class LabelledNode extends SizedBlock
{
  private final ImageDirectory owner;
  
  public LabelledNode(ImageDirectory pOwner, int pFrom, int pTo)
  {
    super(pFrom, pTo);
    owner = pOwner;
  }

  public String describe(boolean pTail)
  {
    if (pTail) {
      return null;
    } else {
      return NodeText.decode("");
    }
  }
}
