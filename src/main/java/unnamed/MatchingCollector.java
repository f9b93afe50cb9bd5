package unnamed;

public class MatchingCollector extends Accumulator {

	@Override
	public Accumulator filterAll() {
		reset();
		for (IndexedWrapper wrapper : target.getItems()) {
			if (matcher.classify(wrapper, eps) == test) {
				results.add(wrapper);
			}
		}
		return this;
	}

	public MatchingCollector(TabPainterA target, Plane filter, Classification test, float eps) {
		super(target);
		this.matcher = filter;
		this.test = test;
		this.eps = eps;
	}

	public Plane matcher;
	public Classification test;
	public float eps;

	public MatchingCollector(TabPainterA target, Plane filter, Classification test) {
		this(target, filter, test, 0.0001F);
	}
}
