package unnamed;

import java.awt.image.BufferedImage;

import solvazo.MainWindow;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.photo.ReferencePoints;

/**
 * The deflicker of a sequence: measures the luminance of the frames and computes, for each frame, the exposure
 * correction that brings it onto a smooth target curve (or onto the curve through the key frames).
 */
public class ProjectController {
    // the window whose photos the controller works on
    public final MainWindow model;

    public ProjectController(MainWindow app) {
        this.model = app;
    }

    // the window's photos again: fromFiles reads the folder again, else the views are refreshed
    public void reload(boolean fromFiles) {
        model.refresh(fromFiles);
    }

    // mean luminance (0..1, as the charts draw it) of the image, inside the area when one is given
    static double luminance(BufferedImage image, ReferencePoints area) {
        // Without an area, the whole image is measured.
        int x0 = 0;
        int y0 = 0;
        int x1 = image.getWidth();
        int y1 = image.getHeight();
        if (area != null) {
            // The area is given in fractions of the image size. Each edge is clamped into the
            // image, and the area keeps at least one pixel. For example, left 0.25 on a 400-wide
            // image starts at x 100.
            x0 = Math.max(0, Math.min(image.getWidth() - 1, (int) (area.getLeft() * image.getWidth())));
            y0 = Math.max(0, Math.min(image.getHeight() - 1, (int) (area.getTop() * image.getHeight())));
            x1 = Math.max(x0 + 1, Math.min(image.getWidth(), (int) (area.getRight() * image.getWidth())));
            y1 = Math.max(y0 + 1, Math.min(image.getHeight(), (int) (area.getBottom() * image.getHeight())));
        }
        double sum = 0.0;
        long n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int p = image.getRGB(x, y);
                // Rec. 601 luma weights applied to the 8-bit red, green and blue channels; alpha
                // is not read.
                sum += 0.299 * ((p >> 16) & 0xFF) + 0.587 * ((p >> 8) & 0xFF) + 0.114 * (p & 0xFF);
                n++;
            }
        }
        // Divides by 255, so an all-white area gives 1.0.
        return n == 0 ? 0.0 : sum / n / 255.0;
    }

    private void progress(boolean show, int value, int maximum) {
        // Progress is shown only when asked for and a window exists.
        if (show && model != null) {
            model.setProgress(ConstantStrings.decode(""), ConstantStrings.decode(""), value, maximum);
        }
    }

    /**
     * Measures the frames: their preview is loaded if needed and its luminance, inside the reference area when
     * useRoi is set, becomes the frame's mean luminance. Frames already measured are skipped unless measure is set.
     */
    public void analyze(int[] indices, boolean useRoi, boolean measure, PhotoList photos, boolean showProgress, double smoothing) {
        for (int k = 0; k < indices.length; k++) {
            // When interrupted, this stops quietly between frames and keeps the frames already
            // measured; deflicker throws instead.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            PhotoAdjustments photo = photos.get(indices[k]);
            progress(showProgress, k, indices.length);
            // An existing measurement is kept unless measure asks for a new one.
            if (!measure && photo.getMeanLuminance() != null) {
                continue;
            }
            if (photo.getPreviewImage() == null) {
                photo.loadPreview(photos, indices[k], false, false);
            }
            BufferedImage image = photo.getPreviewImage();
            // A frame without a preview keeps its previous luminance, if any, and is skipped here.
            if (image == null) {
                continue;
            }
            double lum = luminance(image, useRoi ? photo.getHistogramSettings() : null);
            photo.setMeanLuminance(Double.valueOf(lum));
            photo.setValueA(Double.valueOf(lum));
            photo.setSmoothingValue(Double.valueOf(smoothing));
        }
        progress(showProgress, 0, 0);
    }

    /**
     * One deflicker pass: the exposure correction (EV) of each measured frame towards the target curve. Corrections
     * below the threshold (a relative change of luminance) are dropped. The frames' luminance is updated as the
     * correction will change it, so that a further pass only corrects what is left.
     */
    public void deflicker(int[] indices, boolean useRoi, boolean useKeyframes, PhotoList photos, boolean showProgress,
            float threshold, double smoothing) throws InterruptedException {
        int n = indices.length;
        if (n == 0) {
            return;
        }
        double[] level = new double[n];
        boolean[] known = new boolean[n];
        for (int k = 0; k < n; k++) {
            Double lum = photos.get(indices[k]).getMeanLuminance();
            known[k] = lum != null;
            // Levels are in log2 units (EV), so a difference of 1 is a factor of 2. The floor of
            // 1e-6 gives a black frame about -19.9 instead of minus infinity. Unmeasured frames
            // get 0, but known keeps them out of both curves.
            level[k] = known[k] ? log2(Math.max(lum.doubleValue(), 1.0E-6)) : 0.0;
        }
        // Key frames are used only when asked for and at least one is measured; otherwise the
        // smoothed curve is used.
        double[] target = useKeyframes ? keyframeCurve(indices, photos, level, known) : null;
        if (target == null) {
            target = smoothCurve(level, known, smoothing);
        }
        for (int k = 0; k < n; k++) {
            if (Thread.currentThread().isInterrupted()) {
                // An interruption throws here; exposures already changed in this pass stay
                // changed.
                throw new InterruptedException();
            }
            progress(showProgress, k, n);
            if (!known[k]) {
                continue;
            }
            PhotoAdjustments photo = photos.get(indices[k]);
            // A level of -2 (luminance 0.25) against a target of -1.5 gives +0.5 EV, a factor of
            // about 1.41.
            double correction = target[k] - level[k];
            // The threshold applies to the luminance factor: 0.05 drops corrections smaller than
            // about 0.07 EV either way.
            if (Math.abs(Math.pow(2.0, correction) - 1.0) < threshold) {
                correction = 0.0;
            }
            double previous = photo.getExposureValue() == null ? 0.0 : photo.getExposureValue().doubleValue();
            // Added to the existing exposure, so repeated passes accumulate.
            photo.setExposureValue(Double.valueOf(previous + correction));
            // the measured level, on the target's scale: the charts draw the two together, DeflickerAction subtracts them
            photo.setDeflickerValueBoxed(Double.valueOf(Math.pow(2.0, level[k])));
            photo.setDeflickerTarget(Double.valueOf(Math.pow(2.0, target[k])));
            // Stores the luminance after the correction, so the next pass sees only the remaining
            // difference.
            photo.setMeanLuminance(Double.valueOf(Math.pow(2.0, level[k] + correction)));
        }
        progress(showProgress, 0, 0);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }

    // Gaussian smoothing of the measured levels; the radius grows with the smoothing (0..1)
    static double[] smoothCurve(double[] level, boolean[] known, double smoothing) {
        int n = level.length;
        // Smoothing 0.5 gives radius 15 and sigma 7.5; even smoothing 0 keeps radius 1.
        int radius = Math.max(1, (int) Math.round(smoothing * 30.0));
        double sigma = radius / 2.0;
        double[] result = new double[n];
        for (int k = 0; k < n; k++) {
            double sum = 0.0;
            double weight = 0.0;
            // The window is cut at the ends of the sequence, and unmeasured frames add no weight.
            // This is why the sum is divided by the weights actually used.
            for (int j = Math.max(0, k - radius); j <= Math.min(n - 1, k + radius); j++) {
                if (!known[j]) {
                    continue;
                }
                double w = Math.exp(-((j - k) * (j - k)) / (2.0 * sigma * sigma));
                sum += w * level[j];
                weight += w;
            }
            // A frame with no measured neighbour in reach keeps its own level.
            result[k] = weight > 0.0 ? sum / weight : level[k];
        }
        return result;
    }

    // the straight lines between the levels of the key frames; null without key frames
    static double[] keyframeCurve(int[] indices, PhotoList photos, double[] level, boolean[] known) {
        int n = indices.length;
        int first = -1;
        int last = -1;
        for (int k = 0; k < n; k++) {
            // Only measured frames with flag 4 serve as anchors.
            if (known[k] && photos.get(indices[k]).hasFlag(4)) {
                if (first < 0) {
                    first = k;
                }
                last = k;
            }
        }
        if (first < 0) {
            return null;
        }
        double[] result = new double[n];
        int prev = first;
        for (int k = 0; k < n; k++) {
            // Before the first anchor and after the last one, the curve stays flat at that
            // anchor's level.
            if (k <= first) {
                result[k] = level[first];
            } else if (k >= last) {
                result[k] = level[last];
            } else {
                int next = k;
                // Always ends on an anchor, since k is before last; the scan starts again from k
                // for every frame.
                while (!(known[next] && photos.get(indices[next]).hasFlag(4))) {
                    next++;
                }
                // prev follows the latest anchor passed. Anchors at 2 (level -1) and 6 (level 1)
                // give frame 4 the level 0.
                if (known[k] && photos.get(indices[k]).hasFlag(4)) {
                    prev = k;
                    result[k] = level[k];
                } else {
                    double t = (double) (k - prev) / (next - prev);
                    result[k] = level[prev] + t * (level[next] - level[prev]);
                }
            }
        }
        return result;
    }
}
