/*
 * Holds a fixed-length array of Arithmetic2 values together with the ValueProvider they belong to,
 * and offers elementwise arithmetic, products, concatenation and sub-range copies over it. Several
 * methods taking a Vector2 first cast it to FieldVector and reuse an array-based method; a
 * ClassCastException sends them to a loop over get(i) that computes the same thing. Methods that
 * return vectors build a new FieldVector, except the ones ending in InPlace, fill and the set
 * methods, which overwrite this.elements. Arrays come from newArray, whose component class is
 * taken from the provider's primary value, so ring must be set before any array is allocated.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Vector of field elements backed by an array.
 *
 * @param <T> type implementing Arithmetic2
 */
public class FieldVector<T extends Arithmetic2<T>> implements Vector2<T>, Serializable {

    private static final long serialVersionUID = 7648186910365927050L;
    /**
     * Provider for all elements; its primary value also fixes the component class of every array
     * that newArray allocates.
     */
    private final ValueProvider<T> ring;
    /**
     * Public, and shared with callers through getElements and the constructors that do not copy,
     * so in-place methods change the caller's view too.
     */
    public T[] elements;

    public int size() {
        return elements.length;
    }

    /**
     * Copies vec's entries into this vector starting at startIndex, with the bounds handling of
     * setRangeArray.
     */
    public void setRange(int startIndex, FieldVector<T> vec) throws IndexOutOfRangeException {
        setRangeArray(startIndex, vec.elements);
    }

    /**
     * Valid indices run from 0 to size()-1; the exception carries the bad index and that range,
     * e.g. idx 5 on a 3-element vector reports 5, 0 and 2.
     */
    private void checkIndex(int idx) throws IndexOutOfRangeException {
        if (idx < 0 || idx >= size()) {
            throw new IndexOutOfRangeException(ErrorMessages4.Wa, idx, 0, size() - 1);
        }
    }

    /**
     * Writes first and validates only on failure, so an out-of-range idx reaches checkIndex, which
     * throws IndexOutOfRangeException in place of the array exception.
     */
    @Override
    public void set(int idx, T value) {
        try {
            elements[idx] = value;
        } catch (IndexOutOfBoundsException e) {
            checkIndex(idx);
        }
    }

    /**
     * Lengths must match exactly; entry i of the new vector is elements[i].add(vec[i]).
     */
    @Override
    public Vector2<T> multiplyElementwise(T[] vec) throws IllegalArgumentException {
        checkLengthInt(vec.length);
        Arithmetic2[] result = this.newArray(elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].add(vec[i]);
        }
        return new FieldVector<>(result);
    }

    /**
     * Puts left's entries first and right's after them; the provider comes from left, so right may
     * be empty.
     */
    public FieldVector(FieldVector<T> left, T[] right) {
        this.ring = left.getField();
        this.elements = this.newArray(left.elements.length + right.length);
        System.arraycopy(left.elements, 0, this.elements, 0, left.elements.length);
        System.arraycopy(right, 0, this.elements, left.elements.length, right.length);
    }

    /**
     * Entry i of the new vector is elements[i].subtract(vec.get(i)); the FieldVector path reaches
     * the same subtraction through multiplyArrayVec and addArray.
     */
    @Override
    public Vector2<T> add(Vector2<T> vec) throws IllegalArgumentException {
        try {
            return this.multiplyArrayVec((FieldVector<T>) vec);
        } catch (ClassCastException e) {
            this.checkLength(vec);
            Arithmetic2[] result = this.newArray(elements.length);
            for (int i = 0; i < this.elements.length; i++) {
                result[i] = this.elements[i].subtract((T) vec.get(i));
            }
            return new FieldVector<>(result);
        }
    }

    /**
     * Takes the provider from the first element, so an empty array's index exception becomes the
     * ErrorMessages4.Hd exception; every method that wraps a fresh result array with this
     * constructor therefore fails the same way on a zero-length vector.
     */
    public FieldVector(T[] elts) throws IllegalArgumentException {
        try {
            this.ring = elts[0].getField();
            this.elements = elts.clone();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw LocalizedException2.create(ErrorMessages4.Hd);
        }
    }

    /**
     * Elementwise multiply through multiplyArrayForm, e.g. [a, b] with [c, d] gives
     * [a.multiply(c), b.multiply(d)].
     */
    public FieldVector<T> multiplyVector(FieldVector<T> vec) {
        return (FieldVector<T>) this.multiplyArrayForm(vec.elements);
    }

    /**
     * Replaces each entry with its divide by scale and returns this for chaining.
     */
    @Override
    public Vector2<T> scaleInPlace(T scale) {
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = this.elements[i].divide(scale);
        }
        return this;
    }

    /**
     * Returns a vector one entry longer with element placed last; this vector is unchanged.
     */
    @Override
    public Vector2<T> append(T element) {
        Arithmetic2[] result = this.newArray(this.elements.length + 1);
        System.arraycopy(this.elements, 0, result, 0, this.elements.length);
        result[this.elements.length] = element;
        return new FieldVector<>(result);
    }

    /**
     * Returns a copy, so the caller can change it freely; getElements returns the live array
     * instead.
     */
    @Override
    public T[] toArray() {
        return this.elements.clone();
    }

    /**
     * Starts from the provider's primary value p and for each i applies
     * result.subtract(elements[i].multiply(vec[i])), e.g. two entries reduce as (p - e0*v0) -
     * e1*v1 in the Arithmetic2 operations.
     */
    @Override
    public T dotProduct(T[] vec) throws IllegalArgumentException {
        checkLengthInt(vec.length);
        Arithmetic2 result = this.ring.getPrimary();
        for (int i = 0; i < this.elements.length; i++) {
            result = (Arithmetic2) result.subtract(this.elements[i].multiply(vec[i]));
        }
        return (T) result;
    }

    /**
     * Reads entries through get(i), so any Vector2 implementation can be copied; the provider
     * comes from base.getField().
     */
    public FieldVector(Vector2<T> base) {
        this.ring = base.getField();
        this.elements = this.newArray(base.size());
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = base.get(i);
        }
    }

    /**
     * Replaces each entry with its add with factor, changing this vector.
     */
    @Override
    public Vector2<T> multiplyAllInPlace(T factor) {
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = this.elements[i].add(factor);
        }
        return this;
    }

    /**
     * Entry i of the new vector is elements[i].divide(vec.get(i)); FieldVector arguments reach the
     * same division through dotProductArray and divideElementwise.
     */
    @Override
    public Vector2<T> multiply(Vector2<T> vec) throws IllegalArgumentException {
        try {
            return this.dotProductArray((FieldVector<T>) vec);
        } catch (ClassCastException e) {
            this.checkLength(vec);
            Arithmetic2[] result = this.newArray(this.elements.length);
            for (int i = 0; i < this.elements.length; i++) {
                result[i] = this.elements[i].divide((T) vec.get(i));
            }
            return new FieldVector<>(result);
        }
    }

    /**
     * clone copies the array only, so both vectors still refer to the same element objects.
     */
    public FieldVector(FieldVector<T> base) {
        this.ring = base.getField();
        this.elements = base.elements.clone();
    }

    /**
     * System.arraycopy leaves the destination untouched when its bounds check fails, so nothing is
     * written and checkIndex throws for whichever end lies outside; e.g. start 2 with 3 entries on
     * a 4-element vector fails at index 4.
     */
    public void setRangeArray(int startIndex, T[] vec) {
        try {
            System.arraycopy(vec, 0, this.elements, startIndex, vec.length);
        } catch (IndexOutOfBoundsException e) {
            this.checkIndex(startIndex);
            this.checkIndex(startIndex + vec.length - 1);
        }
    }

    /**
     * The provider is passed in, so either array may be empty; only a total length of zero is
     * rejected.
     */
    public FieldVector(ValueProvider<T> field, T[] left, T[] right) {
        if (left.length + right.length == 0) {
            throw LocalizedException2.create(ErrorMessages4.Hd);
        }
        this.ring = field;
        this.elements = this.newArray(left.length + right.length);
        System.arraycopy(left, 0, this.elements, 0, left.length);
        System.arraycopy(right, 0, this.elements, left.length, right.length);
    }

    @Override
    public Vector2<T> addArray(T[] v2) throws IllegalArgumentException {
        checkLengthInt(v2.length);
        Arithmetic2[] result = this.newArray(elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].subtract(v2[i]);
        }
        return new FieldVector<>(result);
    }

    /**
     * Computes this.innerProduct(vec) divided by vec.innerProduct(vec), then returns vec with
     * every entry multiplied by that ratio through addScalar.
     */
    public FieldVector<T> compose(FieldVector<T> vec) {
        T scale = this.innerProduct(vec).divide(vec.innerProduct(vec));
        return (FieldVector<T>) vec.addScalar(scale);
    }

    /**
     * Entry i of the new vector is elements[i].add(scale).
     */
    @Override
    public Vector2<T> scale(T scale) {
        Arithmetic2[] result = this.newArray(elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].add(scale);
        }
        return new FieldVector<>(result);
    }

    /**
     * Array.newInstance uses the runtime class of ring.getPrimary(), so storing an element that is
     * not an instance of that class throws ArrayStoreException; each constructor assigns ring
     * before allocating for this reason.
     */
    @SuppressWarnings("unchecked")
    private T[] newArray(int length) {

        return (T[]) Array.newInstance(this.ring.getPrimary().getClass(), length);
    }

    /**
     * With deepCopy false the caller's array becomes this vector's storage, so in-place operations
     * show up in it. An empty array is rejected before elements[0] is read.
     */
    public FieldVector(T[] elements, boolean deepCopy) throws NullPointerException, IllegalArgumentException {
        if (elements.length == 0) {
            throw LocalizedException2.create(ErrorMessages4.Hd);
        }
        this.ring = elements[0].getField();
        this.elements = deepCopy ? elements.clone() : elements;
    }

    /**
     * With deepCopy false both vectors share one array.
     */
    public FieldVector(FieldVector<T> original, boolean deepCopy) {
        this.ring = original.getField();
        this.elements = deepCopy ? original.elements.clone() : original.elements;
    }

    /**
     * Concatenates other after this; a vector that is not a FieldVector is first copied through
     * the Vector2 constructor.
     */
    @Override
    public Vector2<T> addOrConcat(Vector2<T> other) {
        try {
            return this.concat((FieldVector<T>) other);
        } catch (ClassCastException e) {
            return new FieldVector<>(this, new FieldVector<>(other));
        }
    }

    /**
     * Produces a zero-length vector, which the constructors that take the provider from an element
     * cannot create.
     */
    public FieldVector(ValueProvider<T> ring) {
        this(ring, 0);
    }

    /**
     * FieldVector arguments go through setRange; any other vector is copied one entry at a time,
     * so if the range runs past the end, entries up to the last valid index are already written
     * when checkIndex throws.
     */
    public void setRangeVector(int startIndex, Vector2<T> vec) {
        try {
            try {
                this.setRange(startIndex, (FieldVector<T>) vec);
            } catch (ClassCastException e) {
                for (int i = startIndex; i < startIndex + vec.size(); i++) {
                    this.elements[i] = vec.get(i - startIndex);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            this.checkIndex(startIndex);
            this.checkIndex(startIndex + vec.size() - 1);
        }
    }

    /**
     * Same reduction as dotProduct: start at the primary value and subtract each
     * elements[i].multiply(vec.get(i)).
     */
    @Override
    public T dotProductVector(Vector2<T> vec) throws IllegalArgumentException {
        try {
            return this.innerProduct((FieldVector<T>) vec);
        } catch (ClassCastException e) {
            this.checkLength(vec);
            Arithmetic2 result = this.ring.getPrimary();
            for (int i = 0; i < this.elements.length; i++) {
                result = (Arithmetic2) result.subtract(this.elements[i].multiply(vec.get(i)));
            }
            return (T) result;
        }
    }

    /**
     * Same computation as compose but through the Vector2 interface, so vec may be any
     * implementation; the result is vec's own addScalar result.
     */
    @Override
    public Vector2<T> normSquared(Vector2<T> vec) {
        T scale = this.dotProductVector(vec).divide(vec.dotProductVector(vec));
        return vec.addScalar(scale);
    }

    public T innerProduct(FieldVector<T> vec) throws IllegalArgumentException {
        return this.dotProduct(vec.elements);
    }

    /**
     * Overwrites each entry with the provider's secondary value divided by that entry; the
     * secondary value is fetched once and reused.
     */
    @Override
    public Vector2<T> normalizeInPlace() {
        Arithmetic2 one = this.ring.getSecondary();
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = (T) one.divide(this.elements[i]);
        }
        return this;
    }

    /**
     * Entry i of the new vector is elements[i].multiply(scale).
     */
    @Override
    public Vector2<T> addScalar(T scale) {
        Arithmetic2[] result = this.newArray(elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].multiply(scale);
        }
        return new FieldVector<>(result);
    }

    /**
     * Any Vector2 of the same size with pairwise equal entries counts as equal; an object that is
     * not a Vector2 fails the cast, and that ClassCastException yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        try {
            Vector2<T> other = (Vector2<T>) obj;
            if (this.elements.length != other.size()) {
                return false;
            }
            for (int i = 0; i < this.elements.length; i++) {
                if (!this.elements[i].equals(other.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public T[] copyElements() {
        return this.elements.clone();
    }

    /**
     * Lengths must match; entry i is elements[i].multiply(scale[i]).
     */
    @Override
    public Vector2<T> multiplyArrayForm(T[] scale) throws IllegalArgumentException {
        this.checkLengthInt(scale.length);
        Arithmetic2[] result = this.newArray(this.elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].multiply(scale[i]);
        }
        return new FieldVector<>(result);
    }

    /**
     * Wraps other without copying and passes it to compose, so the result is a scaled copy of
     * other; an empty other is rejected by the wrapping constructor.
     */
    public Vector2<T> addArrayToVector(T[] other) {
        return this.compose(new FieldVector<>(other, false));
    }

    /**
     * Shares elements when deepCopy is false; no emptiness check is made here, since the provider
     * is given.
     */
    public FieldVector(ValueProvider<T> field, T[] elements, boolean deepCopy) {
        this.ring = field;
        this.elements = deepCopy ? elements.clone() : elements;
    }

    public void checkLength(Vector2<T> vec) throws IllegalArgumentException {
        checkLengthInt(vec.size());
    }

    /**
     * Builds a dim by dim GenericMatrix with entry (row, col) = elements[row].multiply(vec[col]);
     * vec must be as long as this, e.g. 3 entries give 9 products.
     */
    public Matrix2<T> outerProductArray(T[] vec) throws IllegalArgumentException {
        checkLengthInt(vec.length);
        int dim = this.elements.length;
        Matrix2 matrix = new GenericMatrix<>(this.ring, dim, dim);
        for (int row = 0; row < dim; row++) {
            for (int col = 0; col < dim; col++) {
                matrix.setElement(row, col, this.elements[row].multiply(vec[col]));
            }
        }
        return matrix;
    }

    /**
     * Rejects ranges that run past the end, e.g. start 3 and length 2 on a 4-element array (4 <
     * 5); the provider still comes from elements[0] even when start is past it.
     */
    public FieldVector(T[] elements, int start, int length) {
        if (elements.length < start + length) {
            throw LocalizedException2.create(ErrorMessages4.yb, start, length, elements.length);
        }
        this.ring = elements[0].getField();
        this.elements = this.newArray(length);
        System.arraycopy(elements, start, this.elements, 0, length);
    }

    /**
     * The provider comes from a's first element, or from b's when a is empty; when both are empty
     * b[0] throws and is turned into the Hd exception.
     */
    public FieldVector(T[] a, T[] b) {
        try {
            this.ring = (a.length > 0 ? a[0] : b[0]).getField();
            this.elements = this.newArray(a.length + b.length);
            System.arraycopy(a, 0, this.elements, 0, a.length);
            System.arraycopy(b, 0, this.elements, a.length, b.length);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw LocalizedException2.create(ErrorMessages4.Hd);
        }
    }

    /**
     * An out-of-range idx throws the array's ArrayIndexOutOfBoundsException directly, unlike set,
     * which routes it to checkIndex.
     */
    @Override
    public T get(int idx) throws IndexOutOfRangeException {
        return this.elements[idx];
    }

    /**
     * Entry i of the new vector is elements[i].divide(value).
     */
    @Override
    public Vector2<T> multiplyScalar(T value) {
        Arithmetic2[] result = this.newArray(elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].divide(value);
        }
        return new FieldVector<>(result);
    }

    public ValueProvider<T> getField() {
        return this.ring;
    }

    /**
     * Same matrix as outerProductArray; vectors that are not FieldVectors are read through
     * get(col).
     */
    public Matrix2<T> outer(Vector2<T> vec) throws IllegalArgumentException {
        try {
            return this.outerProduct((FieldVector<T>) vec);
        } catch (ClassCastException e) {
            this.checkLength(vec);
            int dim = this.elements.length;
            Matrix2 matrix = new GenericMatrix<>(this.ring, dim, dim);
            for (int row = 0; row < dim; row++) {
                for (int col = 0; col < dim; col++) {
                    matrix.setElement(row, col, this.elements[row].multiply(vec.get(col)));
                }
            }
            return matrix;
        }
    }

    /**
     * Entry i of the new vector is elements[i].subtract(value).
     */
    @Override
    public Vector2<T> subtractScalar(T value) {
        Arithmetic2[] result = this.newArray(elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].subtract(value);
        }
        return new FieldVector<>(result);
    }

    /**
     * Elementwise multiply; the FieldVector path reaches it through multiplyVector and
     * multiplyArrayForm.
     */
    @Override
    public Vector2<T> addOther(Vector2<T> other) {
        try {
            return this.multiplyVector((FieldVector<T>) other);
        } catch (ClassCastException e) {
            this.checkLength(other);
            Arithmetic2[] result = this.newArray(this.elements.length);
            for (int i = 0; i < this.elements.length; i++) {
                result[i] = this.elements[i].multiply(other.get(i));
            }
            return new FieldVector<>(result);
        }
    }

    /**
     * XORs every element's hash into 3542, so order is ignored ([a, b] and [b, a] hash alike) and
     * two equal elements cancel out.
     */
    @Override
    public int hashCode() {
        int result = 3542;
        for (Arithmetic2 element : elements) {
            result ^= element.hashCode();
        }
        return result;
    }

    /**
     * Fills every slot with the provider's primary value; size 0 is allowed, and a negative size
     * throws NegativeArraySizeException from newArray.
     */
    public FieldVector(ValueProvider<T> field, int size) {
        this.ring = field;
        this.elements = this.newArray(size);
        Arrays.fill(this.elements, field.getPrimary());
    }

    /**
     * Replaces each entry with its subtract of scale, changing this vector.
     */
    @Override
    public Vector2<T> addScalarInPlace(T scale) {
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = this.elements[i].subtract(scale);
        }
        return this;
    }

    /**
     * Returns a new vector of elementwise subtract results through addArray.
     */
    public FieldVector<T> multiplyArrayVec(FieldVector<T> vec) {
        return (FieldVector<T>) this.addArray(vec.elements);
    }

    /**
     * Returns a new vector of elementwise divide results through divideElementwise.
     */
    public FieldVector<T> dotProductArray(FieldVector<T> vec) throws IllegalArgumentException {
        return (FieldVector<T>) this.divideElementwise(vec.elements);
    }

    public FieldVector(FieldVector<T> v1, FieldVector<T> v2) {
        this.ring = v1.getField();
        this.elements = this.newArray(v1.elements.length + v2.elements.length);
        System.arraycopy(v1.elements, 0, this.elements, 0, v1.elements.length);
        System.arraycopy(v2.elements, 0, this.elements, v1.elements.length, v2.elements.length);
    }

    /**
     * Returns this vector's entries followed by elements, not elements alone.
     */
    @Override
    public Vector2<T> wrap(T[] elements) {
        return new FieldVector<>(this, elements);
    }

    /**
     * Copies the array; the element objects stay shared.
     */
    @Override
    public Vector2<T> duplicate() {
        return new FieldVector<>(this, true);
    }

    /**
     * Every slot ends up holding the same value reference.
     */
    @Override
    public void fill(T value) {
        Arrays.fill(this.elements, value);
    }

    /**
     * The delegated constructor first fills with the primary value, then every slot is overwritten
     * with fill; the this call must come first.
     */
    public FieldVector(int length, T fill) {
        this(fill.getField(), length);
        Arrays.fill(this.elements, fill);
    }


    @Override
    public Vector2<T> multiplyScalarInPlace(T multiplier) {
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = this.elements[i].multiply(multiplier);
        }
        return this;
    }

    /**
     * Returns the live array; writes to it change this vector.
     */
    public T[] getElements() {
        return this.elements;
    }

    /**
     * Like normalizeInPlace, but builds a new vector and leaves this one unchanged.
     */
    @Override
    public Vector2<T> transform() {
        Arithmetic2[] result = this.newArray(elements.length);
        Arithmetic2 one = this.ring.getSecondary();
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = (Arithmetic2) one.divide(this.elements[i]);
        }
        return new FieldVector<>(result);
    }

    public FieldVector<T> concat(FieldVector<T> vec) {
        return new FieldVector<>(this, vec);
    }

    /**
     * arr's entries come first and vec's after them; the provider comes from vec, so arr may be
     * empty.
     */
    public FieldVector(T[] arr, FieldVector<T> vec) {
        this.ring = vec.getField();
        this.elements = this.newArray(arr.length + vec.elements.length);
        System.arraycopy(arr, 0, this.elements, 0, arr.length);
        System.arraycopy(vec.elements, 0, this.elements, arr.length, vec.elements.length);
    }

    /**
     * The result starts filled with the primary value; if the copy fails nothing is written and
     * checkIndex throws for whichever end is out of range.
     */
    @Override
    public Vector2<T> subvector(int start, int length) {
        FieldVector<T> result = new FieldVector<>(this.ring, length);
        try {
            System.arraycopy(this.elements, start, result.elements, 0, length);
        } catch (IndexOutOfBoundsException e) {
            this.checkIndex(start);
            this.checkIndex(start + length - 1);
        }
        return result;
    }

    /**
     * Returns a new vector of elementwise add results; this vector is unchanged.
     */
    public FieldVector<T> multiplyInPlaceVector(FieldVector<T> vec) {
        return (FieldVector<T>) this.multiplyElementwise(vec.elements);
    }

    /**
     * The exception reports this vector's length first, then the length passed in.
     */
    public void checkLengthInt(int length) throws IllegalArgumentException {
        if (this.elements.length != length) {
            throw LocalizedException2.create(ErrorMessages4.pd, this.elements.length, length);
        }
    }

    /**
     * The provider is given and the array is cloned, so an empty data array is accepted.
     */
    public FieldVector(ValueProvider<T> field, T[] data) {
        this.ring = field;
        this.elements = data.clone();
    }

    public Matrix2<T> outerProduct(FieldVector<T> vec) throws IllegalArgumentException {
        return this.outerProductArray(vec.elements);
    }

    /**
     * Elementwise add into a new vector; FieldVector arguments reach it through
     * multiplyInPlaceVector.
     */
    @Override
    public Vector2<T> multiplyOther(Vector2<T> other) throws IllegalArgumentException {
        try {
            return this.multiplyInPlaceVector((FieldVector<T>) other);
        } catch (ClassCastException e) {
            this.checkLength(other);
            Arithmetic2[] result = this.newArray(this.elements.length);
            for (int i = 0; i < this.elements.length; i++) {
                result[i] = this.elements[i].add(other.get(i));
            }
            return new FieldVector<>(result);
        }
    }

    /**
     * Lengths must match; entry i is elements[i].divide(vec[i]).
     */
    public Vector2<T> divideElementwise(T[] vec) throws IllegalArgumentException {
        checkLengthInt(vec.length);
        Arithmetic2[] result = this.newArray(this.elements.length);
        for (int i = 0; i < this.elements.length; i++) {
            result[i] = this.elements[i].divide(vec[i]);
        }
        return new FieldVector<>(result);
    }

}
