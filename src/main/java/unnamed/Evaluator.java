package unnamed;

public interface Evaluator {
    EvaluatedPoint evaluate(final Objective2 p0, final Bounds p1, final double[] p2) throws TooManyEvaluationsException, OptimizationException2, IllegalArgumentException;
    
    int getRows();
    
    int getColumns();
    
    int getSize();
    
    void setRows(final int p0);
    
    int getCapacity();
    
    void copyFrom(final OptimizerTarget p0);
    
    OptimizerTarget copy();
    
    int getParent();
    
    void setColumns(final int p0);
}
