package unnamed;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * One step of an image processing pipeline. The pipeline first lets every
 * step prepare itself, then runs each step over the image (for the kinds of
 * image the step supports), or, where only the metadata is read, over the
 * metadata. A step does nothing in a phase it does not override.
 */
public abstract class Filter2 {

    @Nonnull
    private final Set<ImageKind> kinds;

    /**
     * @param kinds the kinds of image the step works on
     */
    protected Filter2(@Nonnull final ImageKind... kinds) {
        // EnumSet.copyOf throws on an empty collection, so no kinds gives an empty set. Such a
        // step supports no kind.
        this.kinds = kinds.length == 0 ? EnumSet.noneOf(ImageKind.class) : EnumSet.copyOf(Arrays.asList(kinds));
    }

    /** Whether the step works on images of that kind. */
    public boolean supports(@Nonnull final ImageKind kind) {
        // Null gives false.
        return kinds.contains(kind);
    }

    /** Called for every step before any works on the image or metadata. */
    public void prepare(@Nonnull final EvalInput input) throws Exception {
    }

    /** Works on the image. */
    public void processImage(@Nonnull final EvalInput input) throws Exception {
    }

    /** Works on the metadata, where no image is read. */
    public void processMetadata(@Nonnull final EvalInput input) throws Exception {
    }

    @Nonnull
    protected static Logger createLogger(@Nonnull final Class<?> type) {
        // A logger named after the class.
        return Logger.getLogger(type.getName());
    }

    @Nonnull
    protected static Logger getLogger(@Nonnull final Class<?> type) {
        // Same as createLogger.
        return createLogger(type);
    }

    @Nonnull
    protected static Logger loggerFor(@Nonnull final Class<?> type) {
        // Same as createLogger.
        return createLogger(type);
    }
}
