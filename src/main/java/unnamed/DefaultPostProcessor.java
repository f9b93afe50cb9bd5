package unnamed;

public class DefaultPostProcessor extends Localizer
{
    /*
     * @return 1 as the default number of layers
     */
    public int getComponentCount() { return 1; }

    /*
     * @return 0 as a default block offset
     */
    public int toRgb(final int[][][] blah, final int number1,
    	final int number2, final ErrorMessages2 error)
    { return 0; }
}
