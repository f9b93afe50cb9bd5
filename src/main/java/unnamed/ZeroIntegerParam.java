package unnamed;

/**
 * Integer parameter initialised with zero.
 */
public class ZeroIntegerParam extends IntegerParam {

	private static final long serialVersionUID = -1960874856936000015L;

	/** Constructor with config. */
	public ZeroIntegerParam(ParamConfig config) {
		super(config, Messages.ZERO_PARAM, 0);
	}

	/** Constructor without config. */
	public ZeroIntegerParam() {
		this(null);
	}
}
