/*
 * Builds three coefficients for a radius, all sharing the scale radius + 1.
 */
package unnamed;

public final class StencilFactory implements ChannelProvider {

    public Coefficient[] stagesFor(int radius) {
        int size  = radius + 1;
        int scale = size;
        // For radius 2 the result is (5,3), (-1,3) and (2,3).
        return new Coefficient[] {
                new Coefficient(2 * radius + 1, scale),
                new Coefficient(-1            , scale),
                new Coefficient(radius        , scale)
        };
    }
}
