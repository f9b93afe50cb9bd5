package unnamed;

public class SuperEllipsoid implements ParametricSurface
{

    public Point3D computePoint(Point3D p, float u, float v)
    {
        u -= 1.5707964F;
        float s_cu = MathUtil2.cos(u);
        float s_cv = MathUtil2.cos(v);
        float s_su = MathUtil2.sin(u);
        float s_sv = MathUtil2.sin(v);
        float s_tu = (float)MathUtil2.signum(s_cu) * (float)Math.pow(MathUtil2.abs(s_cu), exponent1);
        p.x = s_tu * MathUtil2.signum(s_cv) * (float)Math.pow(MathUtil2.abs(s_cv), exponent2);
        p.y = (float)MathUtil2.signum(s_su) * (float)Math.pow(MathUtil2.abs(s_su), exponent1);
        p.z = s_tu * MathUtil2.signum(s_sv) * (float)Math.pow(MathUtil2.abs(s_sv), exponent2);
        return p;
    }

    public SuperEllipsoid(float exp1, float exp2)
    {
        exponent1 = exp1;
        exponent2 = exp2;
    }

    public float getMaxU()
    {
        return 6.2831855F;
    }

    public int halfCount(int fullCount)
    {
        return fullCount / 2;
    }

    public float getMaxV()
    {
        return 6.2831855F;
    }

    public int fullCount(int quantity)
    {
        return quantity;
    }

    private float exponent1;
    private float exponent2;
}
