package unnamed;

import java.awt.Point;

/**
 * What the main header of a codestream tells about the image: its size and
 * origin on the canvas, the tiling, the components' subsampling and the
 * origin of the code-block partition.
 */
public interface ImageSource2 {

    /**
     * The component arguments below index these components.
     */
    int getComponentCount();

    /** The image width and height on the canvas. */
    int getWidth();

    /**
     * Height of the image on the canvas, paired with getWidth.
     */
    int getImageHeight();

    /** The image origin on the canvas. */
    int getOriginX();

    /**
     * Vertical counterpart of getOriginX.
     */
    int getOriginY();

    /** The origin of the tiling, in p if not null. */
    Point getTileOrigin(Point p);

    /** The nominal tile width and height. */
    int getLayers();

    /**
     * Vertical step, paired with the tile value above.
     */
    int getTileStepY();

    int getSubsamplingX(int component);

    /**
     * Vertical counterpart of getSubsamplingX for the same component.
     */
    int getSubsamplingY(int component);

    /** The horizontal and vertical origin of the code-block partition. */
    int getBlockSize();

    int getHeight();

    /** The width and height of the largest component. */
    int getTotalWidth();

    /**
     * Paired with getTotalWidth.
     */
    int getTotalHeight();

    /** Whether the precinct partition is used. */
    boolean usesPrecincts();
}
