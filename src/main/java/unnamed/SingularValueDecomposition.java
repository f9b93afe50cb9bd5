/*
 * Reduces a matrix to bidiagonal form with Householder reflections, working in place on the array
 * returned by source.getData(). The constructor uses the column-first routine when rows >= columns
 * (upper bidiagonal) and the row-first routine otherwise (lower bidiagonal). It saves the diagonal
 * and off-diagonal values in two arrays and leaves the reflection vectors in the matrix.
 * getBidiagonal, getLeftVectors and getRightVectors build their Matrix5 results from that state on
 * first call and cache them. Each reads the vectors from positions chosen by the same shape test.
 */
package unnamed;

public class SingularValueDecomposition
{
  /**
   * Length min(rows, cols): the main-diagonal entries of the bidiagonal.
   */
  private final double[] diagonal;
  /**
   * Length min(rows, cols) − 1: the off-diagonal entries, above the diagonal for tall input and
   * below it for wide input.
   */
  private final double[] superDiagonal;
  /**
   * After construction this holds the Householder vectors, not the original entries.
   */
  private final double[][] matrix;
  /**
   * The three results are null until their getter first runs.
   */
  private Matrix5 bidiagonal;
  private Matrix5 leftVectors;
  private Matrix5 rightVectors;
  
  public SingularValueDecomposition(Matrix5 source)
  {
    int i = source.getRowDimension();
    int j = source.getColumnDimension();
    int k = MathUtil4.min(i, j);
    this.matrix = source.getData();
    this.diagonal = new double[k];
    // If either dimension is 0, k − 1 is negative and this allocation throws
    // NegativeArraySizeException.
    this.superDiagonal = new double[k - 1];
    this.rightVectors = (this.bidiagonal = (this.leftVectors = null));
    if (i >= j) {
      householderColumns();
    } else {
      householderRows();
    }
  }
  
  public Matrix5 getBidiagonal()
  {
    // Built only while null, so later calls return the same cached Matrix5, and changes made to it
    // persist.
    if (this.bidiagonal == null)
    {
      int i = this.matrix.length;
      int j = this.matrix[0].length;
      this.bidiagonal = MatrixFactory.createMatrix(i, j);
      for (int k = 0; k < this.diagonal.length; k++)
      {
        this.bidiagonal.setEntry(k, k, this.diagonal[k]);
        // Wide input puts superDiagonal[k−1] at (k, k−1). Tall input puts superDiagonal[k] at (k,
        // k+1), stopping before the last diagonal index.
        if (i < j)
        {
          if (k > 0) {
            this.bidiagonal.setEntry(k, k - 1, this.superDiagonal[(k - 1)]);
          }
        }
        else if (k < this.diagonal.length - 1) {
          this.bidiagonal.setEntry(k, k + 1, this.superDiagonal[k]);
        }
      }
    }
    return this.bidiagonal;
  }
  
  public double[] getSuperDiagonal()
  {
    // Returns the internal array, so writes to it affect any result built afterward.
    return this.superDiagonal;
  }
  
  // Householder reduction to upper bidiagonal form (rows >= columns).
  private void householderColumns()
  {
    int i = this.matrix.length;
    int j = this.matrix[0].length;
    for (int k = 0; k < j; k++)
    {
      double d1 = 0.0D;
      for (int m = k; m < i; m++)
      {
        double n = this.matrix[m][k];
        d1 += n * n;
      }
      double[] row = this.matrix[k];
      // The sign is chosen opposite to row[k] so that row[k] − d2 adds magnitudes instead of
      // cancelling. For a column (3, 4), d1 = 25 and d2 = −5, the stored vector becomes (8, 4),
      // and d2·v_k = −40 = −‖v‖²/2, so the later division gives d3 = 2(v·x)/‖v‖².
      double d2 = row[k] > 0.0D ? -MathUtil4.sqrt(d1) : MathUtil4.sqrt(d1);
      this.diagonal[k] = d2;
      // A zero column norm leaves diagonal[k] at 0 and the column untouched, which also keeps the
      // divisor d2·matrix[k][k] from being zero.
      if (d2 != 0.0D)
      {
        row[k] -= d2;
        // The reflection is applied to each column to the right, in rows k and below; column k
        // keeps the vector for getLeftVectors.
        for (int i1 = k + 1; i1 < j; i1++)
        {
          double d3 = 0.0D;
          for (int i2 = k; i2 < i; i2++) {
            double[] current = this.matrix[i2];
            d3 -= current[i1] * current[k];
          }
          d3 /= d2 * this.matrix[k][k];
          for (int i3 = k; i3 < i; i3++)
          {
            double[] current = this.matrix[i3];
            current[i1] -= d3 * current[k];
          }
        }
      }
      // The last column has no off-diagonal entry, so the row reflection is skipped there.
      if (k < j - 1)
      {
        d1 = 0.0D;
        for (int n = k + 1; n < j; n++)
        {
          double value = row[n];
          d1 += value * value;
        }
        // Same sign rule, applied to row k from column k+1; that part of row k keeps the vector
        // for getRightVectors.
        double d4 = row[(k + 1)] > 0.0D ? -MathUtil4.sqrt(d1) : MathUtil4.sqrt(d1);
        this.superDiagonal[k] = d4;
        if (d4 != 0.0D)
        {
          row[(k + 1)] -= d4;
          // Starts at row k + 1 because row k holds the reflection vector itself.
          for (int i3 = k + 1; i3 < i; i3++)
          {
            double[] current = this.matrix[i3];
            double d5 = 0.0D;
            for (int i4 = k + 1; i4 < j; i4++) {
              d5 -= current[i4] * row[i4];
            }
            d5 /= d4 * row[(k + 1)];
            for (int i5 = k + 1; i5 < j; i5++) {
              current[i5] -= d5 * row[i5];
            }
          }
        }
      }
    }
  }
  
  // Householder reduction to lower bidiagonal form (rows < columns).
  private void householderRows()
  {
    int i = this.matrix.length;
    int j = this.matrix[0].length;
    // Mirror of the tall routine: it reflects row k first, then the column below the diagonal,
    // storing those second vectors in column k from row k+1 down.
    for (int k = 0; k < i; k++)
    {
      double[] row = this.matrix[k];
      double d1 = 0.0D;
      for (int m = k; m < j; m++)
      {
        double n = row[m];
        d1 += n * n;
      }
      double d2 = row[k] > 0.0D ? -MathUtil4.sqrt(d1) : MathUtil4.sqrt(d1);
      this.diagonal[k] = d2;
      if (d2 != 0.0D)
      {
        row[k] -= d2;
        for (int i1 = k + 1; i1 < i; i1++)
        {
          double[] other = this.matrix[i1];
          double d3 = 0.0D;
          for (int i2 = k; i2 < j; i2++) {
            d3 -= other[i2] * row[i2];
          }
          d3 /= d2 * this.matrix[k][k];
          for (int i3 = k; i3 < j; i3++) {
            other[i3] -= d3 * row[i3];
          }
        }
      }
      if (k < i - 1)
      {
        double[] nextRow = this.matrix[(k + 1)];
        d1 = 0.0D;
        for (int n = k + 1; n < i; n++)
        {
          double value = this.matrix[n][k];
          d1 += value * value;
        }
        double d4 = nextRow[k] > 0.0D ? -MathUtil4.sqrt(d1) : MathUtil4.sqrt(d1);
        // Here superDiagonal[k] is the entry at (k+1, k), below the diagonal, which is where
        // getBidiagonal places it.
        this.superDiagonal[k] = d4;
        if (d4 != 0.0D)
        {
          nextRow[k] -= d4;
          for (int i3 = k + 1; i3 < j; i3++)
          {
            double d5 = 0.0D;
            for (int i4 = k + 1; i4 < i; i4++)
            {
              double[] current = this.matrix[i4];
              d5 -= current[i3] * current[k];
            }
            d5 /= d4 * nextRow[k];
            for (int i5 = k + 1; i5 < i; i5++)
            {
              double[] current = this.matrix[i5];
              current[i3] -= d5 * current[k];
            }
          }
        }
      }
    }
  }
  
  public double[] getDiagonal()
  {
    return this.diagonal;
  }
  
  public double[][] getMatrix()
  {
    // Returns the array now holding Householder vectors rather than the input values.
    return this.matrix;
  }
  
  public Matrix5 getLeftVectors()
  {
    if (this.leftVectors == null)
    {
      int i = this.matrix.length;
      int j = this.matrix[0].length;
      int k = this.diagonal.length;
      // For wide input the left reflections sit in column n − 1 starting at row n, so m shifts the
      // index by one and scales switches to superDiagonal as the matching divisor.
      int m = i >= j ? 0 : 1;
      double[] scales = i >= j ? this.diagonal : this.superDiagonal;
      this.leftVectors = MatrixFactory.createMatrix(i, i);
      // Indices at or beyond k had no reflection, so their rows start as identity.
      for (int n = i - 1; n >= k; n--) {
        this.leftVectors.setEntry(n, n, 1.0D);
      }
      // Reflections are applied from last to first, so each one touches only the trailing block
      // from index n, which is already filled in.
      for (int n = k - 1; n >= m; n--)
      {
        double[] row = this.matrix[n];
        this.leftVectors.setEntry(n, n, 1.0D);
        // A zero stored pivot means the reduction skipped this reflection, leaving identity in
        // this column.
        if (row[(n - m)] != 0.0D) {
          for (int i1 = n; i1 < i; i1++)
          {
            double d = 0.0D;
            for (int i2 = n; i2 < i; i2++) {
              d -= this.leftVectors.getEntry(i2, i1) * this.matrix[i2][(n - m)];
            }
            d /= scales[(n - m)] * row[(n - m)];
            for (int i3 = n; i3 < i; i3++) {
              this.leftVectors.addToEntry(i3, i1, -d * this.matrix[i3][(n - m)]);
            }
          }
        }
      }
      // For wide input the loop stops at n = 1, and no reflection touches (0, 0), so it is set to
      // 1 here.
      if (m > 0) {
        this.leftVectors.setEntry(0, 0, 1.0D);
      }
    }
    return this.leftVectors;
  }
  
  public Matrix5 getRightVectors()
  {
    if (this.rightVectors == null)
    {
      int i = this.matrix.length;
      int j = this.matrix[0].length;
      int k = this.diagonal.length;
      // Mirror of getLeftVectors: tall input reads right reflections from row n − 1 starting at
      // column n and divides by superDiagonal, while wide input reads row n and divides by
      // diagonal.
      int m = i >= j ? 1 : 0;
      double[] scales = i >= j ? this.superDiagonal : this.diagonal;
      this.rightVectors = MatrixFactory.createMatrix(j, j);
      for (int n = j - 1; n >= k; n--) {
        this.rightVectors.setEntry(n, n, 1.0D);
      }
      for (int n = k - 1; n >= m; n--)
      {
        double[] row = this.matrix[(n - m)];
        this.rightVectors.setEntry(n, n, 1.0D);
        if (row[n] != 0.0D) {
          for (int i1 = n; i1 < j; i1++)
          {
            double d = 0.0D;
            for (int i2 = n; i2 < j; i2++) {
              d -= this.rightVectors.getEntry(i2, i1) * row[i2];
            }
            d /= scales[(n - m)] * row[n];
            for (int i3 = n; i3 < j; i3++) {
              this.rightVectors.addToEntry(i3, i1, -d * row[i3]);
            }
          }
        }
      }
      // For tall input (0, 0) lies outside every reflection, so it is set to 1 here.
      if (m > 0) {
        this.rightVectors.setEntry(0, 0, 1.0D);
      }
    }
    return this.rightVectors;
  }
  
  public boolean isTall()
  {
    // Same shape test the constructor used to choose the reduction routine.
    return this.matrix.length >= this.matrix[0].length;
  }
}
