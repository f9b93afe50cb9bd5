package unnamed;

/**
 * Abstract function of a single settable parameter, holding an evaluation limit.
 */
public abstract class CountedFunction {
    
    private int maxEvaluations;
    
    public void setMaxEvaluations(int maxEvaluations) {
        this.maxEvaluations = maxEvaluations;
    }
    
    public abstract double getValue();
    
    public int getMaxEvaluations() {
        return maxEvaluations;
    }
    
    public abstract void setParameter(double parameter);
}
