package unnamed;

import java.awt.image.BufferedImage;

/**
 * A Gaussian blur of a given radius, run as two one-dimensional passes; the frame analysis blurs its small
 * crops with it before measuring them.
 */
public class GaussianBlur {
    private final float radius;

    public GaussianBlur(float radius) {
        this.radius = radius;
    }

    private float[] kernel() {
        int r = (int) Math.ceil(radius);
        float[] k = new float[r * 2 + 1];
        float sigma = radius / 3.0F;
        float twoSigmaSquare = 2.0F * sigma * sigma;
        float total = 0.0F;
        for (int i = -r; i <= r; i++) {
            float v = (float) Math.exp(-(i * i) / twoSigmaSquare);
            k[i + r] = v;
            total += v;
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= total;
        }
        return k;
    }

    // blurs the source into dst, or into a new image when dst is null
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int w = src.getWidth();
        int h = src.getHeight();
        if (dst == null) {
            dst = new BufferedImage(w, h, src.getTransparency() == BufferedImage.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        }
        if (radius <= 0.0F) {
            dst.setRGB(0, 0, w, h, src.getRGB(0, 0, w, h, null, 0, w), 0, w);
            return dst;
        }
        int[] in = src.getRGB(0, 0, w, h, null, 0, w);
        int[] tmp = new int[w * h];
        float[] k = kernel();
        pass(in, tmp, w, h, k, true);
        int[] out = new int[w * h];
        pass(tmp, out, w, h, k, false);
        dst.setRGB(0, 0, w, h, out, 0, w);
        return dst;
    }

    private static void pass(int[] in, int[] out, int w, int h, float[] k, boolean horizontal) {
        int r = k.length / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float a = 0, rr = 0, g = 0, b = 0;
                for (int i = -r; i <= r; i++) {
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + i)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + i));
                    int p = in[sy * w + sx];
                    float f = k[i + r];
                    a += f * ((p >>> 24) & 0xFF);
                    rr += f * ((p >> 16) & 0xFF);
                    g += f * ((p >> 8) & 0xFF);
                    b += f * (p & 0xFF);
                }
                out[y * w + x] = (clamp(a) << 24) | (clamp(rr) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
    }

    private static int clamp(float v) {
        int i = Math.round(v);
        return i < 0 ? 0 : (i > 255 ? 255 : i);
    }
}
