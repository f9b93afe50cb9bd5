package unnamed;

public interface Coordinates2D extends DoubleFunction {

	//---------------------------------------------------------------
	
	/**
	 * @return x-coordinate
	 */
	double getX();
	
	//---------------------------------------------------------------
	
	/**
	 * Sets x-coordinate.
	 * 
	 * @param x value to set
	 */
	@Deprecated
	void setX(double x);
	
	//---------------------------------------------------------------
	
	/**
	 * @return y-coordinate
	 */
	double getY();
	
	//---------------------------------------------------------------
	
	/**
	 * Sets y-coordinate.
	 * 
	 * @param y value to set
	 */
	@Deprecated
	void setY(double y);
	
	//---------------------------------------------------------------
	
}
