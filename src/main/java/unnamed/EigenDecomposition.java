/*
 * Computes eigenvalues and eigenvectors of symmetric real matrices. The matrix constructor checks
 * symmetry within a rounding tolerance and lets Decomposer reduce the matrix to tridiagonal form;
 * the array constructor takes that form directly and starts from the identity. Both constructors
 * then run decompose, which applies implicit QL sweeps to the diagonals, accumulates every
 * rotation into the transform and sorts the pairs. The accessors read the resulting realParts and
 * rowVectors and build their matrix views lazily, once each. imagParts is allocated but never
 * written, so it stays all zeros.
 */
package unnamed;

public class EigenDecomposition implements Decomposition
{
  private Matrix5 eigenvalueMatrix;
  private Matrix5 transposedVectorMatrix;
  private double[] realParts;
  private Matrix5 vectorMatrix;
  private Decomposer decomposer;
  private double[] subDiagonal;
  private double[] imagParts;
  private double[] mainDiagonal;
  private ArrayRealVector[] rowVectors;
  /**
   * Caps the QL sweeps spent on each eigenvalue; the count restarts for every index m, and
   * reaching the cap throws SingularMatrixException wrapping MaxIterationsException.
   */
  private byte maxIterations = 30;
  
  public Matrix5 getEigenvalueMatrix()
      throws SingularMatrixException
  {
    // Built on the first call, and the same cached instance is returned afterwards.
    if (this.eigenvalueMatrix == null) {
      this.eigenvalueMatrix = MatrixFactory.createDiagonalMatrix(this.realParts);
    }

    return this.eigenvalueMatrix;
  }
  
  public Matrix3 getRowVector(int paramInt)
      throws SingularMatrixException, ArrayIndexOutOfBoundsException
  {
    return this.rowVectors[paramInt].toMatrix();
  }
  
  public EigenDecomposition(Matrix5 paramRealMatrix, double paramDouble)
      throws SingularMatrixException
  {
    // Only symmetric input is decomposed; any other matrix throws with the non-symmetric message.
    if (isSymmetric(paramRealMatrix)) {
      initDecomposer(paramRealMatrix);
      decompose(this.decomposer.getTransform().getData());
    } else {
      throw new SingularMatrixException(ErrorMessages4.NON_SYMMETRIC_MATRIX);
    }
  }
  
  private boolean isSymmetric(Matrix5 paramRealMatrix)
  {
    int i = paramRealMatrix.getRowCount();
    int j = paramRealMatrix.getColumnCount();
    // Relative tolerance of 10·rows·cols·2^-53; for a 3x3 matrix this is 90 × 1.11e-16, about
    // 1e-14.
    double d = 10 * i * j * 1.1102230246251565E-16D;
    for (int k = 0; k < i; k++) {
      for (int m = k + 1; m < j; m++) {
        double d1 = paramRealMatrix.getEntry(k, m);
        double d2 = paramRealMatrix.getEntry(m, k);
        // Each entry above the diagonal is compared with its mirror image, and their difference
        // must stay within the tolerance times the larger magnitude. Two zeros pass, while any
        // nonzero value opposite an exact zero fails.
        if (MathUtil4.abs(d1 - d2) > MathUtil4.max(MathUtil4.abs(d1), MathUtil4.abs(d2)) * d)
          return false;
      }
    }
    return true;
  }
  
  public double getRealPart(int paramInt)
      throws SingularMatrixException, ArrayIndexOutOfBoundsException
  {
    return this.realParts[paramInt];
  }
  
  public Matrix5 getVectorMatrix()
      throws SingularMatrixException
  {
    if (this.vectorMatrix == null) {
      // rowVectors is always set, because both constructors run decompose before returning.
      int i = this.rowVectors.length;
      this.vectorMatrix = MatrixFactory.createMatrix(i, i);
      for (int j = 0; j < i; j++) {
        // Eigenvector j becomes column j, so column j pairs with getRealPart(j).
        this.vectorMatrix.setColumnVector(j, this.rowVectors[j]);
      }
    }
    return this.vectorMatrix;
  }
  
  public EigenDecomposition(double[] paramArrayOfDouble1, double[] paramArrayOfDouble2, double paramDouble)
      throws SingularMatrixException
  {
    // The input arrays are cloned, so the caller's arrays are left untouched. decompose reads
    // subDiagonal only at indices 0 to n-2.
    this.mainDiagonal = ((double[])paramArrayOfDouble1.clone());
    this.subDiagonal = ((double[])paramArrayOfDouble2.clone());
    this.decomposer = null;
    
    // The identity is the starting transform because the input is already tridiagonal, so the
    // result holds the eigenvectors of that tridiagonal matrix itself.
    int i = paramArrayOfDouble1.length;
    double[][] arrayOfDouble = new double[i][i];
    for (int j = 0; j < i; j++) {
      arrayOfDouble[j][j] = 1.0D;
    }
    decompose(arrayOfDouble);
  }
  
  // Implicit QL iterations on the tridiagonal form, then eigenvalues sorted in descending order
  private void decompose(double[][] paramArrayOfDouble)
  {
    // clone copies only the outer array; the row arrays are shared, so the rotations below modify
    // the caller's rows in place.
    double[][] arrayOfDouble = (double[][])paramArrayOfDouble.clone();
    int i = this.mainDiagonal.length;
    this.realParts = new double[i];
    this.imagParts = new double[i];
    double[] arrayOfDouble1 = new double[i];
    
    for (int j = 0; j < i - 1; j++) {
      this.realParts[j] = this.mainDiagonal[j];
      arrayOfDouble1[j] = this.subDiagonal[j];
    }
    // An empty diagonal makes realParts[i - 1] throw ArrayIndexOutOfBoundsException.
    this.realParts[(i - 1)] = this.mainDiagonal[(i - 1)];
    // The last off-diagonal slot is zeroed, which marks the bottom of the matrix for the split
    // searches.
    arrayOfDouble1[(i - 1)] = 0.0D;
    double d1 = 0.0D;
    for (int k = 0; k < i; k++) {
      if (MathUtil4.abs(this.realParts[k]) > d1) {
        d1 = MathUtil4.abs(this.realParts[k]);
      }
      if (MathUtil4.abs(arrayOfDouble1[k]) > d1) {
        d1 = MathUtil4.abs(arrayOfDouble1[k]);
      }
    }
    // Entries at or below 2^-53 times the largest absolute entry are flushed to zero. For example,
    // with a largest entry of 1e3, anything up to about 1.1e-13 becomes 0. The step is skipped
    // when every entry is zero.
    if (d1 != 0.0D)
      for (int k = 0; k < i; k++) {
        if (MathUtil4.abs(this.realParts[k]) <= 1.1102230246251565E-16D * d1) {
          this.realParts[k] = 0.0D;
        }
        if (MathUtil4.abs(arrayOfDouble1[k]) <= 1.1102230246251565E-16D * d1) {
          arrayOfDouble1[k] = 0.0D;
        }
      }
    for (int m = 0; m < i; m++) {
      int n = 0;
      for (;;) {
        int i5;
        // Finds the first negligible off-diagonal entry at or after m. An entry is negligible when
        // adding it to |d[l]| + |d[l+1]| leaves that floating-point sum unchanged. If the entry at
        // m itself is negligible, d[m] has converged.
        for (i5 = m; i5 < i - 1; i5++) {
          double d2 = MathUtil4.abs(this.realParts[i5]) + MathUtil4.abs(this.realParts[(i5 + 1)]);
          if (MathUtil4.abs(arrayOfDouble1[i5]) + d2 == d2) {
            break;
          }
        }
        if (i5 == m) {
          break;
        }
        if (n == this.maxIterations) {
          throw new SingularMatrixException(new MaxIterationsException(this.maxIterations));
        }
        n++;
        
        // Computes the shift from the leading 2x2 block as g = (d[m+1] - d[m]) / (2e[m]) and r =
        // sqrt(1 + g²). Choosing g - r or g + r by the sign of g avoids cancellation. For example,
        // d = [1, 3] with e[0] = 1 gives g = 1, and the new g is 3 - 1 + 1/2.414 ≈ 2.414.
        double d3 = (this.realParts[(m + 1)] - this.realParts[m]) / (2.0D * arrayOfDouble1[m]);
        double d4 = MathUtil4.sqrt(1.0D + d3 * d3);
        if (d3 < 0.0D) {
          d3 = this.realParts[i5] - this.realParts[m] + arrayOfDouble1[m] / (d3 - d4);
        }
        else
        {
          d3 = this.realParts[i5] - this.realParts[m] + arrayOfDouble1[m] / (d3 + d4);
        }
        
        double d5 = 0.0D;
        double d2 = 1.0D;
        double d7 = 1.0D;
        
        int i4;
        // Chases the bulge from l-1 up to m with Givens rotations. s and c are found by dividing
        // by the larger of f and g, which keeps the square-root argument between 1 and 2.
        for (i4 = i5 - 1; i4 >= m; i4--) {
          double d6 = d2 * arrayOfDouble1[i4];
          double d8 = d7 * arrayOfDouble1[i4];
          if (MathUtil4.abs(d6) >= MathUtil4.abs(d3)) {
            d7 = d3 / d6;
            d4 = MathUtil4.sqrt(d7 * d7 + 1.0D);
            arrayOfDouble1[(i4 + 1)] = (d6 * d4);
            d2 = 1.0D / d4;
            d7 *= d2;
          }
          else {
            d2 = d6 / d3;
            d4 = MathUtil4.sqrt(d2 * d2 + 1.0D);
            arrayOfDouble1[(i4 + 1)] = (d3 * d4);
            d7 = 1.0D / d4;
            d2 *= d7;
          }
          // A zero result means the block split further, so the pending shift is taken off d[i+1]
          // and e[l] is cleared before leaving the sweep.
          if (arrayOfDouble1[(i4 + 1)] == 0.0D) {
            this.realParts[(i4 + 1)] -= d5;
            arrayOfDouble1[i5] = 0.0D;
            break;
          }
          d3 = this.realParts[(i4 + 1)] - d5;
          d4 = (this.realParts[i4] - d3) * d2 + 2.0D * d7 * d8;
          d5 = d2 * d4;
          this.realParts[(i4 + 1)] = (d3 + d5);
          d3 = d7 * d4 - d8;
          // Applies the same rotation to columns i and i+1 of the transform, so its columns keep
          // tracking the eigenvectors.
          for (int i2 = 0; i2 < i; i2++) {
            d6 = arrayOfDouble[i2][(i4 + 1)];
            arrayOfDouble[i2][(i4 + 1)] = (d2 * arrayOfDouble[i2][i4] + d7 * d6);
            arrayOfDouble[i2][i4] = (d7 * arrayOfDouble[i2][i4] - d2 * d6);
          }
        }
        if ((d4 == 0.0D) && (i4 >= m)) { continue;
        }
        // Closes the sweep: the remaining shift is applied to d[m], e[m] takes the final g, and
        // e[l] is zeroed so the next search sees a boundary there.
        this.realParts[m] -= d5;
        arrayOfDouble1[m] = d3;
        arrayOfDouble1[i5] = 0.0D;
      }
    }
    // Selection sort into descending order that swaps each eigenvector column with its value so
    // the pairs stay matched; for example, [1, 5, 3] becomes [5, 3, 1].
    for (int k = 0; k < i; k++) {
      int i5 = k;
      double d9 = this.realParts[k];
      for (int i4 = k + 1; i4 < i; i4++) {
        if (this.realParts[i4] > d9) {
          i5 = i4;
          d9 = this.realParts[i4];
        }
      }
      if (i5 != k) {
        this.realParts[i5] = this.realParts[k];
        this.realParts[k] = d9;
        for (int i4 = 0; i4 < i; i4++) {
          double d6 = arrayOfDouble[i4][k];
          arrayOfDouble[i4][k] = arrayOfDouble[i4][i5];
          arrayOfDouble[i4][i5] = d6;
        }
      }
    }
    d1 = 0.0D;
    for (int k = 0; k < i; k++) {
      if (MathUtil4.abs(this.realParts[k]) > d1) {
        d1 = MathUtil4.abs(this.realParts[k]);
      }
    }
    
    // Flushes values strictly below 2^-53 times the largest magnitude to zero after the sort.
    if (d1 != 0.0D) {
      for (int k = 0; k < i; k++) {
        if (MathUtil4.abs(this.realParts[k]) < 1.1102230246251565E-16D * d1) {
          this.realParts[k] = 0.0D;
        }
      }
    }
    this.rowVectors = new ArrayRealVector[i];
    double[] arrayOfDouble2 = new double[i];
    // Column k of the transform becomes rowVectors[k], the eigenvector for realParts[k].
    for (int i2 = 0; i2 < i; i2++) {
      for (int i4 = 0; i4 < i; i4++)
        arrayOfDouble2[i4] = arrayOfDouble[i4][i2];
      this.rowVectors[i2] = new ArrayRealVector(arrayOfDouble2);
    }
  }
  
  private void initDecomposer(Matrix5 paramRealMatrix)
  {
    // Supplies the tridiagonal diagonals and the transform that the constructor passes on to
    // decompose.
    this.decomposer = new Decomposer(paramRealMatrix);
    this.mainDiagonal = this.decomposer.getMainDiagonal();
    this.subDiagonal = this.decomposer.getSecondaryDiagonal();
  }
  
  /**
   * Eigenvectors as rows, which is the transpose of getVectorMatrix; this view is cached
   * separately.
   */
  public Matrix5 getTransposedVectorMatrix()
      throws SingularMatrixException
  {
    if (this.transposedVectorMatrix == null) {
      int i = this.rowVectors.length;
      this.transposedVectorMatrix = MatrixFactory.createMatrix(i, i);
      for (int j = 0; j < i; j++) {
        this.transposedVectorMatrix.setRowVector(j, this.rowVectors[j]);
      }
    }
    return this.transposedVectorMatrix;
  }
  
  /**
   * Product of the eigenvalues. An empty array gives 1, and any eigenvalue flushed to zero makes
   * the result 0.
   */
  public double getDeterminant()
  {
    double d = 1.0D;
    for (double localObject1 : this.realParts)
    {
      d *= localObject1;
    }
    
    return d;
  }
  
  public double[] getImagParts()
      throws SingularMatrixException
  {
    // All zeros for any decomposition, because decompose never writes imagParts. A copy is
    // returned.
    return (double[])this.imagParts.clone();
  }
  
  public Solver createSolver() {
    // The solver shares these arrays directly rather than copies of them.
    return new SpectralSolver(this.realParts, this.imagParts, this.rowVectors, null);
  }
  
  public double getImagPart(int paramInt)
      throws SingularMatrixException, ArrayIndexOutOfBoundsException
  {
    return this.imagParts[paramInt];
  }
  
  public double[] getRealParts()
      throws SingularMatrixException
  {
    return (double[])this.realParts.clone();
  }
}
