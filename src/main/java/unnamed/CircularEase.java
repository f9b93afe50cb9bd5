/*
 * Interpolates from a to b along a quarter-circle curve; the reversed flag, set at construction or
 * through setReversed, swaps a fast start for a slow one.
 */
package unnamed;

public class CircularEase implements Interpolator
{
	public boolean reversed;

	public CircularEase()
	{
		this(false);
	}

	public CircularEase(boolean reversed)
	{
		super();
		this.reversed = reversed;
	}

	@Override
	public float apply(float a, float b, float value)
	{
		if (reversed)
		{
			// Both branches give a at value 0 and b at value 1; at value 0.5 this branch gives a +
			// 0.134(b - a), while the other gives a + 0.866(b - a).
			return a - (b - a) * ((float) Math.sqrt(1 - value * value) - 1);
		} else
		{
			value = 1 - value;
			return a + (b - a) * (float) Math.sqrt(1 - value * value);
		}
	}

	public void setReversed(boolean reversed)
	{
		this.reversed = reversed;
	}
}
