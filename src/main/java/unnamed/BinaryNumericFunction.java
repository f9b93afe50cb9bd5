/*
 * Evaluates a two-argument numeric function over expression entries. evaluateBinary turns both
 * operands into doubles, passes them to the subclass's apply, checks that the result is finite and
 * wraps it as a constant.
 */
package unnamed;

public abstract class BinaryNumericFunction extends BaseComparison {
   public abstract double apply(double left, double right) throws ParseFailure;

   public FileEntry evaluateBinary(int pos, int limit, FileEntry left, FileEntry right) {
      double result;
      try {
         result = this.apply(AbstractFunction.evaluateDouble(left, pos, limit), AbstractFunction.evaluateDouble(right, pos, limit));
         AbstractFunction.checkFinite(result);
      } catch (ParseFailure failure) {
         return failure.getErrorCode();
      }
      return new ConstantExpression(result);
   }
}
