/*
 * Base for planners that cap how many steps one run may take. plan stores its inputs in shared
 * fields, resets the step counter and calls doRun, whose steps are expected to call countStep.
 */
package unnamed;

import java.util.Collection;

public abstract class CountLimitedRunner implements Planner {
   public static final int DEFAULT_LIMIT = 100;
   private int count;
   public Collection<DebugStringsD> items;
   private int capacity;
   public PlanOptions target;
   public OffsetFunction context;
   public boolean enabled;

   /**
    * Throws once the count passes the capacity: with the default of 100, steps 1 to 100 pass and
    * step 101 throws.
    */
   public void countStep() throws ConvergenceException {
      ++this.count;
      if (this.count > this.capacity) {
         throw new ConvergenceException(new MaxIterationsException(this.capacity));
      }
   }

   public int getCapacity() {
      return this.capacity;
   }

   public void setCapacity(int capacity) {
      this.capacity = capacity;
   }

   public Edge plan(OffsetFunction context, Collection<DebugStringsD> items, PlanOptions target, boolean enabled) throws ConvergenceException {
      this.context = context;
      this.items = items;
      this.target = target;
      this.enabled = enabled;
      // Resetting here lets one runner plan again without earlier counts carrying over.
      this.count = 0;
      return this.doRun();
   }

   /**
    * Returns the steps taken in the current or last run, not the capacity.
    */
   public int getSize() {
      return this.count;
   }

   public abstract Edge doRun() throws ConvergenceException;

   public CountLimitedRunner() {
      this.setCapacity(100);
   }
}
