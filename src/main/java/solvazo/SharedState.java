package solvazo;

/**
 * The values copied from a photo, shared between the sequences the program opens, to put them on other photos.
 */
public class SharedState
{
	private Object[] values;

	public void setValues(Object[] values)
	{
		// Copied on the way in and out, so callers can't change the stored array; the values in it
		// are not copied.
		this.values = values == null ? null : values.clone();
	}

	public Object[] getValues()
	{
		return values == null ? null : values.clone();
	}

	// the number of values that are set
	public int getCount()
	{
		int count = 0;
		// No values counts as zero.
		for (int i = 0; values != null && i < values.length; i++)
		{
			count += values[i] != null ? 1 : 0;
		}
		return count;
	}
}
