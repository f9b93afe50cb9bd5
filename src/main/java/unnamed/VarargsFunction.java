package unnamed;

/**
 * A function that expects exactly one argument; any other argument count
 * yields {@link MarkerType2#MEDIUM}.
 */
public abstract class VarargsFunction
  implements Mapper
{
  public final FileEntry combine(FileEntry[] var, int row, int column)
  {
      if( var.length != 1 )
        return MarkerType2.MEDIUM;
      
      return map( row, column, var[0] );
  }
}
