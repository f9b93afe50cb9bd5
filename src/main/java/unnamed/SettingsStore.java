/*
 * Declares a mutable settings contract of getters and setters over boolean, byte, short, int and
 * String values, together with shared byte and short constants. As interface fields, those
 * constants are implicitly public static final.
 */
package unnamed;

public interface SettingsStore
{

    byte MODE_B = 2;

    short LIMIT_E = 400;

    byte LEVEL_I = 33;

    byte FLAG_C = 1;

    byte ZERO_A = 0;

    short MIN_F = 0;

    /**
     * 32767 is the largest value a short can hold, the same as Short.MAX_VALUE.
     */
    short MAX_J = 32767;

    byte STEP_L = 2;

    short UNIT_B = 1;
    
    byte NONE_L = 0;
    
    short LIMIT_F = 700;
    
    byte DEPTH_D = 34;
    
    short COUNT_E = 10;
    
    short INDEX_A = 2;
    
    byte DEFAULT_H = 1;

    boolean isEnabled();

    String getName();
    
    short getDepth();
    
    short getLimit();
    
    short getMaximum();
    
    short getCount();
    
    void setIndex(int index);

    void setLimit(short limit);
    
    void setMaximum(short maximum);
    
    int getMode();
    
    byte getLevel();
    
    void setCount(short count);
    
    void setEnabled(boolean enabled);
    
    void setLevel(byte level);
    
    boolean isFlagged();

    short getStep();

    void setStep(short step);
    
    void setFlagged(boolean flagged);
    
    void setName(String name);

    short getUnit();

    /**
     * Takes a byte, while getMode returns an int, which can represent any byte passed here.
     */
    void setMode(byte mode);

    void setUnit(short unit);
}
