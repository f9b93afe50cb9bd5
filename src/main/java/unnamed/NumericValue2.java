/*
 * NumberBase subclass that passes its number on with a fixed Integer 0 and false, with or without
 * a Context.
 */
package unnamed;

public class NumericValue2 extends NumberBase {
  private static final long SERIAL_ID = -7824848630829852237L;

  public NumericValue2(Context paramContext, Number paramNumber) {
    super(paramContext, paramNumber, Integer.valueOf(0), false);
  }

  public NumericValue2(Number paramNumber) {
    super(paramNumber, Integer.valueOf(0), false);
  }
}
