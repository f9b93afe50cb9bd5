package unnamed;

public class MarkerArgs
{
    // Intentionally left empty.
    public MarkerArgs()
    {
        super();
    }
}
