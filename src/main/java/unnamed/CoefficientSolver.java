/*
 * Estimates a, b and c of a·cos(b·t + c) from samples without iteration: solve sorts a copy of the
 * samples by x, fits a and b from integrals taken along the samples, then derives c from them. The
 * getters give these results only after solve has run; before that they are zero.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * First guess of the amplitude (a), pulsation (b) and phase (c) of a harmonic
 * a &times; cos(b &times; t + c) from samples, by integrating the values and their slopes.
 */
public class CoefficientSolver {

    private final Sample[] samples;

    private double a;

    private double omega;

    private double phi;

    public CoefficientSolver(Sample[] samples) {
        // The clone is shallow: the caller's array keeps its order when solve sorts, but the
        // Sample objects are shared.
        this.samples = samples.clone();
    }

    public void solve() {
        Arrays.sort(samples, Comparator.comparingDouble(Sample::getX));
        guessAmplitudeAndPulsation();
        guessPhase();
    }

    private void guessAmplitudeAndPulsation() {
        double sx2 = 0, sy2 = 0, sxy = 0, sxz = 0, syz = 0;
        double currentX = samples[0].getX();
        double currentY = samples[0].getY();
        double f2Integral = 0;
        double fPrime2Integral = 0;
        final double startX = currentX;
        for (int i = 1; i < samples.length; ++i) {
            final double previousX = currentX;
            final double previousY = currentY;
            currentX = samples[i].getX();
            currentY = samples[i].getY();
            final double dx = currentX - previousX;
            final double dy = currentY - previousY;
            // Exact integral of the square of the straight line between two samples; the next line
            // integrates the squared slope, dy²/dx.
            f2Integral += dx * (previousY * previousY + previousY * currentY + currentY * currentY) / 3;
            fPrime2Integral += dy * dy / dx;
            final double x = currentX - startX;
            sx2 += x * x;
            sy2 += f2Integral * f2Integral;
            sxy += x * f2Integral;
            sxz += x * fPrime2Integral;
            syz += f2Integral * fPrime2Integral;
        }
        // For f = a·cos(ωt + c), f'² + ω²f² is constant, so the integral of f'² equals a²ω²·x −
        // ω²·(integral of f²); solving the least-squares normal equations for those two
        // coefficients gives a² = c1/c2 and ω² = c2/c3.
        final double c1 = sy2 * sxz - sxy * syz;
        final double c2 = sxy * sxz - sx2 * syz;
        final double c3 = sx2 * sy2 - sxy * sxy;
        if (c1 / c2 < 0 || c2 / c3 < 0) {
            // the integrals give no answer: take the ranges of the samples
            double minX = samples[0].getX(), maxX = minX, minY = samples[0].getY(), maxY = minY;
            for (Sample s : samples) {
                minX = Math.min(minX, s.getX());
                maxX = Math.max(maxX, s.getX());
                minY = Math.min(minY, s.getY());
                maxY = Math.max(maxY, s.getY());
            }
            if (maxX == minX) {
                throw new ArithmeticException();
            }
            // One period is taken to span the x range and the amplitude to be half the y range: x
            // from 0 to 4 and y from -2 to 2 give ω = π/2 and a = 2.
            omega = 2 * Math.PI / (maxX - minX);
            a = 0.5 * (maxY - minY);
        } else {
            if (c2 == 0) {
                throw new ArithmeticException();
            }
            a = Math.sqrt(c1 / c2);
            omega = Math.sqrt(c2 / c3);
        }
    }

    private void guessPhase() {
        double fcMean = 0;
        double fsMean = 0;
        double currentX = samples[0].getX();
        double currentY = samples[0].getY();
        for (int i = 1; i < samples.length; ++i) {
            final double previousX = currentX;
            final double previousY = currentY;
            currentX = samples[i].getX();
            currentY = samples[i].getY();
            final double currentYPrime = (currentY - previousY) / (currentX - previousX);
            final double cosine = Math.cos(omega * currentX);
            final double sine = Math.sin(omega * currentX);
            // With f' from the backward difference, these terms approach a·ω·cos(c) and
            // −a·ω·sin(c) at each sample, so atan2 of the sums gives c without dividing by the
            // count.
            fcMean += omega * currentY * cosine - currentYPrime * sine;
            fsMean += omega * currentY * sine + currentYPrime * cosine;
        }
        phi = Math.atan2(-fsMean, fcMean);
    }

    public double getCoefficientA() {
        return a;
    }

    public double getCoefficientB() {
        return omega;
    }

    public double getCoefficientC() {
        return phi;
    }
}
