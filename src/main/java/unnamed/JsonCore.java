package unnamed;

/**
 * The mapper that a {@link DelegatingJsonMapper} hands its conversions to.
 */
public final class JsonCore {
	/**
	 * Set once in the constructor and read directly.
	 */
	public final Gson mapper;

	public JsonCore(Gson mapper) {
		this.mapper = mapper;
	}
}
