package unnamed;

import java.util.Calendar;

/**
 * A data-only-class to keep the date values of a date stamp.
 */
public final class DateStamp {

  /**
   * Short style constant.
   */
  public static final int STYLE_SHORT = 1;

  /**
   * Long style constant.
   */
  public static final int STYLE_LONG = 2;

  /**
   * The date's year.
   */
  public final int year;

  /**
   * The date's month, starting at 1.
   */
  public final int month;

  /**
   * The date's day of the month.
   */
  public final int day;

  /**
   * The date's time in milliseconds.
   */
  public long timeMillis;

  /**
   * This constructor builds the data of the date stamp.
   * @param create The date stamp's source.
   */
  public DateStamp(final Calendar create) {
    year = create.get(Calendar.YEAR);
    month = create.get(Calendar.MONTH) + 1;
    day = create.get(Calendar.DATE);    
    timeMillis = create.getTimeInMillis();
  }

  
}
