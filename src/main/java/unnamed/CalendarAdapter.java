package unnamed;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Writes a {@link Calendar} as an ISO 8601 date and time with its zone
 * offset, and reads one back into a {@link GregorianCalendar}.
 */
public class CalendarAdapter extends TypeAdapter<Calendar> {
  @Override
  public Calendar read(JsonReader in) throws IOException {
    // A JSON null must be consumed here, or the reader would stay on it; it reads as a null
    // Calendar.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String text = in.nextString();
    try {
      // Only the parsed instant is kept; the calendar takes the default zone, not the offset in
      // the text.
      Calendar calendar = new GregorianCalendar();
      calendar.setTime(Iso8601Util.parse(text, new ParsePosition(0)));
      return calendar;
    } catch (ParseException e) {
      throw new DateParseException(text, e);
    }
  }

  @Override
  public void write(JsonWriter out, Calendar value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    // Written in the calendar's own zone, so that zone's offset appears in the text.
    out.value(Iso8601Util.format(value.getTime(), true, value.getTimeZone()));
  }
}
