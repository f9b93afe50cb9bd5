/*
 * Color source that returns AbstractFunction.piValue for every coordinate, ignoring x and y.
 */
package unnamed;

public final class NullColorSource extends ColorSource
{
	@Override
	public FileEntry getColor(int x, int y)
	{
		return AbstractFunction.piValue;
	}
}
