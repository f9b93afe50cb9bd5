/*
 * Abstract leveled logger whose subclasses supply output and level filtering through logMessage,
 * logMessageWithCause, isLevelEnabled and logRaw. The positional log overloads call isLevelEnabled
 * first and only then join their parts into a StringBuffer, so a disabled level builds no string.
 * Overloads ending in a Throwable pass it to logMessageWithCause instead of adding it to the text.
 * The format overloads pack their arguments into an array; logFormatted flattens arrays into
 * single elements, formats them with StringUtil3.format and treats a trailing Throwable as the
 * cause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class LeveledLogger {
    /**
     * Levels are odd numbers from DEBUG 1 up to OFF 9. How a level compares with a threshold is
     * decided by isLevelEnabled in subclasses. These fields are static but not final, so any code
     * can reassign them.
     */
    public static int LEVEL_OFF = 9;
    public static int LEVEL_ERROR = 5;

    public static int LEVEL_FATAL = 7;
    public static int LEVEL_DEBUG = 1;
    public static int LEVEL_WARN = 3;


    /**
     * The message is typed Object, and the positional overloads pass the StringBuffer itself
     * rather than a String.
     */
    abstract public void logMessage(int level, Object message);
    abstract public void logMessageWithCause(int level, Object message, Throwable throwable);
    abstract public boolean isLevelEnabled(int level);
    abstract public void logRaw(String message);

    /**
     * StringBuffer.append(Object) writes "null" for a null part, so null arguments do not throw
     * here. The starting capacity grows by 16 per part and only sizes the buffer.
     */
    public void log(int level, Object o1, Object o2) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(32);
            buffer.append(o1).append(o2);
            logMessage(level, buffer);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(48);
            buffer.append(o1).append(o2).append(o3);
            logMessage(level, buffer);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(64);
            buffer.append(o1).append(o2).append(o3).append(o4);
            logMessage(level, buffer);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(80);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5);
            logMessage(level, buffer);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(96);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5).append(o6);
            logMessage(level, buffer);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(112);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5).append(o6).append(o7);
            logMessage(level, buffer);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(128);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5).append(o6).append(o7).append(o8);
            logMessage(level, buffer);
        }
    }

    /**
     * Expands one argument into a list. A primitive array becomes its boxed elements, and an
     * Object[] becomes its elements one level deep, so nested arrays stay whole. Anything else,
     * null included, becomes a one-element list. For example, new int[]{1, 2} gives [1, 2].
     */
    private List<Object> toObjectList(Object object) {
        List result = new ArrayList();

        if (object instanceof byte[]) {
            byte[] array = (byte[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(Byte.valueOf(array[i]));
            }
        } else if (object instanceof char[]) {
            char[] array = (char[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(new Character(array[i]));
            }
        } else if (object instanceof short[]) {
            short[] array = (short[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(Short.valueOf(array[i]));
            }
        } else if (object instanceof int[]) {
            int[] array = (int[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(Integer.valueOf(array[i]));
            }
        } else if (object instanceof long[]) {
            long[] array = (long[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(Long.valueOf(array[i]));
            }
        } else if (object instanceof float[]) {
            float[] array = (float[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(new Float(array[i]));
            }
        } else if (object instanceof double[]) {
            double[] array = (double[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(new Double(array[i]));
            }
        } else if (object instanceof Object[]) {
            Object[] array = (Object[])object;

            for (int i = 0; i < array.length; i++) {
                result.add(array[i]);
            }
        } else {
            result.add(object);
        }

        return result;
    }

    public void log(int level, String format, Object arg1, Object arg2) {
        logFormatted(level, format, new Object[] {arg1, arg2});
    }

    public void log(int level, String format, Object arg1, Object arg2, Object arg3) {
        logFormatted(level, format, new Object[] {arg1, arg2, arg3});
    }

    /**
     * Joins each argument's expansion in order: args {new int[]{1, 2}, "x"} flatten to {1, 2,
     * "x"}. Placeholders in the format therefore see array elements as separate values.
     */
    private Object[] flattenArgs(Object[] args) {
        List all = new ArrayList();

        for (int i = 0; i < args.length; i++) {
            all.addAll(toObjectList(args[i]));
        }

        return all.toArray(new Object[all.size()]);
    }

    /**
     * When the second argument is statically a String, Java picks this format overload over
     * log(int, Object, Object), because String is the more specific parameter type.
     */
    public void log(int level, String format, Object arg1) {
        logFormatted(level, format, new Object[] {arg1});
    }

    public void log(int level, String format, Object arg1, Object arg2, Object arg3, Object arg4) {
        logFormatted(level, format, new Object[] {arg1, arg2, arg3, arg4});
    }

    /**
     * Needs at least one element after flattening. An argument list that flattens to nothing, such
     * as a lone empty array, makes the last-element lookup throw ArrayIndexOutOfBoundsException. A
     * trailing Throwable is still passed among the format arguments as well as being the cause.
     */
    private void logFormatted(int level, String format, Object[] args) {
        if (isLevelEnabled(level)) {
            Object[] objects = flattenArgs(args);

            if (objects[objects.length - 1] instanceof Throwable) {
                logMessageWithCause(level, StringUtil3.format(format, objects), (Throwable) objects[objects.length - 1]);
            } else {
                logMessage(level, StringUtil3.format(format, objects));
            }
        }
    }

    /**
     * The throwable goes only to logMessageWithCause and is not appended to the text.
     */
    public void log(int level, Object o1, Object o2, Object o3, Object o4, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(64);
            buffer.append(o1).append(o2).append(o3).append(o4);
            logMessageWithCause(level, buffer, throwable);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(80);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5);
            logMessageWithCause(level, buffer, throwable);
        }
    }

    /**
     * Unlike the other overloads, this one skips isLevelEnabled and passes a null message, so any
     * filtering is left to the logMessageWithCause implementation.
     */
    public void log(int level, Throwable throwable) {
        logMessageWithCause(level, null, throwable);
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(96);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5).append(o6);
            logMessageWithCause(level, buffer, throwable);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(112);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5).append(o6).append(o7);
            logMessageWithCause(level, buffer, throwable);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(128);
            buffer.append(o1).append(o2).append(o3).append(o4).append(o5).append(o6).append(o7).append(o8);
            logMessageWithCause(level, buffer, throwable);
        }
    }

    public void log(int level, Object o1, Object o2, Object o3, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(48);
            buffer.append(o1).append(o2).append(o3);
            logMessageWithCause(level, buffer, throwable);
        }
    }

    public void log(int level, Object o1, Object o2, Throwable throwable) {
        if (isLevelEnabled(level)) {
            StringBuffer buffer = new StringBuffer(32);
            buffer.append(o1).append(o2);
            logMessageWithCause(level, buffer, throwable);
        }
    }
}
