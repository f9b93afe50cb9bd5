/*
 * Coded message whose text is either given directly or, in the two-argument constructor, built
 * from text pieces around the code in decimal, its ErrorCodeNames name and its hex form.
 */
package unnamed;

public class FormattedMessage extends CodedMessage
{

	public FormattedMessage(final long target,
							final Object problemInstance,
							final String missingVal)
	{
		super(target,
					 problemInstance,
					 missingVal
		);
	}

	public FormattedMessage(long error, final Object i)
	{
		this(error,
				 i,
				 FailureText.decode("") + error + ReasonText.decode(
						 "") + ErrorCodeNames.nameOf(error) + FailureText.decode("") + Hex.longToHex(error) + ReasonText.decode(
						 "")
		);
	}
}
