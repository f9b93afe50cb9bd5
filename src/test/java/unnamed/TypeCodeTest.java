/*
 * Checks that TypeCode reads the byte 23 as TYPE_23 and writes it as two bytes, the tag 28 and
 * then 23, and that forCode throws for 8.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TypeCodeTest {

	@Test
	void readsAndWritesAnErrorValueAfterItsTag() {
		TypeCode code = TypeCode.readFrom(new ByteArrayReader(new byte[] { 23 }));
		assertSame(TypeCode.TYPE_23, code);
		byte[] out = new byte[2];
		code.write(new ArrayRecordOutput(out, 0, 2));
		assertArrayEquals(new byte[] { 28, 23 }, out);
	}

	@Test
	void refusesACodeThatIsNoErrorValue() {
		assertThrows(RuntimeException.class, () -> TypeCode.forCode(8));
	}
}
