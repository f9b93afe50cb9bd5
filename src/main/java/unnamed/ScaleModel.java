/*
 * Holds one scale that subclasses may change; the second constructor copies another model's scale.
 */
package unnamed;

/**
 * Holds a scale value.
 */
public class ScaleModel
{
    protected double scale;

    public ScaleModel(double scale)
    {
        this.scale = scale;
    }

    public ScaleModel(ScaleModel m)
    {
        this.scale = m.scale;
    }
}
