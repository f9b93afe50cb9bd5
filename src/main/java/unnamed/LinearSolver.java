/*
 * Solves A X = B from a stored LU factorization of A with row pivoting. lowerUpper holds L below
 * the diagonal, with a unit diagonal implied, and U on and above it; permutation maps each solved
 * row to its source row in B. restore solves for a matrix right-hand side, solveArray and
 * solveVector for a vector, and snapshot solves against a diagonal matrix. Every solve throws
 * SingularMatrixException when the singular flag is set.
 */
package unnamed;

import java.lang.reflect.Array;

public class LinearSolver<T extends Arithmetic2<T>> implements SignedContainer<T>
{
	/**
	 * Row i of the permuted right-hand side is row permutation[i] of b; its length is the system
	 * size n.
	 */
	private final int[] permutation;
	private static final long VERSION_ID = -6353105415121373022L;
	private final ValueProvider<T> fractor;
	private final boolean singular;
	/**
	 * Combined L and U storage; forward substitution never divides, so L's diagonal of ones is
	 * implied and not stored.
	 */
	private final T[][] lowerUpper;

	public LinearSolver(ValueProvider field, Arithmetic2[][] lowerUpper,
			int[] permutation, boolean singular, AccessTag state)
	{
		this(field, (T[][]) lowerUpper, permutation, singular);
	}

	private LinearSolver(ValueProvider<T> field, T[][] lowerUpper, int[] permutation,
			boolean singular)
	{
		this.fractor = field;
		this.lowerUpper = lowerUpper;
		this.permutation = permutation;
		this.singular = singular;
	}

	public Matrix2<T> restore(Matrix2<T> b)
			throws IllegalArgumentException, MatrixException
	{
		int n = permutation.length;
		if (b.getRowDimension() != n)
		{
			throw ExceptionFactory.create(
					LocalizedFormat.MATRIX_DIMENSION_MISMATCH, b.getRowDimension(),
					b.getColumnDimension(), n, ChunkParser.decode(""));
		}
		if (singular)
		{
			throw new SingularMatrixException();
		}
		final int m = b.getColumnDimension();
		// The array is built by reflection from the runtime class of fractor.getPrimary(), because
		// a generic T[][] cannot be created directly.
		T[][] bp = (T[][]) Array.newInstance(fractor.getPrimary().getClass(), n, m);
		T[] knownValues;
		T[] face;
		int pIndex;
		T factor;
		T bottomFactor;
		for (int i = 0; i < n; ++i)
		{
			face = bp[i];
			pIndex = permutation[i];
			for (int j = 0; j < m; ++j)
			{
				face[j] = b.getEntry(pIndex, j);
			}
		}
		// Forward substitution with L: each row below col loses row col times L[i][col].
		for (int col = 0; col < n; ++col)
		{
			face = bp[col];
			for (int i = col + 1; i < n; ++i)
			{
				knownValues = bp[i];
				factor = lowerUpper[i][col];
				for (int j = 0; j < m; ++j)
				{
					knownValues[j] = knownValues[j].subtract(
							face[j].multiply(factor));
				}
			}
		}
		// Back substitution with U: divide by the diagonal entry, then remove that row's share
		// from every row above.
		for (int col = n - 1; col >= 0; col--)
		{
			face = bp[col];
			bottomFactor = lowerUpper[col][col];
			for (int j = 0; j < m; ++j)
			{
				face[j] = face[j].divide(bottomFactor);
			}
			for (int i = 0; i < col; ++i)
			{
				knownValues = bp[i];
				factor = lowerUpper[i][col];
				for (int j = 0; j < m; ++j)
				{
					knownValues[j] = knownValues[j].subtract(
							face[j].multiply(factor));
				}
			}
		}
		return new GenericMatrix<T>(bp, false);
	}

	public T[] solveArray(T[] b) throws IllegalArgumentException,
			MatrixException
	{
		final int m = permutation.length;
		if (b.length != m)
		{
			throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH,
					b.length, m);
		}
		if (singular)
		{
			throw new SingularMatrixException();
		}
		T[] result = (T[]) Array.newInstance(fractor.getPrimary().getClass(), m);
		int p;
		for (p = 0; p < m; ++p)
		{
			result[p] = b[permutation[p]];
		}
		int i;
		T field;
		// Example with LU = [[2,1],[0.5,3]], permutation [0,1] and b = [4,5]: forward gives [4, 5
		// - 4*0.5 = 3], back gives x1 = 3/3 = 1, then x0 = (4 - 1*1)/2 = 1.5, which solves A =
		// [[2,1],[1,3.5]].
		for (p = 0; p < m; ++p)
		{
			field = result[p];
			for (i = p + 1; i < m; ++i)
			{
				result[i] = result[i].subtract(
						field.multiply(lowerUpper[i][p]));
			}
		}
		for (p = m - 1; p >= 0; --p)
		{
			result[p] = result[p].divide(lowerUpper[p][p]);
			field = result[p];
			for (i = 0; i < p; ++i)
			{
				result[i] = result[i].subtract(
						field.multiply(lowerUpper[i][p]));
			}
		}
		return result;
	}

	@Override
	public Matrix2<T> snapshot()
			throws MatrixException
	{
		final int m = permutation.length;
		// Builds an m-by-m matrix with fractor.getSecondary() on each diagonal entry and solves
		// against it with restore.
		final T one = fractor.getSecondary();
		Matrix2<T> result = new GenericMatrix<T>(fractor, m, m);
		for (int p = 0; p < m; ++p)
		{
			result.setEntryAt(p, p, one);
		}
		return this.restore(result);
	}

	@Override
	public boolean isValid()
	{
		return !singular;
	}

	public FieldVector<T> solveMatrix(
			FieldVector<T> b)
			throws IllegalArgumentException, MatrixException
	{
		return new FieldVector<T>(solveArray(b.getElements()), false);
	}

	@Override
	public Vector2<T> solveVector(Vector2<T> b)
			throws IllegalArgumentException,
			MatrixException
	{
		try
		{
			// A FieldVector takes the array path; any other Vector2 fails the cast and falls
			// through to the same checks and substitutions, reading entries through getEntry.
			return solveMatrix((FieldVector<T>) b);
		} catch (ClassCastException e)
		{
			// Not an array-backed vector: read the entries one by one
			final int m = permutation.length;
			if (b.getDimension() != m)
			{
				throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH,
						b.getDimension(), m);
			}
			if (singular)
			{
				throw new SingularMatrixException();
			}
			T[] result = (T[]) Array.newInstance(fractor.getPrimary().getClass(), m);
			int p;
			for (p = 0; p < m; ++p)
			{
				result[p] = b.getEntry(permutation[p]);
			}
			int i;
			T field;
			for (p = 0; p < m; ++p)
			{
				field = result[p];
				for (i = p + 1; i < m; ++i)
				{
					result[i] = result[i].subtract(
							field.multiply(lowerUpper[i][p]));
				}
			}
			for (p = m - 1; p >= 0; --p)
			{
				result[p] = result[p].divide(lowerUpper[p][p]);
				field = result[p];
				for (i = 0; i < p; ++i)
				{
					result[i] = result[i].subtract(
							field.multiply(lowerUpper[i][p]));
				}
			}
			return new FieldVector<T>(result, false);
		}
	}
}
