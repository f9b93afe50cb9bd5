package unnamed;

public interface StepIntegrator extends Timeline {    
    /**
     * Performs one step of the integration.
     * @param problem defines the differential equations
     * @param timeStart the initial time
     * @param yStart an array representing the initial state
     * @param timeStep an array representing the time gradations
     * @param timeEnd the final time
     * @param yEnd the result of integrating the equations
     * @param yDot the result of evaluating the equations
     */
    void step(StepState problem,
              double timeStart,
              double[] yStart,
              double[] timeStep,
              double timeEnd,
              double[] yEnd,
              double[] yDot)
                throws FormattedException3, FormattedException2;
}
