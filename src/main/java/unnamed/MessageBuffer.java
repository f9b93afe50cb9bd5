package unnamed;

/**
 * A message: its kind, its name and its body.
 */
public class MessageBuffer {

	private final DataType2 type;
	private final String name;
	private final byte[] body;

	public MessageBuffer(DataType2 type, String name, byte[] body) {
		this.type = type;
		this.name = name;
		// Copied so the caller's later changes don't reach the body; a null body throws.
		this.body = body.clone();
	}

	public DataType2 getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return a new stream over the body
	 */
	public MessageInputStream getInput() {
		// A fresh stream on each call, so one reader never moves another's position.
		return new MessageInputStream(body);
	}
}
