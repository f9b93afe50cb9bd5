/*
 * Turns the first four segment samples into one gray value by integer averaging, so 1, 2, 3, 4
 * gives 2, repeated over three channels.
 */
package unnamed;

public class GrayscaleMapper extends ValueFunction {

	@Override
	public double getMaxValue(EvalInput input) {
		return 4095;
	}

	@Override
	public int[] getChannelValues(EvalInput input) {
		LazyMetadataSegment segment = (LazyMetadataSegment) input.getMetadata().getSegment();
		int[] values = segment.getSamples();
		int value = (values[0] + values[1] + values[2] + values[3]) / 4;
		return new int[] { value, value, value };
	}
}
