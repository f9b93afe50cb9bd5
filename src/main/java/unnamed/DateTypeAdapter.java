/*
 * Converts Date values to and from JSON strings. Writing always uses the first format in the list,
 * while reading tries every format in list order and then falls back to Iso8601Util.parse from
 * position 0. A DateParseException is thrown only when all of them fail, and a JSON null maps to a
 * null Date either way.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date>{
	public static final ConverterFactory FACTORY=new DateAdapterFactory();
	/**
	 * Filled only by the constructor, and the order matters: index 0 is the output format, and
	 * earlier entries win when parsing.
	 */
	private final List<DateFormat>format=new ArrayList<DateFormat>();

	@Override
	public Date read(JsonReader in) throws IOException{
		if(in.peek()==JsonToken.NULL){
			in.nextNull();
			return null;
		}
		return parseDate(in.nextString());
	}

	@Override
	public synchronized void write(JsonWriter out,Date value)throws IOException{
		if (value == null) {
			out.nullValue();
			return;
		}
		String formatted=format.get(0).format(value);
		out.value(formatted);
	}

	/**
	 * Synchronized together with write because DateFormat instances keep mutable parse state and
	 * are not safe to share between threads.
	 */
	private synchronized Date parseDate(String date){
		for (DateFormat dateFormat : format) {
			try {
				return dateFormat.parse(date);
			} catch (ParseException ignored) {
			}
		}
		try {
			return Iso8601Util.parse(date, new ParsePosition(0));
		} catch (ParseException e) {
			throw new DateParseException(date, e);
		}
	}

	public DateTypeAdapter(){
		// Style 2 is DateFormat.MEDIUM for both date and time. The US-locale format is always
		// first, so written output never depends on the default locale.
		format.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
		if (!Locale.getDefault().equals(Locale.US)) {
			format.add(DateFormat.getDateTimeInstance(2, 2));
		}
		if (PlatformInfo.isRecentVersion()) {
			format.add(DateFormats.createDateTimeFormat(2, 2));
		}
	}
}
