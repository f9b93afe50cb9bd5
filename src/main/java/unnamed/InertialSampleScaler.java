/*
 * Filter whose prepare step sets the input's red, green and blue scales from fixed-point factors
 * held in the input's ScaleMetadata.
 */
package unnamed;

import javax.annotation.Nonnull;

public class InertialSampleScaler extends Filter2 {

    private static final Logger logger = createLogger(InertialSampleScaler.class);

    public void prepare(@Nonnull final EvalInput input) {
        logger.debug(ScaleMessages.decodeString(""), input);
        final ScaleMetadata metadata = (ScaleMetadata) input.getMetadata().getSource();
        final short[] components = metadata.getScaleFactors();
        // Factors are in units of 1/1024, so 1024 gives 1.0 and 512 gives 0.5. The factor array
        // needs at least four entries.
        final double scale = 1. / 1024;
        // component 2 is not used
        input.scaleRed(scale * components[0]);
        input.scaleGreen(scale * components[1]);
        input.scaleBlue(scale * components[3]);
    }

    public InertialSampleScaler() {
        super(ImageKind.DEFAULT);
    }
}
