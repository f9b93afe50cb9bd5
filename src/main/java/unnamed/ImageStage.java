package unnamed;

/**
 * A step that works on the processed image only.
 */
public abstract class ImageStage extends Filter2 {

    /**
     * Every stage of this kind is built for ImageKind.DEFAULT.
     */
    protected ImageStage() {
        super(ImageKind.DEFAULT);
    }
}
