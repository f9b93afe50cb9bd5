package unnamed;

public interface ShortFieldAccessor {
	
    /** Return the width of the field.
     * @return the width of the field
     */
    short getWidth();

    /** Return the height of the field.
     * @return the height of the field
     */
    short getHeight();
    
    /**
     * Returns the depth of the field.
     * 
     * @return the depth
     */
    int getDepth();
    
    /**
     * Sets the new width of the field.
     * 
     * @param w the width
     */
    void setWidth(short w);
    
    /**
     * Sets the new height of the field.
     * 
     * @param h the height
     */
    void setHeight(short h);
    
    /**
     * Sets the depth of the field.
     * 
     * @param d the depth
     */
    void setDepth(int d);
}
