/*
 * Sums a per-entry weight over an array of entries into a ConstantExpression, weighing each entry
 * with one shared NonSentinelFilter. An empty array, or one with more than 30 entries, gets
 * MarkerType2.MEDIUM instead.
 */
package unnamed;

public final class WeightCalculator implements TileCombiner{
	private static final ItemFilter weighter=new NonSentinelFilter();

	public FileEntry combine(FileEntry[] entries,int optionA,int optionB)
	{
		int size=entries.length;
		if (size < 1) return MarkerType2.MEDIUM;
		if(size>30)return MarkerType2.MEDIUM;
		int score=0;

		for(int i=0;i<size;i++)
			score+=WeightUtils.weigh(entries[i],weighter);

		return new ConstantExpression(score);
	}
}
