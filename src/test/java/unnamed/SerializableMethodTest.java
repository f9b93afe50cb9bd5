/*
 * Checks that a literal-backed method reference converts its text to the given value type, and
 * gives back the text itself when the type is null. Java serialization must keep its name, value
 * type and parameter types, so the copy read back still converts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.jupiter.api.Test;

class SerializableMethodTest {

    @Test
    void literalIsConvertedToTheExpectedType() {
        // "42" with Long.class yields the Long 42, so it equals 42L and not the int 42.
        assertEquals(42L, new SerializableMethod("42", Long.class, new Class[0]).getValue(null, null));
        assertEquals("text", new SerializableMethod("text", null, new Class[0]).getValue(null, null));
    }

    @Test
    void survivesWritingAndReadingWithItsTypes() throws Exception {
        SerializableMethod m = new SerializableMethod("7", Integer.class, new Class[] {int.class, String.class});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(m);
        }
        SerializableMethod read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (SerializableMethod) in.readObject();
        }
        // The signature is asked for with a null argument and still carries the name and types
        // given before writing.
        MethodSignature sig = read.getReference(null);
        assertEquals("7", sig.getName());
        assertEquals(Integer.class, sig.getType());
        assertArrayEquals(new Class[] {int.class, String.class}, sig.getParamTypes());
        assertEquals(7, read.getValue(null, null));
    }
}
