/*
 * Mutable entry bound to a source context, ordered by rank alone, with weight and position carried
 * along for display in toString.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;

public class RankedEntry2 implements Comparable<RankedEntry2>
{
	public int weight;

	public final Context2 source;

	public int rank;

	public int position;
	
	public int compareTo(RankedEntry2 other)
	{
		// Ranks are compared, not subtracted, so no int overflow; equal ranks give 0 whatever the
		// weight or position.
		return (this.rank < other.rank) ? -1 : (this.rank == other.rank) ? 0 : 1;
	}

    public RankedEntry2(Context2 source)
	{
		this.source = source;
	}

	/**
	 * @return String representation of this object.
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString()
	{
		StringBuffer string = new StringBuffer();

		string.append(this.getClass().getName());
		string.append(GrayFilter.K(""));
		string.append(this.weight);
		string.append(FormatNames.describe((Object) ""));
		string.append(this.rank);
		string.append(GrayFilter.K(""));
		string.append(this.position);
		string.append(']');

		return string.toString();
	}

}
