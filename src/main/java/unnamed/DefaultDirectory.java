package unnamed;

/**
 * A DirectoryBase whose instances all share one static TagDescriptor, created once at class load
 * from the DirectoryTexts.decode result.
 */
public class DefaultDirectory extends DirectoryBase {

	private static final long serialVersionUID = 3049583459348573495L;

	public static final TagDescriptor DEFAULT_DESCRIPTOR = TagDescriptor.create(DirectoryTexts.decode(""));

	public DefaultDirectory() {
		super(DEFAULT_DESCRIPTOR);
	}
}
