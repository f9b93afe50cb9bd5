/*
 * Converts values between String and common boxed numeric, character and boolean types, and
 * between Integer and Boolean, through one shared converter per type created in the static block.
 * convertValue picks the converter from the value's runtime class and the requested class: decode
 * goes from the typed value toward String, encode from a String toward the typed value.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class StringConverter<S, T> {

    public static final StringConverter shortConverter;
    public static final StringConverter integerConverter;
    public static final StringConverter longConverter;
    public static final StringConverter floatConverter;
    public static final StringConverter doubleConverter;
    public static final StringConverter characterConverter;
    public static final StringConverter bigDecimalConverter;
    public static final StringConverter booleanConverter;
    public static final StringConverter booleanIntConverter;
    public static final StringConverter bigIntegerConverter;
    public static final StringConverter byteConverter;

    public abstract T decode(S props);

    public abstract S encode(T props);

    /**
     * Classes are compared with ==, so a primitive request such as int.class matches nothing and
     * the value comes back unchanged; a value already of the requested class, or any pair without
     * a converter, is also returned as is, and a null value throws NullPointerException at
     * getClass.
     */
    public static final Object convertValue(Object value, Class<?> inputType) {
        Class<?> type = value.getClass();

        if (type == inputType) return value;

        if (inputType == String.class) {
            if (type == Byte.class) return byteConverter.decode(value);
            if (type == Short.class) return shortConverter.decode(value);
            if (type == Integer.class) return integerConverter.decode(value);
            if (type == Long.class) return longConverter.decode(value);
            if (type == Float.class) return floatConverter.decode(value);
            if (type == Double.class) return doubleConverter.decode(value);
            if (type == Boolean.class) return booleanConverter.decode(value);
            if (type == Character.class) return characterConverter.decode(value);
            if (type == BigInteger.class) return bigIntegerConverter.decode(value);
            if (type == BigDecimal.class) return bigDecimalConverter.decode(value);
        } else if (type == String.class) {
            if (inputType == Byte.class) return byteConverter.encode(value);
            if (inputType == Short.class) return shortConverter.encode(value);
            if (inputType == Integer.class) return integerConverter.encode(value);
            if (inputType == Long.class) return longConverter.encode(value);
            if (inputType == Float.class) return floatConverter.encode(value);
            if (inputType == Double.class) return doubleConverter.encode(value);
            if (inputType == Boolean.class) return booleanConverter.encode(value);
            if (inputType == Character.class) return characterConverter.encode(value);
            if (inputType == BigInteger.class) return bigIntegerConverter.encode(value);
            if (inputType == BigDecimal.class) return bigDecimalConverter.encode(value);
        } else {
            // Neither side is a String here, so the only conversions left are Integer to Boolean
            // through decode and Boolean to Integer through encode of booleanIntConverter.
            if (type == Integer.class && inputType == Boolean.class) return booleanIntConverter.decode(value);
            if (type == Boolean.class && inputType == Integer.class) return booleanIntConverter.encode(value);
        }

        return value;
    }

    static {

        // Every converter is assigned during class initialization, so convertValue never sees a
        // null field.
        shortConverter = new ShortStringConverter();
        integerConverter = new IntegerStringConverter();
        longConverter = new LongStringConverter();
        floatConverter = new FloatConverter();
        doubleConverter = new DoubleConverter2();
        characterConverter = new CharConverter();
        booleanConverter = new BooleanConverter();
        booleanIntConverter = new BooleanIntConverter();
        bigIntegerConverter = new BigIntegerConverter();
        bigDecimalConverter = new BigDecimalConverter();
        byteConverter = new ByteStringConverter();
    }
}
