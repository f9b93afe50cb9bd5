/*
 * Interpolator that mixes plain linear interpolation with two circular easing curves split at
 * state. Below state the rising curve maps the first segment, and above it the falling curve maps
 * the rest. scale, the absolute value of value, sets how far the result moves from linear toward
 * the eased curve. The sign of value sets each curve's reversal. advance moves value and
 * smoothTowards moves state, each toward a clamped target.
 */
package unnamed;

public class SmoothedValue implements Interpolator {
	public float state;
	public float value;
	public float scale;
	public CircularEase riseFunction;
	public CircularEase fallFunction;

	public SmoothedValue(float s, float v) {
		riseFunction = new CircularEase();
		fallFunction = new CircularEase();
		state = s;
		value = v;
		scale = MathUtil2.absFloat(v);
		riseFunction.setReversed(v > 0);
		fallFunction.setReversed(v < 0);
	}

	public SmoothedValue() {
		this(0.5f, 1f);
	}

	public float apply(float input, float output, float value) {
		// With the defaults, apply(0, 10, 0.25) gives x = 2.5 and y = 5. Since scale is 1, the
		// result equals the rising curve's output on 0 to 5 at 0.5; with scale 0 it would stay
		// 2.5.
		float x = input+(output-input)*value;
		if (value<state) {
			float y = input+(output-input)*state;
			float d = riseFunction.apply(input, y, value/state);
			return x+(d-x)*scale;
		} else {
			float y = input+(output-input)*state;
			float d = fallFunction.apply(y, output, (value-state)/(1-state));
			return x+(d-x)*scale;
		}
	}

	public void advance(float dest, float factor) {
		// The target is clamped to [-1, 1]. For example, from value 1, advance(-1, 0.5) gives 0,
		// which makes scale 0 and apply purely linear.
		value += (MathUtil2.clampFloat(dest, -1f, 1f)-value)*factor;
		scale = MathUtil2.absFloat(value);
		riseFunction.setReversed(value > 0);
		fallFunction.setReversed(value < 0);
	}

	public void smoothTowards(float dest, float factor) {
		// State is kept inside [0, 1] by clamping the target before the partial step.
		dest = MathUtil2.clamp01(dest);

		state += (dest-state)*factor;
	}
}
