/*
 * Static helpers that coerce loosely typed values into numbers, characters, booleans, enums and
 * strings, and that compare values or test them for equality. compareValues and valuesEqual pick a
 * common numeric type by precedence: BigDecimal, then Double, then BigInteger, then Long, using
 * the is...Operand tests. Both sides are then converted with toNumberOfType. Other kinds of values
 * fall back to Comparable, equals or their string forms. Most failed conversions end in
 * IllegalArgumentException or its subclass NumberFormatException.
 */
package unnamed;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.math.BigDecimal;
import java.math.BigInteger;

public class TypeConverter2 {
    /**
     * Returned for null in toNumber, and converted to the target type for null or empty input in
     * toNumberOfType.
     */
    private static final Long ZERO = new Long(0L);
    private static final TypeConverter2 INSTANCE = new TypeConverter2();

    /**
     * Null gives Long 0 and a Number is returned as is. Anything else is turned into text and
     * parsed, so "3.5" yields a Double and "42" an Integer. Text that is not a number ends in
     * NumberFormatException.
     */
    public static final Number toNumber(Object value)
    {
       if (value == null)
           return ZERO;

       if (value instanceof Number)
           return (Number)value;

        String prepared = toStringValue(value);

        if (TypeConverter2.looksLikeDecimal(prepared))
           return parseNumber(prepared);

        return parseIntegralNumber(prepared);
    }

    /**
     * Targets are tried in a fixed order, and narrowing follows Java's primitive casts, so Integer
     * 300 to byte gives 44. BigDecimal to BigInteger drops the fraction. Other numbers reach
     * BigDecimal through their exact double value, so 0.1 does not become exactly 0.1. Unlisted
     * targets, null included, throw.
     */
    public static final Number convertNumber(Number number, Class target) throws IllegalArgumentException
    {
        if (long.class == target || Long.class.equals(target))
           return new Long(number.longValue());

        if (double.class == target || Double.class.equals(target))
           return new Double(number.doubleValue());

        if (int.class == target || Integer.class.equals(target))
           return new Integer(number.intValue());

       if (BigInteger.class.equals(target)) {
           if (number instanceof BigDecimal)
               return ((BigDecimal)number).toBigInteger();
           if (number instanceof BigInteger)
               return number;

           return BigInteger.valueOf(number.longValue());
       }

       if (BigDecimal.class.equals(target)) {
           if (number instanceof BigDecimal)
               return number;
           if (number instanceof BigInteger)
               return new BigDecimal((BigInteger)number);

           return new BigDecimal(number.doubleValue());
       }

       if (byte.class == target || Byte.class.equals(target))
          return new Byte(number.byteValue());

        if (short.class == target || Short.class.equals(target))
            return new Short(number.shortValue());

        if (float.class == target || Float.class.equals(target))
            return new Float(number.floatValue());

        throw new IllegalArgumentException(ErrorMessages3.format(LabelStrings.xorDecode(""), number, number.getClass(), target));
    }

    public static final Number parseNumber(String str)
    {
       try
       {
           // Double.parseDouble returns infinity for values beyond the double range, which is the
           // only way d can exceed MAX_VALUE. Such text, for example "1e400", is kept exactly as a
           // BigDecimal.
           double d = Double.parseDouble(str);

           if (d > Double.MAX_VALUE)
               return new BigDecimal(str);

           return new Double(str);
       }
       catch (NumberFormatException e)
       {
           // Text that Double cannot parse is retried as BigDecimal, which throws
           // NumberFormatException in turn if it is not a number either.
           return new BigDecimal(str);
       }
    }

    /**
     * An empty array gives false.
     */
    public static final boolean containsNull(Object[] argv)
    {
       for (int i=0; i < argv.length; i++)
       {
          if (argv[i] == null)
             return true;
       }

       return false;
    }

    /**
     * Null or empty input gives null. Strings must match a constant name exactly, because
     * Enum.valueOf throws IllegalArgumentException otherwise, so "red" does not find RED.
     */
    public static final Enum toEnum(Object value, Class target) throws IllegalArgumentException
    {
       if ((value == null) || ("".equals(value)))
          return null;

       if (target.isInstance(value))
           return (Enum)value;

        if (value instanceof String)
           return Enum.valueOf(target, (String)value);

       throw new IllegalArgumentException(ErrorMessages3.format(LabelStrings.xorDecode(""), value, value.getClass(), target));
    }

    /**
     * True when either operand is a Double or Float, or is a String that looksLikeDecimal accepts.
     */
    public static final boolean isDecimalOperand(Object a, Object b)
    {
        return isDoubleOperand(a, b) ||
               (a instanceof String) && looksLikeDecimal((String)a) ||
               (b instanceof String) && looksLikeDecimal((String)b);
    }

    /**
     * Null or empty input gives zero of the target type. Strings go through parseNumberAs, so
     * "1.5" for a Long target throws NumberFormatException. Otherwise a Character is converted
     * through its code as a Short, so 'A' becomes 65 before reaching the target type.
     */
    public static final Number toNumberOfType(Object value, Class target) throws IllegalArgumentException
    {
        if ((value == null) || ("".equals(value)))
           return TypeConverter2.convertNumber(ZERO, target);

        if (value instanceof String)
        {
            String str = (String)value;

            return parseNumberAs(str, target);
        }

        if (Arithmetic.isNumber(value))
           return TypeConverter2.convertNumber((Number)value, target);

        Class sourceType = value.getClass();

        if (Character.class.equals(sourceType) || (char.class == sourceType))
            return TypeConverter2.convertNumber(new Short((short)((Character)value).charValue()), target);

        throw new IllegalArgumentException(ErrorMessages3.format(ObjectTextDecoder.decode((Object) ""), value, sourceType, target));
    }

    /**
     * True when either operand is a Long, Integer, Character, Short or Byte; null operands count
     * as none of these.
     */
    public static final boolean isLongOperand(Object a, Object b)
    {
        return (a instanceof Long) || (b instanceof Long) ||
               (a instanceof Integer) || (b instanceof Integer) ||
               (a instanceof Character) || (b instanceof Character) ||
               (a instanceof Short) || (b instanceof Short) ||
               (a instanceof Byte) || (b instanceof Byte) ||
               (a != null) && ((long.class == a.getClass()) ||
                               (int.class == a.getClass()) ||
                               (char.class == a.getClass()) ||
                               (short.class == a.getClass()) ||
                               (byte.class == a.getClass())) ||
              (a != null) && ((long.class == a.getClass()) ||
                               (int.class == a.getClass()) ||
                               (char.class == a.getClass()) ||
                               (short.class == a.getClass()) ||
                               (byte.class == a.getClass()));
    }

    public static final boolean isDoubleOperand(Object a, Object b)
    {
        return (a instanceof Double) || (b instanceof Double) ||
               (a instanceof Float) || (b instanceof Float) ||
               (a != null) && ((double.class == a.getClass()) ||
                               (float.class == a.getClass())) ||
               (b != null) && ((double.class == b.getClass()) ||
                               (float.class == b.getClass()));
    }

    /**
     * Each target uses its wrapper's parser, so the text must fit that type exactly: "200" as a
     * byte or "1.5" as a long throws NumberFormatException. Double and Float also accept
     * surrounding whitespace.
     */
    public static final Number parseNumberAs(String str, Class target) throws IllegalArgumentException
    {
       if ((long.class == target) || Long.class.equals(target))
          return Long.valueOf(str);
       else
       if ((int.class == target) || Integer.class.equals(target))
          return Integer.valueOf(str);
       else
       if ((double.class == target) || Double.class.equals(target))
          return Double.valueOf(str);
       else
       if (BigInteger.class.equals(target))
          return new BigInteger(str);
       else
       if (BigDecimal.class.equals(target))
          return new BigDecimal(str);
       else
       if ((byte.class == target) || Byte.class.equals(target))
          return Byte.valueOf(str);
       else
       if ((short.class == target) || Short.class.equals(target))
          return Short.valueOf(str);
       else
       if ((float.class == target) || Float.class.equals(target))
          return Float.valueOf(str);
       else
          throw new IllegalArgumentException(ErrorMessages3.format(LabelStrings.xorDecode(""), str, String.class, target));
    }

    /**
     * Null or empty gives '\0', and a string gives its first character, so "abc" yields 'a'. A
     * value that Arithmetic.isNumber accepts is cast via shortValue, so 65 gives 'A'.
     */
    public static final Character toCharacter(Object value) throws IllegalArgumentException
    {
       if ((value == null) || ("".equals(value)))
          return new Character('\0');

       if (value instanceof String)
           return new Character(((String)value).charAt(0));

       if (Arithmetic.isNumber(value))
          return new Character((char)((Number)value).shortValue());

       Class sourceType = value.getClass();

       if ((value instanceof Character) ||
           (sourceType == char.class))
           return (Character)value;

       throw new IllegalArgumentException(ErrorMessages3.format(ObjectTextDecoder.decode((Object) ""), value, sourceType, Character.class));
    }

    /**
     * Null or empty gives FALSE. Strings follow Boolean.valueOf, which is true only for "true" in
     * any case, so "yes" is false. Other types, such as Integer 1, throw.
     */
    public static final Boolean toBoolean(Object value) throws IllegalArgumentException
    {
       if ((value == null) || ("".equals(value)))
          return Boolean.FALSE;

       Class sourceType = value.getClass();

       if ((value instanceof Boolean) || (sourceType == boolean.class))
          return (Boolean)value;

       if (value instanceof String)
          return Boolean.valueOf((String)value);

       throw new IllegalArgumentException(ErrorMessages3.format(ObjectTextDecoder.decode((Object) ""), value, sourceType, Boolean.class));
    }

    /**
     * True for text of at least two characters that contains '.', 'e' or 'E' anywhere. "1.0" and
     * "1e5" pass, "12" and "." do not, and "hex" also passes, because only those characters are
     * looked for.
     */
    public static final boolean looksLikeDecimal(String str)
    {
        int n = str.length();

        if (n > 1)
        {
            char ch = 0;

            for (int i=0; i < n; i++)
            {
                switch (ch = str.charAt(i))
                {
                    case '.':
                         // fall-through
                    case 'e':
                         // fall-through
                    case 'E':
                         return true;

                    default:
                         continue;
                }
            }
        }

        return false;
    }

    public static final boolean isBigIntegerOperand(Object a, Object b)
    {
        return (a instanceof BigInteger) ||
               (b instanceof BigInteger);
    }

    /**
     * Always throws. A null value yields a message built from the target alone; any other value
     * yields one built from its class and the target.
     */
    public static final void throwConversionError(Object value, Object target) throws ProgramException
    {
        if (value == null)
           throw new ConversionException(ErrorMessages3.format(LabelStrings.xorDecode(""), target));

        throw new ConversionException(ErrorMessages3.format(ObjectTextDecoder.decode((Object) ""), value.getClass(), target));
    }

    /**
     * Returns 0 for identical or valuesEqual operands. Otherwise it compares in the first numeric
     * type that applies, so Integer 2 against Double 2.5 takes the Double branch.
     */
    public static final int compareValues(Object a, Object b) throws ProgramException
    {
        if ((a == b) || valuesEqual(a, b))
           return 0;

        if (isBigDecimalOperand(a, b))
        {
           BigDecimal argA = (BigDecimal)toNumberOfType(a, BigDecimal.class);
           BigDecimal argB = (BigDecimal)toNumberOfType(b, BigDecimal.class);

           return argA.compareTo(argB);
        }
        else
        if (isDoubleOperand(a, b))
        {
            Double argA = (Double)toNumberOfType(a, Double.class);
            Double argB = (Double)toNumberOfType(b, Double.class);

            return argA.compareTo(argB);
        }
        else
        if (isBigIntegerOperand(a, b))
        {
            BigInteger argA = (BigInteger)toNumberOfType(a, BigInteger.class);
            BigInteger argB = (BigInteger)toNumberOfType(b, BigInteger.class);

            return argA.compareTo(argB);
        }
        else
        if (isLongOperand(a, b))
        {
            Long argA = (Long)toNumberOfType(a, Long.class);
            Long argB = (Long)toNumberOfType(b, Long.class);

            return argA.compareTo(argB);
        }
        else
        if (!(a instanceof String) && !(b instanceof String))
        {
           // Among non-strings, a Comparable side decides and null sorts below it. When neither
           // side is Comparable, a ProgramException is thrown.
           if (a instanceof Comparable)
              return (b != null) ? ((Comparable)a).compareTo(b) : 1;

           if (b instanceof Comparable)
              return (a != null) ? -((Comparable)b).compareTo(a) : -1;

           throw new ProgramException(ErrorMessages3.format(LabelStrings.xorDecode(""), a, b));
        }
        else
        {
           // Any String operand that reaches this point makes both sides compare as text, with
           // null counted as the empty string.
           String strA = TypeConverter2.toStringValue(a);
           String strB = TypeConverter2.toStringValue(b);

           return strA.compareTo(strB);
        }
    }

    /**
     * Targets are checked in order: none or Object, String, numeric, char, boolean, enum, then any
     * type the value already fits. After that, a null value gives null. A remaining String is
     * handed to a JavaBeans PropertyEditor for the target, with the empty string mapped to null.
     * Any other case throws.
     */
    public static final Object convertTo(Object value, Class target) throws IllegalArgumentException
    {
       if ((null == target) || Object.class.equals(target))
          return value;

       if (String.class.equals(target))
          return TypeConverter2.toStringValue(value);

       if (Arithmetic.isNumericClass(target))
          return TypeConverter2.toNumberOfType(value, target);

       if (Character.class.equals(target) || (char.class == target))
          return TypeConverter2.toCharacter(value);

       if (Boolean.class.equals(target) || (boolean.class == target))
          return TypeConverter2.toBoolean(value);

        if (target.isEnum())
           return toEnum(value, target);

       if ((value != null) && target.isAssignableFrom(value.getClass()))
          return value;

        if (value == null)
           return null;

        if (value instanceof String)
       {
          String str = (String)value;

           if ("".equals(str))
              return null;

          // findEditor returns null when no editor is registered, which leads to the exception
          // below. setAsText may itself throw IllegalArgumentException for bad text.
          PropertyEditor editor = PropertyEditorManager.findEditor(target);

          if (editor != null)
          {
             editor.setAsText((String)value);
             return editor.getValue();
          }
       }

       throw new IllegalArgumentException(ErrorMessages3.format(ObjectTextDecoder.decode((Object) ""), value, value.getClass(), target));
    }

    /**
     * Null becomes the empty string, and an enum becomes its name(), ignoring any overridden
     * toString.
     */
    public static final String toStringValue(Object value)
    {
        if (value == null)
            return "";

        if (value instanceof String)
            return (String) value;

        if (value instanceof Enum)
            return ((Enum)value).name();

        return value.toString();
    }

    /**
     * Checks run in order: same reference, null, Boolean, enum, numeric precedence, then string
     * form. Mixed types are coerced, so Boolean.TRUE equals "TRUE", and "1" equals Integer 1 as
     * text. Integer 1 against Long 1 is compared in the Long branch rather than by Integer.equals.
     * A Boolean against Integer 1 throws from toBoolean.
     */
    public static final boolean valuesEqual(Object a, Object b) throws ProgramException
    {
        if (a == b)
           return true;

        if ((a == null) || (b == null))
           return false;

        if ((a instanceof Boolean) || (b instanceof Boolean))
        {
            Boolean argA = TypeConverter2.toBoolean(a);
            Boolean argB = TypeConverter2.toBoolean(b);

            return argA.equals(argB);
        }
        else if (a.getClass().isEnum())
        {
           return a.equals(TypeConverter2.toEnum(b, a.getClass()));
        }
        else if (b.getClass().isEnum())
        {
           return b.equals(TypeConverter2.toEnum(a, b.getClass()));
        }
        else
        if (!(a instanceof String) && !(b instanceof String))
        {
           if (isBigDecimalOperand(a, b))
           {
               BigDecimal argA = (BigDecimal) toNumberOfType(a, BigDecimal.class);
                 BigDecimal argB = (BigDecimal) toNumberOfType(b, BigDecimal.class);

              // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different here.
              return argA.equals(argB);
           }
           else
           if (isDoubleOperand(a, b))
           {
               Double argA = (Double) toNumberOfType(a, Double.class);
                 Double argB = (Double) toNumberOfType(b, Double.class);

              return argA.equals(argB);
           }
           else
           if (isBigIntegerOperand(a, b))
           {
               BigInteger argA = (BigInteger) toNumberOfType(a, BigInteger.class);
                 BigInteger argB = (BigInteger) toNumberOfType(b, BigInteger.class);

              return argA.equals(argB);
           }
           else
           if (isLongOperand(a, b))
           {
               Long argA = (Long) toNumberOfType(a, Long.class);
                 Long argB = (Long) toNumberOfType(b, Long.class);

              return argA.equals(argB);
           }
           else
              return a.equals(b);
        }
        else
        {
              String strA = TypeConverter2.toStringValue(a);
                String strB = TypeConverter2.toStringValue(b);

           return strA.equals(strB);
        }
    }

    /**
     * Tries the narrowest type first. "3000000000" exceeds Integer.MAX_VALUE (2147483647) and
     * becomes a Long. Anything past the long range becomes a BigInteger, whose constructor throws
     * NumberFormatException for non-numeric text.
     */
    public static final Number parseIntegralNumber(String str)
    {
       try
       {
          return new Integer(Integer.parseInt(str));
       }
       catch (NumberFormatException e)
       {
          try
          {
             return new Long(Long.parseLong(str));
          }
          catch (NumberFormatException f)
          {
             return new BigInteger(str);
          }
       }
    }

    public static final boolean isBigDecimalOperand(Object a, Object b)
    {
        return (a instanceof BigDecimal) ||
               (b instanceof BigDecimal);
    }
}
