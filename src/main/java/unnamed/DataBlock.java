/*
 * Thin subclass that passes either a TokenReader or four ints to BlockBase.
 */
package unnamed;

public class DataBlock
  extends BlockBase
{
  public DataBlock(TokenReader paramTokenReader)
  {
    super(paramTokenReader);
  }
  
  public DataBlock(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super(paramInt1, paramInt2, paramInt3, paramInt4);
  }
}
