/*
 * Resolves a name to a text value holding that name in upper case.
 */
package unnamed;

/**
 * The text in capitals.
 */
public final class UppercaseNameResolver extends NameResolverBase
{
	@Override
	public FileEntry resolve(String name)
	{
		return new StringValue(name.toUpperCase());
	}
}
