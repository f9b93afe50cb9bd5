/*
 * Provides lookup-table sine and cosine. The constructor samples Math.sin at a fixed degree step
 * over one full turn. sin and cos map a radian angle to a table index by truncation, and cos
 * reuses the same table shifted by a quarter turn. getInstance builds one shared table at the
 * default quarter-degree step on first use.
 */
package unnamed;

public final class TrigTable
{
  private final float[] table;
  private final int size;
  public static final float DEFAULT_STEP_DEGREES = 0.25F;
  private final float scale;
  private final int quarterSize;
  private static TrigTable instance;
  private final float stepDegrees;
  private final float stepRadians;

  public float[] getTable()
  {
    return this.table;
  }

  public TrigTable()
  {
    this(DEFAULT_STEP_DEGREES);
  }
  
  // XORs characters from the end, alternating two keys
  public static String unscramble(Object paramObject1) {
    int i = 4 << 4 ^ 5 << 1;
    String str = (String)paramObject1;
    paramObject1 = str;
    int k = str.length();
    char[] arrayOfChar = new char[k];
    
    int m = 5 << 4;
    int j = k - 1;
    int n = 2 << 3;
    
    while (j >= 0) {
      int i1 = j--;
      arrayOfChar[i1] = ((char)(((String)paramObject1).charAt(i1) ^ n));
      
      if (j < 0) break;
      int i2 = j--;
      arrayOfChar[i2] = ((char)(((String)paramObject1).charAt(i2) ^ m));
    }
    
    return new String(arrayOfChar);
  }

  public final float sin(float paramFloat)
  {
    while (paramFloat < 0.0F) {
      paramFloat += 6.2831855F;
    }
    // Negative angles are raised by 2π until non-negative, and the index is trunc(x·scale) mod
    // size. For example, a 0.25° step gives a scale of about 229.18, so x = 1.0 reads index 229,
    // the sample at 57.25°.
    return this.table[((int)(paramFloat * this.scale) % this.size)];
  }

  public final float cos(float paramFloat)
  {
    while (paramFloat < 0.0F) {
      paramFloat += 6.2831855F;
    }
    // quarterSize entries span 90°, so cos(x) reads sin(x + 90°); with 1440 entries the shift is
    // 360.
    return this.table[((int)(paramFloat * this.scale) + this.quarterSize) % this.size];
  }

  public TrigTable(float paramFloat)
  {
    this.stepDegrees = paramFloat;
    // Sample count for 360°, truncated: a 0.25° step gives 1440, and a step that does not divide
    // 360 drops the remainder.
    this.size = ((int)(360.0F / paramFloat));
    this.quarterSize = (this.size >> 2);
    this.stepRadians = (paramFloat * 0.017453292F);
    // Degrees per radian divided by the step, which turns an angle in radians straight into a
    // table index.
    this.scale = (57.29578F / paramFloat);
    this.table = new float[this.size];
    for (int i = 0; i < this.size; i++) {
      this.table[i] = ((float)Math.sin(i * this.stepRadians));
    }
  }
  
  public float getStepDegrees() {
    return this.stepDegrees;
  }
  
  public int getSize() {
    return this.size;
  }

  public static final TrigTable getInstance()
  {
    // The table is built at 0.25° on the first call and the same instance is returned afterwards.
    if (instance == null) {
      instance = new TrigTable();
    }
    return instance;
  }

  public static String decode(String s) {
    return s;
  }
}
