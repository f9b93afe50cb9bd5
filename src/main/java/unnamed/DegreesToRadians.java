/*
 * Converts degrees to radians through Math.toRadians, so 180 yields pi.
 */
package unnamed;

public final class DegreesToRadians extends DoubleFunction2
{
    @Override
    public double apply(double degrees)
    {
        return Math.toRadians(degrees);
    }
}
