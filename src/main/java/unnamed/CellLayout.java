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

	private int first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth;

	@Override
	protected int[] roleOffsets() {
		// first component measured below left, second on the other diagonal, third above right
		return new int[] {twelfth, tenth, ninth, fourth, seventh, sixth, first, eleventh, fifth, second, third, eighth};
	}
}
