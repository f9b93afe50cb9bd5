/*
 * A Function whose value at x is function(x) plus filter(x); a FilterException from either
 * evaluation propagates to the caller.
 */
package unnamed;

public class SumFunction extends Function {
   public final Function function;
   public final Filter filter;

   public double evaluate(double x) throws FilterException {
      return this.function.evaluate(x) + this.filter.evaluate(x);
   }

   public SumFunction(Function function, Filter filter) {
      this.function = function;
      this.filter = filter;
   }
}
