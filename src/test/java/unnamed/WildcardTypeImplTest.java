/*
 * Compares WildcardTypeImpl and GenericArrayTypeImpl with the types that JDK reflection gives for
 * this class's own generic fields, so equality must hold across implementations of WildcardType
 * and GenericArrayType. A primitive bound is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.junit.jupiter.api.Test;

class WildcardTypeImplTest {

    /**
     * These fields are read only by reflection: lower yields ? super Integer, upper yields ?
     * extends Number, and array yields List<String>[].
     */
    List<? super Integer> lower;
    List<? extends Number> upper;
    List<String>[] array;

    private Type typeOf(String field) throws Exception {
        return getClass().getDeclaredField(field).getGenericType();
    }

    private Type argumentOf(String field) throws Exception {
        // Gives the first type argument, which is the wildcard inside List<...>. The named field
        // must be parameterized, or the cast fails.
        return ((ParameterizedType) typeOf(field)).getActualTypeArguments()[0];
    }

    @Test
    void equalToTheReflectedTypes() throws Exception {
        // Reflection reports ? super Integer with Object as its upper bound and Integer as its
        // lower bound, so both are passed.
        WildcardTypeImpl superInteger = new WildcardTypeImpl(new Type[] {Object.class}, new Type[] {Integer.class});
        // assertEquals calls equals on its first argument, so the project's equals is tested
        // against the JDK's own object.
        assertEquals(superInteger, argumentOf("lower"));
        assertArrayEquals(new Type[] {Integer.class}, superInteger.getLowerBounds());
        // ? extends Number has no lower bound, which is given as an empty array, not null.
        WildcardTypeImpl extendsNumber = new WildcardTypeImpl(new Type[] {Number.class}, new Type[0]);
        assertEquals(extendsNumber, argumentOf("upper"));
        assertEquals(0, extendsNumber.getLowerBounds().length);
        assertNotEquals(extendsNumber, superInteger);

        GenericArrayTypeImpl listArray = new GenericArrayTypeImpl(((java.lang.reflect.GenericArrayType) typeOf("array"))
                .getGenericComponentType());
        // The component type is taken from the reflected array type, so only the array wrapper
        // differs in implementation.
        assertEquals(listArray, typeOf("array"));
    }

    @Test
    void rejectsPrimitiveBounds() {
        assertThrows(IllegalArgumentException.class, () -> new WildcardTypeImpl(new Type[] {int.class}, new Type[0]));
    }
}
