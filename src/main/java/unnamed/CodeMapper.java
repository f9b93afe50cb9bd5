/*
 * Maps string names to short codes and short codes back to names.
 */
package unnamed;

public interface CodeMapper {

	short toCode(String string);

	String toName(short value);

}
