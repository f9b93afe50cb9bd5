/*
 * A SizedBlock built from two ints. Its describe method concatenates the offset, the length and
 * their sum, offset + length, between strings obtained from helper calls.
 */
package unnamed;

public final class ProductVersion extends SizedBlock{

	public ProductVersion(int major, int minor)
	{
		super(major, minor);
	}

	public String describe(boolean lowerCase)
	{
		return new StringBuffer().append(de.schlichtherle.xml.Con.K("")).append(offset).append(de.schlichtherle.license.AuX.K("")).append(length).append(de.schlichtherle.xml.Con.K("")).append(offset + length).append("").toString();
	}
}
