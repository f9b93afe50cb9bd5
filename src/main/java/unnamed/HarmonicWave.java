/*
 * Wave that adds up odd sine harmonics weighted 1/n, then scales by amplitude and adds offset. The
 * inner wave is reset, updated and refreshed with it, and its output is added to the phase on
 * every compute.
 */
package unnamed;

public class HarmonicWave extends Wave
{
	public int harmonicCount = 3;

	public Wave innerWave;

	public HarmonicWave(float amplitude, float baseFrequency, Wave innerWave)
	{
		super(amplitude, baseFrequency);
		this.innerWave = innerWave;
	}

	public HarmonicWave(float amplitude, float baseFrequency,
			float bottom, float initialPhase)
	{
		this(amplitude, baseFrequency, bottom, initialPhase,
				new FixedFloat(0.0F));
	}

	public HarmonicWave(float amplitude, float baseFrequency,
			float bottom, float initialPhase, Wave innerWave)
	{
		super(amplitude, baseFrequency, bottom, initialPhase);
		this.innerWave = innerWave;
	}

	@Override
	public void reset()
	{
		super.reset();
		innerWave.reset();
	}

	@Override
	public void update()
	{
		super.update();
		innerWave.update();
	}

	@Override
	public void refresh()
	{
		super.refresh();
		innerWave.refresh();
	}

	@Override
	public float compute()
	{

		value = 0;

		// n runs 1, 3, 5 up to harmonicCount, so the default 3 gives sin(p) + sin(3p)/3, and a
		// count of 4 also stops at 3.
		for (int n = 1; n <= harmonicCount; n += 2)
		{

			value += ( 1.0 / n ) * (float) Math.sin(n * phase);

		}

		value *= amplitude;

		value += offset;

		// The phase moves on after value is set, so the returned value uses this call's starting
		// phase.
		setPhase(phase + innerWave.compute());

		return value;
	}
}
