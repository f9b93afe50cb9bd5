/*
 * Exposes a StepState of dimension n as an OdeSystem of dimension 2n. derivatives splits the input
 * into two halves of n, hands them with a third scratch array to the stepper, and packs the
 * stepper's second and third arrays back as the two halves of the output.
 */
package unnamed;

public class DoubleStateSystem implements OdeSystem {
   private final StepState stepper;
   private final int dimension;
   /**
    * These scratch arrays are reused on every call, so concurrent calls on one instance would
    * overwrite each other's data.
    */
   private final double[] inputState;
   private final double[] outputState;
   private final double[] extraState;

   public void derivatives(double time, double[] input, double[] output) throws FormattedException3 {
      System.arraycopy(input, 0, this.inputState, 0, this.dimension);
      System.arraycopy(input, this.dimension, this.outputState, 0, this.dimension);
      this.stepper.step(time, this.inputState, this.outputState, this.extraState);
      System.arraycopy(this.outputState, 0, output, 0, this.dimension);
      System.arraycopy(this.extraState, 0, output, this.dimension, this.dimension);
   }

   public DoubleStateSystem(StepState stepper) {
      this.stepper = stepper;
      this.dimension = stepper.getDimension();
      this.inputState = new double[this.dimension];
      this.outputState = new double[this.dimension];
      this.extraState = new double[this.dimension];
   }

   public int dimension() {
      return 2 * this.dimension;
   }
}
