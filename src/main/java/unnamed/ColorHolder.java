package unnamed;

import java.awt.Color;

/**
 * Interface for classes that hold a color.
 */
public interface ColorHolder {
    
    /**
     * Get the color.
     * @return the color.
     */
    Color getColor();
    
    /**
     * Set the color.
     * @param color the color.
     */
    void setColor(Color color);
}
