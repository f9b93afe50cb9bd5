/*
 * Holds an image, its reader metadata, a ToneCurve sink and per-channel weights for later
 * processing. The constructor reads a colour pattern from the metadata into indices and builds a
 * ContentHolder that get delegates to. The scale methods multiply weights in place and log each
 * change, either by direct channel or through a pattern position.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class EvalInput {

    public int getLevel() {
        return this.level;
    }

    public BufferedImage image;
    public ToneCurve sink;
    /**
     * Multipliers all start at 1; getRed, getGreen and getBlue read slots 0, 1 and 2, and
     * scaleIndexed reaches whatever slot a pattern entry names.
     */
    public double[] weights = new double[]{
            1, 1, 1, 1, 1, 1, 1, 1
    };
    private int level;
    private double gamma = 0;
    private int[] indices;
    public ReaderMetadata metadata;
    private final ContentHolder contentHolder;


    public double getRed() {
        return this.getChannel(0);
    }

    private double getChannel(int cc) {
        return this.weights[cc];
    }


    public double getGreen() {
        return this.getChannel(1);
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public BufferedImage getImage() {
        return this.image;
    }

    /**
     * Looks up each pattern index in the chars table, in pattern order.
     */
    public String toText() {
        final StringBuffer builder = new StringBuffer();

        for (int ci = 0; ci < this.indices.length; ci += 1) {
            builder.append(chars[this.indices[ci]]);
        }

        return builder.toString();
    }

    public void scaleBlue(double factor) {
        this.setGamma(2, factor);
    }

    public void scaleRed(double factor) {
        this.setGamma(0, factor);
    }

    public void setSink(ToneCurve sink) {
        this.sink = sink;
    }

    public int[] getIndices() {
        return this.indices;
    }

    /**
     * The metadata must be an ImageMetadataTree because computeIndices casts it; the pattern is
     * read only here, so setImage leaves it unchanged.
     */
    public EvalInput(@Nonnull BufferedImage image, @Nonnull ReaderMetadata metadata, @Nonnull TypedReadParam param) {
        this.image = image;
        this.metadata = metadata;


        this.contentHolder = ContentHolder.of(image, metadata, param, param.convert(ImageReaderBase3.class));

        this.indices = this.computeIndices();
    }

    public double getBlue() {
        return this.getChannel(2);
    }

    public ToneCurve getSink() {
        return this.sink;
    }

    public void setImage(BufferedImage aImage) {
        this.image = aImage;
    }

    public void setGamma(double gamma2) {
        this.gamma = gamma2;
    }

    public double getGamma() {
        return this.gamma;
    }


    public ReaderMetadata getMetadata() {
        return this.metadata;
    }


    public <T> T get(@Nonnull Class<T> valueType) throws UnsupportedClassException {
        return this.contentHolder.get(valueType);
    }

    /**
     * Starts from a default and is overwritten first from the first directory, then from the
     * preferred one; when both carry a pattern, the preferred directory's pattern wins because it
     * is applied last.
     */
    private int[] computeIndices() {
        final ImageMetadataTree tree =
                (ImageMetadataTree) this.metadata;

        final ExifMetadata exif = tree.getPreferredDirectory();
        final ExifMetadata sub = tree.getFirstDirectory();


        // Default channel order, replaced below when the metadata supplies one.
        final int[] indices = new int[]{
                0, 1, 1, 2
        };

        // Only bytes 4 to 7 of this pattern are copied, so it must hold at least eight bytes.
        if ((sub != null) && sub.hasExifCfaPattern()) {
            final byte[] color = sub.getExifCfaPattern();
            final int offset = 4;

            for (int i = 0; i < indices.length; i += 1) {
                indices[i] = color[i + offset];
            }
        }

        if ((exif != null) && exif.hasCfaPattern()) {
            final byte[] spp = exif.getCfaPattern();

            for (int k = 0; k < indices.length; k += 1) {
                indices[k] = spp[k];
            }
        }

        return indices;
    }


    /**
     * Multiplies rather than replaces, so scalings compound: red scaled by 2 and then by 1.5 ends
     * at 3. This differs from the public setGamma, which only stores the gamma value.
     */
    private void setGamma(int ci, double sum) {
        this.weights[ci] *= sum;

        log.debug(jj2000.j2k.util.CON.K(""), ci, this.weights[ci], sum);
    }

    public void scaleGreen(double factor) {
        this.setGamma(1, factor);
    }

    /**
     * Scales the channel named at pattern position ii, not slot ii; with the default pattern 0, 1,
     * 1, 2, positions 1 and 2 both scale weight 1.
     */
    public void scaleIndexed(int ii, double factor) {
        final int cc = this.indices[ii];

        this.weights[cc] *= factor;

        log.debug(CountingOutputStream.unscramble(""), cc, this.weights[cc], factor);
    }

    private static final String className =
            EvalInput.class.getName();

    private static final Logger log =
            Logger.getLogger(className);

    private static final char[] chars = new char[]{
    };

}
