package unnamed;

import java.io.Serializable;

public class DefaultScaleModel extends ScaleModel
        implements Serializable
{

    /** Constant so classes compiled with different compiler versions
     can be serialized. */
    private static final long serialVersionUID = -3961477041290915687L;

    /**
     * Create a new scale model with the value 50.
     */
    public DefaultScaleModel()
    {
        super(50.0);
    }

    /**
     * Copy constructor.
     *
     * @param m  the original model.
     */
    public DefaultScaleModel(DefaultScaleModel m)
    {
        super(m);
    }

}
