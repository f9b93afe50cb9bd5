/*
 * Describes a group of colour samples as a box of per-channel minimum and maximum values, built
 * once from a list of ColorRecord entries. The constructor fixes the bounds and derives
 * per-channel spans, the largest span and their sum, with alpha left out when the ColorQuantizer
 * mode ignores it. average returns the mark-weighted mean colour of the samples, and contains
 * tests whether a packed ARGB colour lies inside the box. The sample list is kept as given and
 * read again on each average call.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

import java.util.ArrayList;

public class ColorStatistics {


    public final int blueSpan;


    public final int hueSpan;


    public final int greenSpan;




    /**
     * Shows each channel's min and max in hex, then maxSpan in hex and totalSpan in decimal.
     */
    @Override
    public String toString() {
        return
                EncoderStream.K("") + Integer.toHexString(this.minRed) +
                        BaseChunk.decode("") + Integer.toHexString(this.maxRed) +
                        EncoderStream.K("") + Integer.toHexString(this.minGreen) +
                        BaseChunk.decode("") + Integer.toHexString(this.maxGreen) +
                        EncoderStream.K("") + Integer.toHexString(this.minBlue) +
                        BaseChunk.decode("") + Integer.toHexString(this.maxBlue) +
                        EncoderStream.K("") + Integer.toHexString(this.minAlpha) +
                        BaseChunk.decode("") + Integer.toHexString(this.maxAlpha) +
                        EncoderStream.K("") + Integer.toHexString(this.maxSpan) +
                        BaseChunk.decode("") + this.totalSpan +
                        "";

    }

    /**
     * Weighted mean over all samples, each weighted by its mark; e.g. a red of 10 with mark 1 and
     * a red of 40 with mark 3 give round(130 / 4) = 33. When alpha is ignored, the result's alpha
     * is forced to 255.
     */
    public int average() {
        long aggRed = 0;
        long aggGreen = 0;
        long aggBlue = 0;
        long aggAlpha = 0;

        long totalRate = 0;

        for (int pi = 0; pi < this.samples.size(); pi += 1) {
            final ColorRecord ce =
                    (ColorRecord) this.samples.get(pi);

            totalRate += ce.mark;
            aggAlpha += ce.mark * ce.alpha;
            aggRed += ce.mark * ce.red;
            aggGreen += ce.mark * ce.green;
            aggBlue += ce.mark * ce.blue;
        }

        final int wAlpha;

        if (ColorQuantizer.isIgnoreAlpha(this.mode)) {
            wAlpha = 255;
        } else {
            wAlpha = (int) Math.round(((double) aggAlpha) / totalRate);
        }

        final int wRed =
                (int) Math.round(((double) aggRed) / totalRate);

        final int wGreen =
                (int) Math.round(((double) aggGreen) / totalRate);

        final int wBlue =
                (int) Math.round(((double) aggBlue) / totalRate);

        // Channels are packed from the high byte down as alpha, red, green, blue.
        return (wAlpha << 24) | (wRed << 16) | (wGreen << 8) | wBlue;
    }


    /**
     * Bounds are inclusive at both ends; the alpha test is skipped when the mode ignores alpha.
     */
    public boolean contains(final int rgba) {
        // Each channel is shifted down and masked to 0..255, so the sign of the top byte doesn't
        // affect the alpha value.
        final int pAlpha =
                (0xFF & (rgba >> 24));

        final int pRed =
                (0xFF & (rgba >> 16));

        final int pGreen =
                (0xFF & (rgba >> 8));

        final int pBlue =
                (0xFF & (rgba >> 0));

        if (!ColorQuantizer.isIgnoreAlpha(this.mode)
                && ((pAlpha < this.minAlpha) || (pAlpha > this.maxAlpha))) {
            return false;
        }

        if ((pRed < this.minRed) || (pRed > this.maxRed)) {
            return false;
        }

        if ((pGreen < this.minGreen) || (pGreen > this.maxGreen)) {
            return false;
        }

        if ((pBlue < this.minBlue) || (pBlue > this.maxBlue)) {
            return false;
        }

        return true;
    }


    public int minAlpha;


    public int minRed;
    public int maxRed;

    public int minGreen;
    public int maxGreen;

    public int minBlue;
    public int maxBlue;
    public final int redSpan;

    /**
     * Every bound starts at the opposite extreme, so the first record sets both min and max of
     * each channel.
     */
    public ColorStatistics(final ColorQuantizer mode, final ArrayList records) throws FormatException {
        this.mode = mode;
        this.palette = null;
        this.index = -1;

        this.minAlpha = Integer.MAX_VALUE;
        this.maxAlpha = Integer.MIN_VALUE;

        this.minRed = Integer.MAX_VALUE;
        this.maxRed = Integer.MIN_VALUE;

        this.minGreen = Integer.MAX_VALUE;
        this.maxGreen = Integer.MIN_VALUE;

        this.minBlue = Integer.MAX_VALUE;
        this.maxBlue = Integer.MIN_VALUE;

        this.samples = records;

        // An empty list throws FormatException, since the bounds would otherwise stay at their
        // starting extremes.
        if (records.size() < 1) {
            throw new FormatException(BaseChunk.decode(""));
        }

        for (int ri = 0; ri < records.size(); ri += 1) {
            final ColorRecord re =
                    (ColorRecord) records.get(ri);

            this.minAlpha = Math.min(this.minAlpha, re.alpha);
            this.maxAlpha = Math.max(this.maxAlpha, re.alpha);

            this.minRed = Math.min(this.minRed, re.red);
            this.maxRed = Math.max(this.maxRed, re.red);

            this.minGreen = Math.min(this.minGreen, re.green);
            this.maxGreen = Math.max(this.maxGreen, re.green);

            this.minBlue = Math.min(this.minBlue, re.blue);
            this.maxBlue = Math.max(this.maxBlue, re.blue);
        }

        this.redSpan = this.maxAlpha - this.minAlpha;
        // Each span is max minus min of one channel; e.g. reds from 20 to 200 give hueSpan 180.
        this.hueSpan = this.maxRed - this.minRed;
        this.greenSpan = this.maxGreen - this.minGreen;
        this.blueSpan = this.maxBlue - this.minBlue;

        // redSpan joins the comparison only when alpha is not ignored.
        this.maxSpan =
                Math.max(ColorQuantizer.isIgnoreAlpha(mode) ? this.hueSpan : Math.max(this.redSpan, this.hueSpan), Math.max(this.greenSpan, this.blueSpan));

        // When alpha is ignored, redSpan counts as 0; e.g. spans 180, 50 and 30 for the other
        // three give 260.
        this.totalSpan =
                (ColorQuantizer.isIgnoreAlpha(mode) ? 0 : this.redSpan) + this.hueSpan + this.greenSpan + this.blueSpan;
    }

    /**
     * The constructor sets these to null and -1.
     */
    public ChannelSelector palette;
    public int index;
    public final int maxSpan;
    public final int totalSpan;

    public int maxAlpha;
    /**
     * The list passed to the constructor; average reads it on every call, so later changes to the
     * list change its result.
     */
    public final ArrayList samples;
    private final ColorQuantizer mode;

}
