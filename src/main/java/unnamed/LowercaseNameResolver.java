/*
 * Resolves a name to a StringValue of its lowercase form, using the default locale.
 */
package unnamed;

public final class LowercaseNameResolver extends NameResolverBase
{
	@Override
	public FileEntry resolve(String name)
	{
		return new StringValue(name.toLowerCase());
	}
}
