/*
 * Describes one render configuration: name, encoder, vertical output resolution, quality level,
 * frame rate, speed, subsampling, video range and gamut. Static label helpers turn its numeric
 * codes into display text. Each preset gets an ID digested from the creation time in milliseconds,
 * and the copy constructor copies the settings but draws a new ID. toString joins the settings
 * with spaces and computeChecksum digests that text, so the checksum follows the settings and not
 * the ID. decodeText is a standalone helper that XORs a string's characters with keys chosen by
 * position.
 */
package solvazo.settings;

import unnamed.EncodeException;
import unnamed.JsonMapper;
import unnamed.JsonMapperFactory;
import unnamed.Labels;
import unnamed.TimeFormat;

public class RenderPreset {
    public void setOutputResV(final int value) {
        outputResV = value;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public int getOutputResV() {
        return outputResV;
    }

    /**
     * Exact float equality works because every tested speed is a power of two and so exactly
     * representable; the default speed 1, and any unlisted value such as 0.3, returns an empty
     * string.
     */
    public static String speedLabel(final float speed) {
        if (speed == 1F / 16F) {
            return Labels.label("");
        } else if (speed == 1F / 8F) {
            return EncodeException.label("");
        } else if (speed == 1F / 4F) {
            return Labels.label("");
        } else if (speed == 1F / 2F) {
            return EncodeException.label("");
        } else if (speed == 2F) {
            return Labels.label("");
        } else if (speed == 4F) {
            return EncodeException.label("");
        } else if (speed == 8F) {
            return Labels.label("");
        } else if (speed == 16F) {
            return EncodeException.label("");
        } else {
            return "";
        }
    }

    public String getVideoRangeLabel() {
        return videoRangeLabel(videoRange);
    }

    /**
     * There is no case for 2, so a quality of 2, like any negative or out-of-range value, falls to
     * the default label; the default outputQuality of 1 takes case 1.
     */
    public static String qualityName(final int q) {
        switch (q) {
            case 0:
                return Labels.label("");

            case 1:
                return EncodeException.label("");

            case 3:
                return Labels.label("");


            case 4:
                return EncodeException.label("");


            case 5:
                return Labels.label("");


            default:
                return EncodeException.label("");
        }
    }

    /**
     * Only code 1 gets the first label; every other value, including the default gamut 0, gets the
     * second.
     */
    public static String gamutLabel(int g) {
        return g == 1 ? Labels.label("") : EncodeException.label("");
    }

    public String getGamutDescription() {
        return gamutTitle(gamut);
    }

    public void setFrameRate(String fps) {
        frameRate = fps;
    }

    public String getQualityName() {
        return qualityName(outputQuality);
    }

    public RenderPreset() {
        ID = generateId();
    }

    public String getEncoder() {
        return encoder;
    }


    /**
     * Unlike gamutLabel, any code other than 1 gives an empty string, so a preset with gamut 0 has
     * an empty description.
     */
    public static String gamutTitle(int g) {
        return g == 1 ? EncodeException.label("") : "";
    }

    @Override
    public String toString() {
        // Fields in fixed order separated by single spaces; computeChecksum depends on this exact
        // text, so reordering or adding fields changes every checksum.
        return name + " " + encoder + " " + outputResV + " " + outputQuality + " " + frameRate + " " + speed + " "
                + subSampling + " " + videoRange + " " + gamut;

    }

    public void setSubSampling(final String subSampling) {
        this.subSampling = subSampling;
    }

    public int getGamut() {
        return gamut;
    }

    public static String videoRangeLabel(int vr) {
        return vr == 1 ? Labels.label("") : EncodeException.label("");
    }

    public int getOutputQuality() {
        return outputQuality;
    }

    public String getSpeedLabel() {
        return speedLabel(speed);
    }

    /**
     * Copies every field that toString includes, so the copy has the same checksum as other, while
     * its ID comes from generateId.
     */
    public RenderPreset(final RenderPreset other) {
        ID = generateId();
        ID = generateId();

        this.name = other.name;
        this.encoder = other.encoder;
        this.outputResV = other.outputResV;
        this.outputQuality = other.outputQuality;
        this.frameRate = other.frameRate;
        this.speed = other.speed;
        this.subSampling = other.subSampling;
        videoRange = other.videoRange;
        gamut = other.gamut;
    }

    public void setGamut(int g) {
        gamut = g;
    }

    // XORs the characters from the last one backwards, alternating between two keys
    public static String decodeText(Object x) {
        // Throws ClassCastException if x is not a String, and NullPointerException if it is null.
        String s = (String) x;
        int l = s.length();
        char[] res = new char[l];
        int nextKey = 5 << 4 ^ (3 << 2 ^ 1), lastKey = 5 << 4 ^ (2 ^ 5) << 1;
        // Walking from the end, the last character always uses lastKey and the one before it
        // nextKey, so a character's key depends on its distance from the end: for length 3,
        // indexes 2 and 0 use lastKey and index 1 uses nextKey. Each position gets the same key on
        // every call, and XOR is its own inverse, so applying the method twice returns the
        // original string.
        for (int i = l - 1; i >= 0; ) {
            res[i] = (char) (s.charAt(i) ^ lastKey);
            i--;
            // Stops before the second XOR once an odd-length string is used up.
            if (i < 0) {
                break;
            }
            res[i] = (char) (s.charAt(i) ^ nextKey);
            i--;
        }
        return new String(res);
    }

    public String getGamutLabel() {
        return gamutLabel(gamut);
    }

    public String getSubSampling() {
        return subSampling;
    }

    public void setOutputQuality(final int outputQuality) {
        this.outputQuality = outputQuality;
    }

    public String toJson() {
        final JsonMapper mapper = (new JsonMapperFactory()).configure().build();
        return mapper.toJson(this);
    }

    public String getName() {
        return name;
    }

    public void setId(final String id) {
        ID = id;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(final float speed) {
        this.speed = speed;
    }

    public String getId() {
        return ID;
    }

    /**
     * Two presets created within the same millisecond get the same ID.
     */
    public String generateId() {
        return TimeFormat.digest("" + System.currentTimeMillis());
    }

    public void setEncoder(final String encoder) {
        this.encoder = encoder;
    }

    public int getVideoRange() {
        return videoRange;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Digest of toString, so presets with equal settings and names match whatever their IDs.
     */
    public String computeChecksum() {
        return TimeFormat.digest(toString());
    }

    public void setVideoRange(int vr) {
        videoRange = vr;
    }

    private int gamut;

    private int videoRange;

    // defaults
    private String name = "";

    private String encoder = "";

    private int outputResV = 1080;

    private int outputQuality = 1;

    private String frameRate = "";

    private float speed = 1F;

    private String subSampling = "";

    // ID derived from the creation time
    private String ID;
}
