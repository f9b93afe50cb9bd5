/*
 * Checks the output frame size of a render. Scaling to an output height keeps the source ratio and
 * rounds the width to even. A given aspect ratio sets the width instead.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RenderFrameTest {

    @Test
    void scalesToTheOutputHeightWithAnEvenWidth() {
        RenderFrame source = new RenderFrame(6000, 4000, 1080, 0);
        RenderFrame out = source.withScale(1080);
        // 6000 / 4000 = 1.5, and 1080 × 1.5 = 1620.
        assertEquals(1620, out.getWidth());
        assertEquals(1080, out.getHeight());
        // a square frame 999 high would be 999 wide: rounded up to even
        assertEquals(1000, new RenderFrame(1001, 1001, 999, 0).getWidth());
    }

    @Test
    void cropsToTheAspectRatioOrKeepsTheSourceRatioWithoutOne() {
        RenderFrame source = new RenderFrame(6000, 4000, 2160, 0);
        // 2160 × 16/9 = 3840; with null, the source ratio gives 2160 × 1.5 = 3240.
        assertEquals(3840, source.withAspect(2160, 16f / 9f).getWidth());
        assertEquals(3240, source.withAspect(2160, null).getWidth());
    }
}
