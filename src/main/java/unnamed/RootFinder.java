/*
 * Declares the contract for a root solver: an initial guess and an absolute accuracy that can be
 * set and read, a result read after solving, and a reset. It offers four deprecated solve
 * variants, which take an interval, an optional starting guess and, in two of them, an explicit
 * Filter; each declares BracketException and FilterException.
 */
package unnamed;

/**
 * Interface for a root-finding method.
 */
public interface RootFinder extends RunningStatistics2 {
    
    void setInitialGuess(double d);
    
    double getInitialGuess();
    
    @Deprecated
    double solve(double min,
                 double max,
                 double guess) throws BracketException,
            FilterException,
            IllegalArgumentException;
    
    @Deprecated
    double solveWithBounds(Filter f,
                          double min,
                          double max,
                          double guess) throws BracketException,
            FilterException,
            IllegalArgumentException;
    
    double getResult();
    
    @Deprecated
    double solveWithStart(Filter f,
                           double min,
                           double max) throws BracketException,
            FilterException;
    
    void reset();
    
    double getAbsoluteAccuracy();

    void setAbsoluteAccuracy(double accuracy);
    
    @Deprecated
    double solveInterval(double min,
                         double max) throws BracketException,
            FilterException;
}
