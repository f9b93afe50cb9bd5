/*
 * A flag message whose key is TOGGLE_ON when state is true and TOGGLE_OFF otherwise.
 */
package unnamed;

public class ToggleItem extends KeyedFlagMessage
{
    private static final long serialVersionUID=-1360952845582206770L;
    
    public ToggleItem(final boolean state){
        super(state ? MessageKey.TOGGLE_ON : MessageKey.TOGGLE_OFF);
    }
}
