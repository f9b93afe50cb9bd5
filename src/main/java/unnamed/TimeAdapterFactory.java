/*
 * Gives a new TimeAdapter only when the raw type is exactly java.sql.Time; every other type,
 * subclasses included, gets null.
 */
package unnamed;

import java.sql.Time;

/**
 * Gives the adapter of {@link Time}.
 */
public final class TimeAdapterFactory implements ConverterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
    return type.getRawType() == Time.class ? (TypeAdapter<T>) new TimeAdapter() : null;
  }
}
