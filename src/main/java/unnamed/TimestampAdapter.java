/*
 * Adapts Timestamp values for JSON by wrapping an adapter that handles Date. Writing hands the
 * Timestamp to the delegate unchanged. Reading turns the delegate's Date into a Timestamp with the
 * same millisecond time, and null stays null.
 */
package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends TypeAdapter<Timestamp> {
    public final TimestampAdapterFactory factory;
    public final TypeAdapter delegate;

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        this.delegate.write(out, value);
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date)this.delegate.read(in);
        return date != null?new Timestamp(date.getTime()):null;
    }

    public TimestampAdapter(TimestampAdapterFactory factory, TypeAdapter delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }
}
