/*
 * Wraps a nested Object array whose leaves are Complex values. The constructor measures each
 * dimension by following element 0 at every level. get and set walk an index vector down the
 * nesting. clone copies every array level but shares the numbers.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * A multi-dimensional array of complex numbers (nested {@code Complex[]} arrays), read and
 * written by index vectors.
 */
public class ComplexDataset implements Cloneable {

    private int[] dimensions;

    private Object array;

    public ComplexDataset(Object array) {
        this.array = array;
        int n = 0;
        // The levels are counted by descending through element 0 while it is an Object[]. A
        // Complex leaf or a null ends the count, and so does an empty level. Complex[2][3] gives n
        // = 2; Complex[0][] gives n = 1.
        for (Object a = array; a instanceof Object[]; a = ((Object[]) a)[0]) {
            n++;
            if (((Object[]) a).length == 0) {
                break;
            }
        }
        dimensions = new int[n];
        Object a = array;
        // A second pass records the length of each level. For a ragged array, only the first
        // branch is measured.
        for (int i = 0; i < n; i++) {
            dimensions[i] = ((Object[]) a).length;
            if (dimensions[i] > 0) {
                a = ((Object[]) a)[0];
            }
        }
    }

    public int[] getDimensions() {
        return dimensions.clone();
    }

    public Object getArray() {
        return array;
    }

    public Complex get(int... position) {
        // Only a full index vector is accepted. An index out of range fails with
        // ArrayIndexOutOfBoundsException at the array access.
        if (position.length != dimensions.length) {
            throw new DimensionMismatchException(position.length, dimensions.length);
        }
        Object a = array;
        for (int p : position) {
            a = ((Object[]) a)[p];
        }
        return (Complex) a;
    }

    public Complex set(Complex value, int... position) {
        if (position.length != dimensions.length) {
            throw new DimensionMismatchException(position.length, dimensions.length);
        }
        // All indexes but the last select the innermost array. For position (1, 2), the walk
        // reaches array[1], and its element 2 is swapped for value and the old one returned.
        Object[] a = (Object[]) array;
        for (int i = 0; i < position.length - 1; i++) {
            a = (Object[]) a[position[i]];
        }
        Complex old = (Complex) a[position[position.length - 1]];
        a[position[position.length - 1]] = value;
        return old;
    }

    /** A deep copy: the nested arrays are new, the complex numbers shared. */
    @Override
    public Object clone() {
        // The constructor recomputes the dimensions from the copied arrays.
        ComplexDataset copy = new ComplexDataset(copyOf(array));
        return copy;
    }

    private static Object copyOf(Object a) {
        if (!(a instanceof Object[])) {
            return a;
        }
        Object[] src = (Object[]) a;
        // Creating the copy with the source's component type keeps its runtime type, so a
        // Complex[][] is copied as a Complex[][].
        Object[] dst = (Object[]) Array.newInstance(src.getClass().getComponentType(), src.length);
        for (int i = 0; i < src.length; i++) {
            dst[i] = copyOf(src[i]);
        }
        return dst;
    }
}
