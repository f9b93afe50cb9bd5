/*
 * Turns objects into JSON text by reflection and reads them back in two stages. Writing recurses
 * through write, which picks a form from the value's runtime type, passes arrays and collections
 * to writeList and text to quote, and indents by depth only when prettyPrinting is set. Reading
 * loads the whole text, lets the inner Parser build a tree of maps, lists, strings, BigDecimal or
 * Double numbers, booleans and nulls, and then convert walks that tree against the requested type,
 * using generic field types to choose element and value types. Both directions use fields, so the
 * names written are the names read.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes objects as JSON and reads them back through their fields: every field that is neither static nor
 * transient, of the class and its superclasses. Numbers, booleans, strings, enums, arrays, lists, maps with
 * string keys and nested objects are handled. Fields that the text lacks keep the value the no-argument
 * constructor gives them.
 */
public class JsonMapper {
    /**
     * When true, each member and element goes on its own line indented two spaces per level, and
     * names are followed by ": "; when false no whitespace is added.
     */
    private final boolean prettyPrinting;

    public JsonMapper(boolean prettyPrinting) {
        this.prettyPrinting = prettyPrinting;
    }

    /**
     * Starts at depth 0; e.g. an ordered map of a to 1 and b to a list of 2 and 3 gives
     * {"a":1,"b":[2,3]} in compact form.
     */
    public String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        write(value, sb, 0);
        return sb.toString();
    }

    public <T> T fromJson(Reader reader, Class<T> type) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int n;
        // Holds the whole text in memory before parsing, 4096 chars at a time, until read reports
        // no more.
        while ((n = reader.read(buf)) > 0) {
            sb.append(buf, 0, n);
        }
        Parser parser = new Parser(sb.toString());
        // The tree is built and end() rejects anything but whitespace after the value, e.g. "{}
        // x", before any object is created.
        Object tree = parser.value();
        parser.end();
        return type.cast(convert(tree, type));
    }

    // ---- writing

    private void newline(StringBuilder sb, int depth) {
        if (prettyPrinting) {
            sb.append('\n');
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
        }
    }

    private void write(Object value, StringBuilder sb, int depth) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String || value instanceof Character) {
            quote(value.toString(), sb);
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new IllegalArgumentException("JSON holds no " + d);
            }
            sb.append(value.toString());
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value.toString());
        } else if (value instanceof Enum) {
            quote(((Enum<?>) value).name(), sb);
        } else if (value.getClass().isArray()) {
            // Array.get boxes primitive elements, so an int[] of 1 and 2 is written like a list:
            // [1,2].
            int len = Array.getLength(value);
            List<Object> items = new ArrayList<Object>(len);
            for (int i = 0; i < len; i++) {
                items.add(Array.get(value, i));
            }
            writeList(items, sb, depth);
        } else if (value instanceof Collection) {
            writeList((Collection<?>) value, sb, depth);
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                newline(sb, depth + 1);
                // Keys pass through String.valueOf, so a key 7 becomes "7" and a null key "null";
                // reading gives them back as strings.
                quote(String.valueOf(e.getKey()), sb);
                sb.append(prettyPrinting ? ": " : ":");
                write(e.getValue(), sb, depth + 1);
            }
            // The closing newline comes only after at least one entry, so an empty map stays {}
            // even when pretty printing; writeList and the object branch do the same.
            if (!first) {
                newline(sb, depth);
            }
            sb.append('}');
        } else {
            sb.append('{');
            boolean first = true;
            for (Field f : fields(value.getClass())) {
                Object fieldValue;
                try {
                    fieldValue = f.get(value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // Null fields are left out; when read back, the missing name leaves the field at
                // what the no-argument constructor set.
                if (fieldValue == null) {
                    continue;
                }
                if (!first) {
                    sb.append(',');
                }
                first = false;
                newline(sb, depth + 1);
                quote(f.getName(), sb);
                sb.append(prettyPrinting ? ": " : ":");
                write(fieldValue, sb, depth + 1);
            }
            if (!first) {
                newline(sb, depth);
            }
            sb.append('}');
        }
    }

    private void writeList(Collection<?> items, StringBuilder sb, int depth) {
        sb.append('[');
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            newline(sb, depth + 1);
            write(item, sb, depth + 1);
        }
        if (!first) {
            newline(sb, depth);
        }
        sb.append(']');
    }

    private static void quote(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '"':
                sb.append("\\\"");
                break;
            case '\\':
                sb.append("\\\\");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '\t':
                sb.append("\\t");
                break;
            default:
                if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        }
        sb.append('"');
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<Field>();
        // Walks from the given class up to but not including Object, so a subclass's own fields
        // come first and its superclasses' follow.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                // Lets private fields be read by write and set by convert.
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    // ---- reading

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Object convert(Object tree, Type type) {
        Class<?> raw = rawClass(type);
        // A JSON null is refused for primitives, which cannot hold it, and kept as null for every
        // other type.
        if (tree == null) {
            if (raw.isPrimitive()) {
                throw new IllegalArgumentException("null for a " + raw.getName());
            }
            return null;
        }
        if (raw == String.class) {
            // Any tree becomes text, so a number 5 read into a String field gives "5".
            return tree.toString();
        }
        if (raw == boolean.class || raw == Boolean.class) {
            // Only a JSON true or false fits; any other tree fails the cast with
            // ClassCastException.
            return (Boolean) tree;
        }
        if (raw == char.class || raw == Character.class) {
            // Takes the first char of the text; an empty string throws
            // StringIndexOutOfBoundsException.
            return tree.toString().charAt(0);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            // Numbers arrive as BigDecimal or Double; quoted text is parsed as a double.
            Number n = tree instanceof Number ? (Number) tree : Double.valueOf(tree.toString());
            if (raw == int.class || raw == Integer.class) {
                // Narrowing uses Number's conversions, which truncate and wrap: 2.7 gives 2 as an
                // int, and 300 gives 44 as a byte.
                return n.intValue();
            } else if (raw == long.class || raw == Long.class) {
                return n.longValue();
            } else if (raw == float.class || raw == Float.class) {
                return n.floatValue();
            } else if (raw == short.class || raw == Short.class) {
                return n.shortValue();
            } else if (raw == byte.class || raw == Byte.class) {
                return n.byteValue();
            } else if (raw == java.math.BigDecimal.class) {
                return n instanceof java.math.BigDecimal ? n : new java.math.BigDecimal(n.toString());
            } else if (raw == java.math.BigInteger.class) {
                // Goes through the decimal text so large whole numbers keep every digit; a
                // fraction is dropped, 2.7 giving 2.
                return new java.math.BigDecimal(n.toString()).toBigInteger();
            }
            // double, Double and any numeric type not listed above get a Double.
            return n.doubleValue();
        }
        if (raw.isEnum()) {
            // Matches the constant name exactly; an unknown name throws IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) raw, tree.toString());
        }
        if (raw.isArray()) {
            List<Object> items = (List<Object>) tree;
            Object array = Array.newInstance(raw.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, convert(items.get(i), raw.getComponentType()));
            }
            return array;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            // Without a type argument, e.g. a raw List, elements are converted as Object and stay
            // tree values.
            Type element = typeArgument(type, 0);
            // Interfaces and abstract types get an order-keeping LinkedHashSet for sets or an
            // ArrayList otherwise; a concrete type is built with its no-argument constructor.
            Collection<Object> result = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
                    ? (Set.class.isAssignableFrom(raw) ? new LinkedHashSet<Object>() : new ArrayList<Object>())
                    : (Collection<Object>) instantiate(raw);
            for (Object item : (List<Object>) tree) {
                result.add(convert(item, element));
            }
            return result;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<Object, Object> result = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
                    ? new LinkedHashMap<Object, Object>() : (Map<Object, Object>) instantiate(raw);
            for (Map.Entry<String, Object> e : ((Map<String, Object>) tree).entrySet()) {
                // Keys stay the strings from the text; only values are converted, by the map's
                // second type argument.
                result.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return result;
        }
        if (raw == Object.class) {
            // Object takes the tree as it is: LinkedHashMap, ArrayList, String, BigDecimal,
            // Double, Boolean or null.
            return tree;
        }
        Object result = instantiate(raw);
        Map<String, Object> members = (Map<String, Object>) tree;
        // Names in the text with no matching field are ignored, and fields the text lacks keep
        // their constructed value.
        for (Field f : fields(raw)) {
            if (!members.containsKey(f.getName())) {
                continue;
            }
            try {
                f.set(result, convert(members.get(f.getName()), f.getGenericType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Wildcards, type variables and generic array types give Object, so such values stay tree
        // values.
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        // Object where the type is raw or has no argument at that index.
        return Object.class;
    }

    private static Object instantiate(Class<?> type) {
        try {
            // Only the declared no-argument constructor is used, private ones included; a type
            // without one, or an abstract type, fails with IllegalArgumentException naming it.
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }

    // a JSON text as maps, lists, strings, numbers, booleans and nulls
    private static final class Parser {
        private final String s;
        /**
         * Index of the next unread char; error() reports it.
         */
        private int pos = 0;

        Parser(String s) {
            this.s = s;
        }

        private void skip() {
            // Character.isWhitespace accepts more chars than JSON's four whitespace chars.
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException(what + " at " + pos);
        }

        void end() {
            skip();
            if (pos != s.length()) {
                throw error("text after the value");
            }
        }

        Object value() {
            skip();
            if (pos >= s.length()) {
                throw error("end of text");
            }
            char c = s.charAt(pos);
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                skip();
                if (peek('}')) {
                    return map;
                }
                do {
                    skip();
                    // Names must be quoted strings, so a trailing comma as in {"a":1,} fails here.
                    if (pos >= s.length() || s.charAt(pos) != '"') {
                        throw error("name expected");
                    }
                    String key = string();
                    skip();
                    expect(':');
                    // A repeated name keeps its last value, as put replaces the earlier one.
                    map.put(key, value());
                    skip();
                } while (peek(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<Object>();
                skip();
                if (peek(']')) {
                    return list;
                }
                do {
                    // A trailing comma as in [1,] reaches value() at ']' and fails with value
                    // expected.
                    list.add(value());
                    skip();
                } while (peek(','));
                expect(']');
                return list;
            }
            if (c == '"') {
                return string();
            }
            // Literals are matched by prefix only; what follows is left to the caller, so truex at
            // the top level fails in end().
            if (s.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            // Gathers any run of sign, digit, dot and exponent chars and leaves checking to the
            // conversion, so 1-2 or a lone - fails as bad number.
            while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) {
                pos++;
            }
            if (start == pos) {
                throw error("value expected");
            }
            try {
                String text = s.substring(start, pos);
                // whole numbers exactly: a long has more digits than a double holds
                return text.matches("[-+]?[0-9]+") ? new java.math.BigDecimal(text) : Double.valueOf(text);
            } catch (NumberFormatException e) {
                throw error("bad number");
            }
        }

        /**
         * Consumes the char only on a match.
         */
        private boolean peek(char c) {
            if (pos < s.length() && s.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            skip();
            if (!peek(c)) {
                throw error("'" + c + "' expected");
            }
        }

        private String string() {
            // Steps over the opening quote, which callers have already checked.
            pos++;
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= s.length()) {
                    throw error("unclosed string");
                }
                char c = s.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                if (pos >= s.length()) {
                    throw error("unclosed string");
                }
                char e = s.charAt(pos++);
                switch (e) {
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'u':
                    if (pos + 4 > s.length()) {
                        throw error("bad escape");
                    }
                    // Takes four hex digits as one UTF-16 unit, so a surrogate pair needs two
                    // escapes in a row; non-hex digits throw NumberFormatException.
                    sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default:
                    // Any other escaped char stands for itself, which covers \", \\ and \/ and
                    // also turns an unknown escape such as \x into x.
                    sb.append(e);
                }
            }
        }
    }
}
