/*
 * Stores reflected Math methods in MethodCache under a pair of strings and looks them up again,
 * both directly and after the cache has gone through Java serialization.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class MethodCacheTest {

    @Test
    void findsWhatWasPutAndNothingElse() throws Exception {
        MethodCache cache = new MethodCache();
        // An empty cache gives null; lookups use both strings, so a different second name also
        // misses.
        assertNull(cache.findMethod("fn", "max"));
        Method max = Math.class.getMethod("max", int.class, int.class);
        cache.putMethod("fn", "max", max);
        assertEquals(max, cache.findMethod("fn", "max"));
        assertNull(cache.findMethod("fn", "min"));
    }

    @Test
    void methodsSurviveWritingAndReading() throws Exception {
        MethodCache cache = new MethodCache();
        Method abs = Math.class.getMethod("abs", double.class);
        cache.putMethod("m", "abs", abs);
        // java.lang.reflect.Method is not Serializable, so for this round trip to succeed the
        // cache must write its methods in some other form and resolve them again on reading; the
        // equality check below shows the same method comes back.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(cache);
        }
        MethodCache read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (MethodCache) in.readObject();
        }
        assertEquals(abs, read.findMethod("m", "abs"));
    }
}
