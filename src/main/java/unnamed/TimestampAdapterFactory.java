/*
 * Gives Gson an adapter only for java.sql.Timestamp, built on the Gson instance's Date adapter;
 * other types get null so other factories are tried.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements ConverterFactory {
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
    if (type.getRawType() != Timestamp.class) {
      return null; // this class only serializes 'Timestamp' types
    }
    TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
    return (TypeAdapter<T>) new TimestampAdapter(this, dateTypeAdapter);
  }
}
