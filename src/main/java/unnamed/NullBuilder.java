/*
 * ObjectWriter that discards everything: each write method ignores its arguments and returns this
 * same instance, so chained calls run without producing output. toString gives an empty string.
 */
package unnamed;

public final class NullBuilder implements ObjectWriter {
    @Override
    public final ObjectWriter name(String name) {
        return this;
    }

    @Override
    public final ObjectWriter value(Object o) {
        return this;
    }

    @Override
    public final <T> ObjectWriter values(String name, String format, String separator, Iterable<T> values) {
        return this;
    }

    @Override
    public final ObjectWriter value(BinaryWritable writable) {
        return this;
    }

    @Override
    public final ObjectWriter writeArray(String name, String format, String separator, Iterable<? extends BinaryWritable> writables) {
        return this;
    }

    @Override
    public final <T> ObjectWriter writeArray(String name, String format, String separator, T... values) {
        return this;
    }

    @Override
    public String toString() {
        return "";
    }
}
