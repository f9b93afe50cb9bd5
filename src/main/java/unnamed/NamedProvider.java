package unnamed;

/**
 * Stands for a function known by name but not implemented: calling it throws.
 */
public final class NamedProvider implements Provider {

	private final String name;

	public NamedProvider(String name) {
		this.name = name;
	}

	public FileEntry evaluate(FileEntry[] args, EvaluationContext context) {
		throw new UnsupportedFunctionException(name);
	}
}
