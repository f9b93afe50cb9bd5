package unnamed;

/**
 * This predicate returns true if all corresponding coordinates of both
 * edges are either within specified relative or absolute tolerance level.
 */
public class ToleranceComparator implements BoundsPredicate {
   private final double relativeTolerance;
   private final double absoluteTolerance;
   private static final double defaultEpsilon = 1.1102230246251565e-14;

   /**
    * Default absolute tolerance; differences not above it are
    * considered equal.
    */
   private static final double defaultAbsoluteTolerance = 2.2250738585072014e-306;

   public boolean test(final int dim, final Edge ea, final Edge eb) {
      final double[] a = ea.coordinates();
      final double[] b = eb.coordinates();

      for (int i=0; i<a.length; i++) {
         double diff = MathUtil4.abs(a[i]-b[i]);
         double relative = MathUtil4.max(MathUtil4.abs(a[i]), MathUtil4.abs(b[i]));
         if (diff > relative * relativeTolerance  && diff>absoluteTolerance)
            return false;
      }
      return true;
   }

   public ToleranceComparator(double relative, double absolute) {
      this.relativeTolerance = relative;
      this.absoluteTolerance = absolute;
   }

   public ToleranceComparator() {
      this.relativeTolerance = defaultEpsilon;
      this.absoluteTolerance = defaultAbsoluteTolerance;
   }
}
