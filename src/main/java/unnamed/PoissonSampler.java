/*
 * All calls share one unseeded Random, so a sequence of samples cannot be replayed from a seed.
 */
package unnamed;

import java.util.Random;

/**
 * Draws Poisson distributed values: by multiplying uniform values for small means, by
 * Hörmann's transformed rejection (PTRS) for large ones.
 */
public final class PoissonSampler {

    private static final Random RANDOM = new Random();

    private PoissonSampler() {
    }

    public static long sample(double mean) {
        // The negated test also rejects NaN, since NaN > 0.0 is false.
        if (!(mean > 0.0)) {
            throw new NumericValue2(ErrorMessages4.NOT_POSITIVE, mean);
        }
        if (mean < 40.0) {
            // Counts how many uniform factors keep the running product above e^-mean; for mean 1
            // the limit is about 0.368.
            double limit = Math.exp(-mean);
            long n = 0;
            double r = RANDOM.nextDouble();
            while (r > limit) {
                n++;
                r *= RANDOM.nextDouble();
            }
            return n;
        }
        double slam = Math.sqrt(mean);
        double loglam = Math.log(mean);
        double b = 0.931 + 2.53 * slam;
        double a = -0.059 + 0.02483 * b;
        double invalpha = 1.1239 + 1.1328 / (b - 3.4);
        double vr = 0.9277 - 3.6224 / (b - 2.0);
        while (true) {
            double u = RANDOM.nextDouble() - 0.5;
            double v = RANDOM.nextDouble();
            double us = 0.5 - Math.abs(u);
            long k = (long) Math.floor((2.0 * a / us + b) * u + mean + 0.43);
            // Quick acceptance inside the central region, which skips the logarithms below.
            if (us >= 0.07 && v <= vr) {
                return k;
            }
            if (k < 0 || (us < 0.013 && v > us)) {
                continue;
            }
            // Full test: the log of the hat height against log(e^-mean mean^k / k!), with
            // logGamma(k + 1) giving log k!.
            if (Math.log(v) + Math.log(invalpha) - Math.log(a / (us * us) + b)
                    <= -mean + k * loglam - Gamma.logGamma(k + 1.0)) {
                return k;
            }
        }
    }
}
