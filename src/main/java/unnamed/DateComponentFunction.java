/*
 * Extracts a year, month or day of month from a serial day number. map resolves the argument,
 * converts it to an int and answers negatives with MarkerType2.WIDE; extractComponent then reads
 * the field from a GregorianCalendar. The static block builds three shared instances, each fixed
 * to one Calendar field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Used for the DAY, MONTH and YEAR functions.
 */
public final class DateComponentFunction extends VarargsFunction {

  /**
   * The YEAR function.
   */
  public static final TileCombiner YEAR;
  /**
   * The MONTH function.
   */
  public static final TileCombiner MONTH;
  /**
   * The DAY function.
   */
  public static final TileCombiner DAY_OF_MONTH;

  private final int calendarField;
  /**
   * Set only for MONTH: Calendar.MONTH gives 0 for January, so one is added.
   */
  private final boolean zeroBased;

  static {
    YEAR = new DateComponentFunction(Calendar.YEAR, false);
    MONTH = new DateComponentFunction(Calendar.MONTH, true);
    DAY_OF_MONTH = new DateComponentFunction(Calendar.DAY_OF_MONTH,
        false);
  }

  /**
   * @param calendarField the calendar field
   * @param zeroBased whether the calendar field counts from zero
   */
  private DateComponentFunction(final int calendarField,
      final boolean zeroBased) {
    this.calendarField = calendarField;
    this.zeroBased = zeroBased;
  }

  @Override
  public FileEntry map(final int x, final int y, final FileEntry entry) {
    final int i;
    try {
      final FileEntry e2 = ScriptConversions.getValueOf(entry, x, y);
      // A ParseFailure while resolving or converting returns its error code as the result.
      i = ScriptConversions.toInt32(e2);
    } catch (final ParseFailure parseFailure) {
      return parseFailure.getErrorCode();
    }

    if (i < 0) {
      return MarkerType2.WIDE;
    } else {
      return new ConstantExpression(extractComponent(i));
    }
  }

  private int extractComponent(final int d) {
    // Day 0 is answered without a calendar: year 1900, month 1, day 0.
    if (d == 0) {
      switch (this.calendarField) {
        case Calendar.YEAR:
          return 1900;

        case Calendar.MONTH:
          return 1;

        case Calendar.DAY_OF_MONTH:
          return 0;

        default:
          throw new IllegalStateException(
              HittingSetGraph.message("")
                  + this.calendarField);
      }
    } else {
      // The field is read with a new GregorianCalendar, which uses the default time zone.
      final Date date = CalendarHelper.toDate(d, false);
      final Calendar cal = new GregorianCalendar();
      cal.setTime(date);

      final int r = cal.get(this.calendarField);
      // For example, a March date reads MONTH as 2 and returns 3.
      return this.zeroBased ? r + 1 : r;
    }
  }
}
