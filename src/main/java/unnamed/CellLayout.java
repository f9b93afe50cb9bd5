package unnamed;

public class CellLayout extends TransformStep {
	@Override
	public void init() {
		int i = getHeight();
		int j = getWidth();
		int k = j + i;
		// Each field is one of the bases 0, i, j, k plus one of the three offsets
		fifth = j + secondOffset;
		sixth = firstOffset;
		seventh = k + firstOffset;
		eighth = i + thirdOffset;
		ninth = k + secondOffset;
		tenth = secondOffset;
		eleventh = i + secondOffset;
		twelfth = i + firstOffset;
		first = j + firstOffset;
		second = thirdOffset;
		third = k + thirdOffset;
		fourth = j + thirdOffset;
	}
}
