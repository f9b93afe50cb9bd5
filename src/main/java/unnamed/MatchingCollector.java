/*
 * Accumulator whose collect first resets and then adds each source item whose side of the plane,
 * classified with tolerance eps, equals the wanted PlaneSide. The shorter constructor uses an eps
 * of 0.0001.
 */
package unnamed;

public class MatchingCollector extends Accumulator {

	@Override
	public Accumulator collect() {
		reset();
		for (IndexedWrapper wrapper : source.getItems()) {
			if (matcher.classify(wrapper, eps) == test) {
				results.add(wrapper);
			}
		}
		return this;
	}

	public MatchingCollector(TabPainterA target, Plane filter, PlaneSide test, float eps) {
		super(target);
		this.matcher = filter;
		this.test = test;
		this.eps = eps;
	}

	public Plane matcher;
	public PlaneSide test;
	public float eps;

	public MatchingCollector(TabPainterA target, Plane filter, PlaneSide test) {
		this(target, filter, test, 0.0001F);
	}
}
