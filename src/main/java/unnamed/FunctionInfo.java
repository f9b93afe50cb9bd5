package unnamed;

/**
 * What is known of a function of the operator table: its name.
 */
public final class FunctionInfo {

	private final String name;

	public FunctionInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
