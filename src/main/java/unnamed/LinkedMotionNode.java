/*
 * Wave whose step size is pushed on each call by a child wave; the child also follows this node's
 * reset, start and stop.
 */
package unnamed;

public class LinkedMotionNode extends Wave {
   public Wave child;

   public LinkedMotionNode(float val, float freq, float min, float max) {
      // When no child is given, it defaults to a FixedFloat built with zero.
      this(val, freq, min, max, new FixedFloat(0.0F));
   }

   // the child's value modulates this node's step
   @Override
   public float nextValue() {
      // The value is computed from the current phase before the step changes, so this call's
      // result does not depend on the child; the child advances exactly once per call.
      this.value = (float)(Math.sin(this.phase) * this.amplitude) + this.offset;
      this.setStep(this.speed + this.child.nextValue());
      return this.value;
   }

   public LinkedMotionNode(float val, float freq, Wave child) {
      super(val, freq);
      this.child = child;
   }

   public LinkedMotionNode(float val, float freq, float min, float max, Wave child) {
      super(val, freq, min, max);
      this.child = child;
   }

   @Override
   public void reset() {
      super.reset();
      this.child.reset();
   }

   @Override
   public void start() {
      super.start();
      this.child.start();
   }

   @Override
   public void stop() {
      super.stop();
      this.child.stop();
   }
}
