/*
 * Builds a CodedMessage whose text joins fixed text pieces around the code in decimal, its
 * ErrorCodeNames name and its hex form from Hex.longToHex.
 */
package unnamed;

public abstract class AbstractFormattedMessage extends CodedMessage
{

	public AbstractFormattedMessage(final long scale,
									final Object program)
	{
		super(scale,
					 program,
					 MessageText.decode("") + scale + DetailText.decode(
							 "") + ErrorCodeNames.nameOf(
							 scale) + MessageText.decode("") + Hex.longToHex(scale) + DetailText.decode(
							 "") + MessageText.decode("") + DetailText.decode("") + MessageText.decode(
							 "")
		);
	}
}
