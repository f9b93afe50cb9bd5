/*
 * Computes points on a superellipsoid surface, with two exponents shaping the profile along each
 * parameter. Both parameter ranges span 2π. The ring count is half of the requested total.
 */
package unnamed;

public class SuperEllipsoid implements ParametricSurface
{

    public Point3D evaluate(Point3D p, float u, float v)
    {
        // Shifting u by π/2 makes its range of 0 to 2π sweep from −π/2 to 3π/2.
        u -= 1.5707964F;
        float s_cu = MathUtil2.cos(u);
        float s_cv = MathUtil2.cos(v);
        float s_su = MathUtil2.sin(u);
        float s_sv = MathUtil2.sin(v);
        // The sign is taken apart from the magnitude, so pow never sees a negative base with a
        // fractional exponent, which would give NaN. With both exponents equal to 1, this reduces
        // to an ordinary sphere point.
        float s_tu = (float)MathUtil2.signumFloat(s_cu) * (float)Math.pow(MathUtil2.abs(s_cu), exponent1);
        p.x = s_tu * MathUtil2.signumFloat(s_cv) * (float)Math.pow(MathUtil2.abs(s_cv), exponent2);
        p.y = (float)MathUtil2.signumFloat(s_su) * (float)Math.pow(MathUtil2.abs(s_su), exponent1);
        p.z = s_tu * MathUtil2.signumFloat(s_sv) * (float)Math.pow(MathUtil2.abs(s_sv), exponent2);
        // The result is written into the caller's point, which is returned rather than a new one.
        return p;
    }

    public SuperEllipsoid(float exp1, float exp2)
    {
        exponent1 = exp1;
        exponent2 = exp2;
    }

    public float getRange()
    {
        return 6.2831855F;
    }

    public int getRings(int fullCount)
    {
        // Half the count is used for rings, so 32 gives 16 rings.
        return fullCount / 2;
    }

    public float getSweep()
    {
        return 6.2831855F;
    }

    public int getSlices(int quantity)
    {
        return quantity;
    }

    private float exponent1;
    private float exponent2;
}
