package unnamed;

/**
 * A property with an order and a weight attribute.
 */
public interface ScalarProperty extends Property2 {
    
    /**
     * Returns the order attribute of this property
     * @return the order attribute
     */
    int getOrder();
    
    /**
     * Sets the order attribute of this property.
     * @param order the order attribute
     * @deprecated
     */
    @Deprecated
    void setIndex(int order);
    
    /**
     * Returns the weight attribute of this property.
     * @return the weight attribute
     */
    double getWeight();
    
    /**
     * Sets the weight attribute of this property.
     * @param weight the weight attribute
     * @deprecated
     */
    @Deprecated
    void setWeight(double weight);
}
