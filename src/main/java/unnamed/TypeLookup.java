/*
 * Maps each integer code in CODES to its entry once, when the class loads. fromId returns the
 * stored entry, or an unknown entry built from the id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class TypeLookup implements Task
{
  private static final Map byId = new HashMap();

  static
  {
    for (int z = 0; z < CODES.length; z++)
    {
      final NamedCode entry = CODES[z];
      final Integer key = new Integer(entry.code);
      byId.put(key, entry);
    }
  }

  public static final NamedCode fromId( final int id)
  {
    final Integer key = new Integer( id );
    if ( !byId.containsKey( key))
    {
      return NamedCode.unknown( id);
    }
    else
    {
      return (NamedCode)byId.get( key);
    }
  }

}
