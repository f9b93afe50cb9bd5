package unnamed;

public class ZeroFunction2 implements GridSample
{
	/**
	 * Returns the value passed in unchanged.
	 */
	@Override
	public double valueAt(int x, int y, double value) throws ExceptionWrapper
	{
		return value;
	}

	@Override
	public void setRegion(int x, int y, int width, int height, int xLimit, int yLimit)
	{
		// default no-op
	}

	@Override
	public double getScale()
	{
		return 0;
	}
}
