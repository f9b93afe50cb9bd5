package unnamed;

import javax.imageio.stream.ImageInputStream;

/**
 * The input a reader provider looks at to tell whether it can decode a stream.
 */
public class StreamInput extends ImageInputWrapper {

    /**
     * Only hands the stream to ImageInputWrapper.
     */
    public StreamInput(final ImageInputStream stream) {
        super(stream);
    }
}
