package unnamed;

/**
 * Interface for a transform that works on a region and has an adjustable level.
 */
public interface PixelTransform 
{
	/**
	 * Performs the transform on the given region.
	 * @param startX the left x-coordinate
	 * @param startY the top y-coordinate
	 * @param width the width of the region
	 * @param height the height of the region
	 * @param providedBufferWidth the width of the provided buffer
	 * @param providedBufferHeight the height of the provided buffer
	 */
	public void transform(int startX, int startY, int width, int height, int providedBufferWidth, int providedBufferHeight);

	/**
	 * Changes the level parameter.
	 * @param coordX the horizontal position
	 * @param coordY the vertical position
	 * @param level the change to apply
	 * @throws LevelException if the level cannot be applied
	 */
	public void setLevel(int coordX, int coordY, double level) throws LevelException;

	/**
	 * Get the current level.
	 * @return the level value
	 */
	public double getLevel();
}
