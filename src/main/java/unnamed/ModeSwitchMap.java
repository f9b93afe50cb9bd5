/*
 * Maps each Mode ordinal to a case number: PRIMARY 1, SECONDARY 2, TERTIARY 3. Each entry is
 * guarded, so a missing constant leaves its slot at 0.
 */
package unnamed;

public class ModeSwitchMap {
  public static final int[] $SwitchMap$unnamed$Mode = new int[Mode.values().length];

  static {
    try {
      $SwitchMap$unnamed$Mode[Mode.PRIMARY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$Mode[Mode.SECONDARY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$Mode[Mode.TERTIARY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
