package unnamed;

// Joins the images of a token run into one pooled string.
public final class TokenJoiner {
	private TokenJoiner() {
	}

	public static String join(ConstantPool pool, Token[] tokens) {
		StringBuilder sb = new StringBuilder();
		for(Token t : tokens)
		{
			// Null tokens and null images are skipped rather than failing.
			if(t != null && t.image != null)
			{
				sb.append(t.image);
			}
		}
		return pool.intern(sb.toString());
	}
}
