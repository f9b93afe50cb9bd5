/*
 * Evaluates a polynomial whose coefficients are ordered from lowest degree up, and gives its
 * gradient with respect to those coefficients.
 */
package unnamed;

public class PolynomialEvaluator
    implements Function2
{

    public double[] gradient(double d, double ad[])
    {
        // The partial derivative for coefficient i is d^i; for example, d = 2 with three
        // coefficients gives [1, 2, 4].
        double ad1[] = new double[ad.length];
        double power = 1.0D;
        for(int i = 0; i < ad.length; i++)
        {
            ad1[i] = power;
            power *= d;
        }

        return ad1;
    }

    public PolynomialEvaluator(EvaluatorAccess access)
    {
        this();
    }

    private PolynomialEvaluator()
    {
    }

    public double evaluate(double d, double ad[])
    {
        double d1 = 0.0D;
        // Applies Horner's rule from the highest coefficient. [1, 2, 3] at d = 2 gives (3·2+2)·2+1
        // = 17.
        for(int i = ad.length - 1; i >= 0; i--)
            d1 = d1 * d + ad[i];

        return d1;
    }
}
