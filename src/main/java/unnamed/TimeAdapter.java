/*
 * Converts java.sql.Time values to and from JSON strings through one shared SimpleDateFormat. A
 * JSON null reads as a null Time, and a null Time is written as a JSON null. FACTORY exposes a
 * TimeAdapterFactory for registering this adapter.
 */
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeAdapter extends TypeAdapter<Time> {
   public static final ConverterFactory FACTORY = new TimeAdapterFactory();
   /**
    * SimpleDateFormat is not thread-safe, so read and write are both synchronized on the adapter
    * to serialize use of this single instance.
    */
   private final DateFormat dateFormat = new SimpleDateFormat(ColorConverter.xorString(""));

   @Override
   public synchronized Time read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         try {
            // Only the millisecond value of the parsed Date is kept; a string the pattern rejects
            // is rethrown as a DateParseException.
            Date date = this.dateFormat.parse(in.nextString());
            return new Time(date.getTime());
         } catch (ParseException e) {
            throw new DateParseException(e);
         }
      }
   }

   @Override
   public synchronized void write(JsonWriter out, Time value) throws IOException {
      out.value(value == null ? null : this.dateFormat.format(value));
   }
}
