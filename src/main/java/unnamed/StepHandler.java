package unnamed;

/**
 * Receives steps one at a time and can be reset.
 */
public interface StepHandler {
    
    void handleStep(Copyable state,
                    boolean isLast) throws FormattedException3;
    
    boolean isFinished();
    
    void reset();
}
