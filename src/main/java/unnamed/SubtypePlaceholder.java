/*
 * BaseType subclass adding no members; its constructor only calls super().
 */
package unnamed;

public class SubtypePlaceholder extends BaseType
{

    public SubtypePlaceholder()
    {
        super();
        
    }

}
