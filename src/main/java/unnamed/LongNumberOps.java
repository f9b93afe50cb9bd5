/*
 * Long arithmetic for Number values. Each operation reduces both operands with longValue, so
 * fractions are dropped, results wrap on overflow, and division or modulo by zero throws
 * ArithmeticException.
 */
package unnamed;

public final class LongNumberOps extends Arithmetic {
   @Override
   public Number add(Number func1, Number func2) {
      return new Long(func1.longValue() + func2.longValue());
   }

   @Override
   public Number mod(Number num, Number denominator) {
      return new Long(num.longValue() % denominator.longValue());
   }

   @Override
   public Number subtract(Number arg, Number func) {
      return new Long(arg.longValue() - func.longValue());
   }

   @Override
   public boolean supports(Object a, Object b) {
      // Chosen when either operand is a Long, even if the other one is a Double.
      return a instanceof Long || b instanceof Long;
   }

   @Override
   public Number parse(String str) {
      // Throws NumberFormatException for text that is not a decimal long, such as 1.5.
      return new Long(str);
   }

   @Override
   public Number toDouble(Number i) {
      // Returns a Long unchanged; any other Number is truncated, so 2.9 becomes 2.
      return (Number)(i instanceof Long ? i : new Long(i.longValue()));
   }

   @Override
   public Number divide(Number numerator, Number denominator) {
      return new Long(numerator.longValue() / denominator.longValue());
   }

   @Override
   public Number multiply(Number i, Number j) {
      return new Long(i.longValue() * j.longValue());
   }
}
