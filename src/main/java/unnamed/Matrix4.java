package unnamed;

/**
 * A 4x4 matrix of doubles, stored by columns.
 */
public class Matrix4 {

    /** The elements: m[column][row]. */
    public final double[][] m = new double[4][4];

    /** An identity matrix. */
    public Matrix4() {
        for (int i = 0; i < 4; i++) {
            // A new array is all zeros, so only the diagonal needs setting.
            m[i][i] = 1.0;
        }
    }

    /** Sets all elements, given row by row (mRC), and gives this matrix back. */
    public Matrix4 set(double m00, double m01, double m02, double m03,
                       double m10, double m11, double m12, double m13,
                       double m20, double m21, double m22, double m23,
                       double m30, double m31, double m32, double m33) {
        // Arguments come by row but storage is by column, so mRC lands in m[C][R]; m01 is row 0,
        // column 1.
        m[0][0] = m00;
        m[1][0] = m01;
        m[2][0] = m02;
        m[3][0] = m03;
        m[0][1] = m10;
        m[1][1] = m11;
        m[2][1] = m12;
        m[3][1] = m13;
        m[0][2] = m20;
        m[1][2] = m21;
        m[2][2] = m22;
        m[3][2] = m23;
        m[0][3] = m30;
        m[1][3] = m31;
        m[2][3] = m32;
        m[3][3] = m33;
        // Returns this so calls can be chained.
        return this;
    }
}
