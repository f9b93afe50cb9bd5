/*
 * Provider returning a fresh, empty TreeMap from each get call, so callers never share one map.
 */
package unnamed;

import java.util.TreeMap;

public class TreeMapFactory implements Provider2
{
    public final GsonContext source;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object get()
    {
        return new TreeMap<>();
    }
    
    public TreeMapFactory(GsonContext source)
    {
        super();
        this.source = source;
    }
}
