/*
 * Class with no fields whose constructor only calls Object's constructor.
 */
package unnamed;

/**
 * Placeholder class.
 * 
 *
 */
public class PlaceholderClass
{

    public PlaceholderClass()
    {
        super();
        
    }

}
