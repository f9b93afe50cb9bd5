/*
 * Writes the shared provider instance through Java serialization and reads it back. The object
 * read must be that same instance and not a copy. The shared key must report SECONDARY as its
 * secondary kind.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class SingletonKeyTest {

	@Test
	void deserializingGivesTheSharedInstance() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(JvProvider.getInstance());
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			assertSame(JvProvider.getInstance(), in.readObject());
		}
		assertSame(KeyKind.SECONDARY, SingletonKey.instance().getSecondary());
	}
}
