/*
 * Offers a DateTypeAdapter only when the raw type is exactly Date; subclasses and all other types
 * get null.
 */
package unnamed;

import java.util.Date;

/**
 * Gives the adapter of {@link Date}.
 */
public final class DateAdapterFactory implements ConverterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
    return type.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
  }
}
