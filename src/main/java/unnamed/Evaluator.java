/*
 * Declares an evaluation step that yields an Edge from a vector view, plan options and a double
 * array. It also has getters and setters for row, column, size and capacity values, and copy
 * operations on a BoundsPredicate.
 */
package unnamed;

public interface Evaluator {
    Edge evaluate(final IndexedVectorView p0, final PlanOptions p1, final double[] p2) throws FilterException, ConvergenceException, IllegalArgumentException;
    
    int getRows();
    
    int getColumns();
    
    int getSize();
    
    void setRows(final int p0);
    
    int getCapacity();
    
    void copyFrom(final BoundsPredicate p0);
    
    BoundsPredicate copy();
    
    int getParent();
    
    void setColumns(final int p0);
}
