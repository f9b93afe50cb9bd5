/*
 * Declares a settings record made of short-valued properties with getters and setters, boolean
 * flags, tag lookups, and copyFrom from another Setting or from a SettingsStore, plus forty-four
 * short constants.
 */
package unnamed;

public interface Setting {
  /**
   * getHeight is read-only through this interface, as are isVisible, getName, getMinimum, getTag
   * and getTagInfo. setWidth and setSelected have no matching getter here.
   */
  short getHeight();

  short getLevel();
  void setLevel(short value);
  void setFlagged(boolean value);
  boolean isVisible();
  void setEnabled(boolean value);

  short getTotal();

  void setCapacity(short value);

  void setUnit(short category);

  short getFlags();

  void setTotal(short value);

  short getUnit();
  void setStep(short value);

  short getCount();
  void setLimit(short value);

  void setOffset(short value);
  void setMode(short i);

  boolean isEnabled();

  short getIndex();
  short getOffset();
  void setIndex(short value);
  void setSpan(short value);
  short getMode();

  TagInfo getTag();

  void setPriority(short value);

  void setCount(short value);

  void setWidth(short switchBits);
  void setSelected( boolean value );

  short getSpan();
  TagInfo getTagInfo();

  short getCapacity();

  short getPriority();

  void setDepth(short ordinal);
  void setMaximum(short value);

  void setMaxValue(short value);

  String getName();

  boolean isFlagged();

  short getMaximum();

  /**
   * Java picks between the two copyFrom overloads at compile time, from the argument's static
   * type.
   */
  void copyFrom(SettingsStore otherRegistry);

  void copyFrom(Setting otherSetting);
  short getDepth();

  short getLimit();

  short getMinimum();

  short getStep();

  short getMaxValue();

  /**
   * The constants reuse values: together they cover 0 through 18, each value at least once, and up
   * to four names share a value. For example, OPTION_1, OPTION_7, OPTION_11 and OPTION_43 are all
   * 0, so a stored short cannot tell them apart.
   */
  public static final short OPTION_1 = 0;
  public static final short OPTION_2 = 3;
  public static final short OPTION_3 = 8;
  public static final short OPTION_4 = 14;
  public static final short OPTION_5 = 12;
  public static final short OPTION_6 = 10;
  public static final short OPTION_7 = 0;
  public static final short OPTION_8 = 1;
  public static final short OPTION_9 = 6;
  public static final short OPTION_10 = 11;
  public static final short OPTION_11 = 0;
  public static final short OPTION_12 = 1;
  public static final short OPTION_13 = 3;
  public static final short OPTION_14 = 15;
  public static final short OPTION_15 = 2;
  public static final short OPTION_16 = 7;
  public static final short OPTION_17 = 4;
  public static final short OPTION_18 = 18;
  public static final short OPTION_19 = 10;
  public static final short OPTION_20 = 16;
  public static final short OPTION_21 = 2;
  public static final short OPTION_22 = 17;
  public static final short OPTION_23 = 13;
  public static final short OPTION_24 = 6;
  public static final short OPTION_25 = 2;
  public static final short OPTION_26 = 5;
  public static final short OPTION_27 = 12;
  public static final short OPTION_28 = 1;
  public static final short OPTION_29 = 9;
  public static final short OPTION_30 = 9;
  public static final short OPTION_31 = 5;
  public static final short OPTION_32 = 2;
  public static final short OPTION_33 = 3;
  public static final short OPTION_34 = 7;
  public static final short OPTION_35 = 11;
  public static final short OPTION_36 = 8;
  public static final short OPTION_37 = 4;
  public static final short OPTION_38 = 4;
  public static final short OPTION_39 = 6;
  public static final short OPTION_40 = 3;
  public static final short OPTION_41 = 1;
  public static final short OPTION_42 = 13;
  public static final short OPTION_43 = 0;
  public static final short OPTION_44 = 5;
}
