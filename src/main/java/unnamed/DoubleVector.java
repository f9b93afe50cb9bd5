package unnamed;

/**
 * Vector class to represent points in euclidean space. Normally, vectors are created from their components:
 * <p>
 * a vector of the form (x,y) is created with: <code>new DoubleVector (1.0, 1.0)</code>
 */
public class DoubleVector {
	private double[] components;

	/**
	 * The dimension of the vector. For example, a vector of the form (x,y) would be 2-dimensional.
	 */
	public int getDimension () {
		return components.length;
	}

	/**
	 * Returns 1, 0 or -1: the sign of the determinant of the simplex vertices and this vector, each extended by 1 and
	 * its squared length. The sign is reversed when the volume of the simplex is negative.
	 * 
	 * @param simpl
	 *            the vertices of the simplex
	 * @return the orientation of the vector
	 */
	public int orientation (DoubleVector[] simpl) {
		DoubleVector[] mat = new DoubleVector[simpl.length + 1];
		for (int x = 0; x < simpl.length; x++) {
			mat[x] = simpl[x].append (1, simpl[x].dot (simpl[x]));
		}
		mat[simpl.length] = append (1, dot (DoubleVector.this));

		// sign of the determinant of the lifted points
		double hf = determinant (mat);
		int out = (hf < 0) ? -1 : ((hf > 0) ? 1 : 0);
		if (simplexVolume (simpl) < 0) { // revert sign
			out = -out;
		}

		return out;
	}

	/**
	 * Returns the value of the determinant of the matrix with the given vectors as rows (or as the columns, since the
	 * transpose does not affect the determinant).
	 * <p>
	 * In Matlab, the following code creates a matrix from a set of arrays, and calculates its determinant: <code>
	 * vecs = [1 2 3 ; 3 4 5 ; 5 6 7 ];
	 * detVal = det(vecs)
	 * </code>
	 * <p>
	 * We can do the same using vectors as <code>
	 * v1 = new DoubleVector(1,2,3);
	 * v2 = new DoubleVector(3,4,5);
	 * v3 = new DoubleVector(5,6,7);
	 * double detVal = determinant (new DoubleVector[] { v1, v2, v3 });
	 * </code>
	 * 
	 * @throws IllegalArgumentException
	 *             if the length of the array is not identical to the dimension of each vector in it (i.e. the matrix
	 *             isn't square.)
	 */
	public static double determinant (DoubleVector[] vecs) {
		if (vecs.length != vecs[0].getDimension ()) {
			throw new IllegalArgumentException (com.drew.metadata.CON.K (""));
		}
		boolean[] used = new boolean[vecs.length];
		for (int x = 0; x < used.length; x++) {
			used[x] = true;
		}
		try {
			return permutationSum (vecs, 0, used);
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new IllegalArgumentException (StringDecoder.decode (""));
		}
	}

	/**
	 * Returns the sign of each cofactor of the matrix built from this vector and the simplex vertices, taken relative
	 * to the sign of the first cofactor.
	 */
	public int[] signVector (DoubleVector[] simpl) {
		if (this.getDimension () != simpl.length - 1) {
			throw new IllegalArgumentException (StringDecoder.decode (""));
		}
		double epsilon = 1e-06;

		DoubleVector[] matr = new DoubleVector[simpl.length];
		double[] temp = new double[simpl.length + 1];
		// Initialize the array
		for (int x = 0; x < temp.length; x++) {
			temp[x] = 1;
		}

		matr[0] = new DoubleVector (temp);
		for (int x = 0; x < simpl.length - 1; x++) {
			// Move the current moveVar index in the temp-array.
			temp[0] = this.components[x];
			// ... and fill the temp-array with at different simplex vector components.
			for (int y = 0; y < simpl.length; y++) {
				temp[y + 1] = simpl[y].components[x];
			}
			matr[x + 1] = new DoubleVector (temp);
		}
		DoubleVector cofactors = cofactorVector (matr);
		double normalizer = cofactors.components[0];
		int[] out = new int[simpl.length];
		for (int x = 0; x < out.length; x++) {
			double val = cofactors.components[x + 1];
			if (Math.abs (val) <= epsilon * Math.abs (normalizer)) {
				out[x] = 0;
			} else if (val < 0) {
				out[x] = -1;
			} else {
				out[x] = 1;
			}
		}

		if (normalizer < 0) { // reverse all values
			for (int x = 0; x < out.length; x++) {
				out[x] = -out[x];
			}
		}
		if (normalizer == 0) { // force all non-zeros to positive
			for (int x = 0; x < out.length; x++) {
				out[x] = Math.abs (out[x]);
			}
		}

		return out;
	}

	/**
	 * Returns the difference between this vector and the offset, extended by minus half the dot product of that
	 * difference with the sum of both vectors.
	 */
	public DoubleVector projectOffset (DoubleVector offset) {
		checkDimension (offset);
		DoubleVector trans = subtract (offset);
		double outsiderVal = trans.dot (add (offset));
		DoubleVector vectOut = trans.append (-outsiderVal / 2);
		return vectOut;
	}

	/**
	 * Vector subtraction (addition of the additive inverse.)
	 */
	public DoubleVector subtract (DoubleVector other) {
		int size = checkDimension (other);
		double[] out = new double[size];
		for (int x = 0; x < size; x++) {
			out[x] = components[x] - other.components[x];
		}
		return new DoubleVector (out);
	}

	// Signed sum over the permutations of the unused columns, starting at row d.
	private static double permutationSum (DoubleVector[] vects, int d, boolean[] used) {
		if (d == vects.length) {
			return 1;
		}
		double total = 0;
		int multiplier = 1;
		for (int x = 0; x < used.length; x++) {
			if (used[x] == true) {
				used[x] = false;
				total += multiplier * vects[d].components[x] * permutationSum (vects, d + 1, used);
				used[x] = true;
				multiplier = -multiplier;
			}
		}
		return total;
	}

	/**
	 * Vector dot product. Returns the scalar product between two vectors in n-dimensional space.
	 * 
	 * @param other
	 *            the vector to dot multiply with. Must be the same dimension as <code>this</code>.
	 */
	public double dot (DoubleVector other) {
		int size = checkDimension (other);
		double dotVal = 0;
		for (int x = 0; x < size; x++) {
			dotVal += components[x] * other.components[x];
		}
		return dotVal;
	}

	/**
	 * Vector addition
	 */
	public DoubleVector add (DoubleVector other) {
		int size = checkDimension (other);
		double[] out = new double[size];
		for (int x = 0; x < size; x++) {
			out[x] = components[x] + other.components[x];
		}
		return new DoubleVector (out);
	}

	/**
	 * Builds a vector from the cofactors of the projections of consecutive vectors, divided by the last cofactor.
	 */
	public static DoubleVector normalVector (DoubleVector[] vectors) {
		int dim = vectors[0].getDimension ();
		if (vectors.length - 1 != dim) {
			throw new IllegalArgumentException (StringDecoder.decode (""));
		}

		DoubleVector[] projs = new DoubleVector[dim];
		for (int x = 0; x < dim; x++) {
			projs[x] = vectors[x].projectOffset (vectors[x + 1]);
		}

		DoubleVector cofactors = cofactorVector (projs);
		double divisor = cofactors.components[dim];
		double[] out = new double[dim];
		for (int x = 0; x < out.length; x++) {
			out[x] = cofactors.components[x] / divisor;
		}

		return new DoubleVector (out);
	}

	public static DoubleVector cofactorVector (DoubleVector[] mat) {
		int size = mat.length + 1;
		if (size != mat[0].getDimension ()) {
			throw new IllegalArgumentException (com.drew.metadata.CON.K (""));
		}
		boolean[] used = new boolean[size];
		for (int x = 0; x < used.length; x++) {
			used[x] = true;
		}

		double[] out = new double[size];
		int multiplier = 1;
		try {
			for (int x = 0; x < out.length; x++) {
				used[x] = false;
				out[x] = multiplier * permutationSum (mat, 0, used);
				used[x] = true;
				multiplier = -multiplier;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new IllegalArgumentException (StringDecoder.decode (""));
		}
		return new DoubleVector (out);
	}

	/**
	 * Formulates the volume of the simplex defined by the given vectors.
	 */
	public static double simplexVolume (DoubleVector[] vectors) {
		DoubleVector[] vects = new DoubleVector[vectors.length];
		for (int x = 0; x < vects.length; x++) {
			vects[x] = vectors[x].append (1);
		}

		int divisor = 1;
		for (int x = 1; x < vects.length; x++) {
			divisor *= x;
		}

		return determinant (vects) / divisor;
	}

	public double norm () {
		return Math.sqrt (dot (this));
	}

	/**
	 * The angle between two vectors
	 */
	public double angleTo (DoubleVector other) {
		double dot = dot (other);
		double normables = norm () * other.norm ();
		double cosanswer = dot / normables;
		return Math.acos (cosanswer);
	}

	public double getComponent (int x) {
		return components[x];
	}

	public DoubleVector findZeroElement (DoubleVector[] vertices) {
		int[] vec = signVector (vertices);

		DoubleVector outVect = null;
		// Look for a zero and if found, return it.
		// But look for positive values, and if found, return null.
		for (int x = 0; x < vec.length; x++) {
			if (vec[x] == 0) {
				outVect = vertices[x];
				continue;
			} else if (vec[x] > 0) {
				return null;
			}
		}

		return outVect;
	}

	public boolean equals (Object other) {

		if ( ! (other instanceof DoubleVector)) {
			return false;
		}

		DoubleVector dv = (DoubleVector) other;

		if (components.length != dv.components.length) {
			return false;
		}

		for (int x = 0; x < components.length; x++) {
			if (components[x] != dv.components[x]) {
				return false;
			}
		}

		return true;
	}

	public boolean allStrictlyNegative (DoubleVector[] vertices) {
		int[] overs = signVector (vertices);
		for (int signSign : overs) {
			if (signSign >= 0) {
				return false;
			}
		}
		return true;
	}

	public int hashCode () {
		int total = 0;
		for (double d : components) {
			long asLong = Double.doubleToLongBits (d);
			total = 31 * total ^ (int) (asLong ^ (asLong >> 32));
		}
		return total;
	}

	public int checkDimension (DoubleVector other) {
		int n1 = components.length;
		int n2 = other.components.length;
		if (n1 != n2) {
			throw new IllegalArgumentException (com.drew.metadata.CON.K (""));
		}
		return n1;
	}

	public DoubleVector findPositiveElement (DoubleVector[] vertices) {
		int[] oVector = signVector (vertices);

		// Look for the first positive number, and return its respective vertex.
		for (int x = 0; x < oVector.length; x++) {
			if (oVector[x] > 0) {
				return vertices[x];
			}
		}
		return null;
	}

	/**
	 * Returns a new vector containing the elements of the current vector, followed by the elements of the given vector.
	 */
	public DoubleVector append (double... other) {
		double[] out = new double[components.length + other.length];

		System.arraycopy (components, 0, out, 0, components.length);
		System.arraycopy (other, 0, out, components.length, other.length);

		return new DoubleVector (out);
	}

	/**
	 * Returns the first two components as a float point.
	 */
	public Vector2f toPoint () {
		return new Vector2f ((float) components[0], (float) components[1]);
	}

	public String toString () {
		if (components.length == 0) {
			return com.drew.metadata.CON.K ("");
		}
		String out = StringDecoder.decode ("") + components[0];
		for (int x = 1; x < components.length; x++) {
			out += "" + components[x];
		}
		return out + com.drew.metadata.CON.K ("");
	}

	public DoubleVector (double... components) {
		this.components = new double[components.length];
		System.arraycopy (components, 0, this.components, 0, components.length);
	}

	public static String joinToString (DoubleVector[] vectors) {
		StringBuilder builder = new StringBuilder ("");
		for (DoubleVector vector : vectors) {
			builder.append (com.drew.metadata.CON.K ("") + vector);
		}
		builder.append (StringDecoder.decode (""));
		return builder.toString ();
	}

}
