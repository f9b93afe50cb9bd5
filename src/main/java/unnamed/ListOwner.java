package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solvazo.Logger;
import solvazo.photo.PhotoFileFilter;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

/**
 * The video renderer of the render dialog: names the output file after the render settings,
 * checks the frame sequence and renders the frames of a folder into a video with ffmpeg.
 */
public class ListOwner {

    // the aspect ratios offered by the render dialog, by their labels
    public final AspectRatioMap aspectRatios = new AspectRatioMap(this);

    /**
     * Captures the last run of digits: the lookahead allows no digit after it. "img12_0034" gives
     * 0034.
     */
    private static final Pattern NUMBER = Pattern.compile("(\\d+)(?!.*\\d)");

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(Object s) {
        return (String) s;
    }

    /** The label of the aspect ratio closest to the given one, or null if there is none. */
    public String aspectLabel(Float aspect) {
        // No aspect means no crop, so there is no label.
        if (aspect == null) {
            return null;
        }
        String best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Map.Entry<String, Float> entry : aspectRatios.entrySet()) {
            float distance = Math.abs(entry.getValue() - aspect);
            // Strict < keeps the first of equally close entries in the map's iteration order.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = entry.getKey();
            }
        }
        // Null only when the map is empty.
        return best;
    }

    /** The name of the size of a frame of the given height. */
    public String formatSize(int height) {
        return formatResolution(height);
    }

    /** The name of a standard video height; other heights are given in pixels. */
    public static String formatResolution(int height) {
        switch (height) {
            case 720:
                return decode("");
            case 1080:
                return decode("");
            case 2160:
                return decode("");
            case 4320:
                return decode("");
            default:
                // Zero and negative heights get the fixed label, not a number.
                return height > 0 ? String.valueOf(height) : decode("");
        }
    }

    /**
     * Checks that the frames form one sequence: the numbers at the end of their names rise by one.
     * Frames without numbers can't be checked and count as a sequence.
     */
    public boolean checkSequence(File[] frames) {
        long last = -1;
        for (File frame : frames) {
            Matcher m = NUMBER.matcher(FileUtils.getBaseName(frame));
            // One unnumbered frame passes the whole check, even if the frames before it were
            // numbered.
            if (!m.find()) {
                return true;
            }
            // A digit run too long for a long makes parseLong throw.
            long number = Long.parseLong(m.group(1));
            // last starts at -1, so the first frame sets the start. 0009 then 0010 passes; 7 then
            // 9 fails, and so does a repeated number.
            if (last >= 0 && number != last + 1) {
                return false;
            }
            last = number;
        }
        return true;
    }

    /** The part of the file name that names the output resolution (0 is the source resolution). */
    public static String resolutionTag(int resolution) {
        // Zero and negative resolutions get the fixed tag.
        return resolution > 0 ? String.valueOf(resolution) : decode("");
    }

    /** The part of the file name that names the motion blur, empty without motion blur. */
    public static String motionBlurTag(boolean motionBlur, int level) {
        return motionBlur ? decode("") + level : "";
    }

    /** The part of the file name that marks a copyright overlay, empty without it. */
    public static String copyrightTag(boolean copyright) {
        return copyright ? decode("") : "";
    }

    /** The name of the video file: the folder name and the tags of the render settings. */
    public static String buildFileName(String folderName, String encoder, String subsampling, String gamut, String range,
                                       String resolution, String frameRate, String quality, String motionBlur, String speed,
                                       String copyright) {
        StringBuilder name = new StringBuilder(folderName);
        for (String tag : new String[]{encoder, subsampling, gamut, range, resolution, frameRate, quality, motionBlur, speed, copyright}) {
            // Null and empty tags are skipped, so no underscores double. Folder "trip" with
            // encoder "x" and quality "q" gives trip_x_q, then the extension.
            if (tag != null && !tag.isEmpty()) {
                name.append('_').append(tag);
            }
        }
        return name.append('.').append(decode("")).toString();
    }

    /** The file format named in the ExifTool answer about a frame (the value of its file type line). */
    public static String detectFormat(String exifText) {
        if (exifText == null) {
            return null;
        }
        for (String line : exifText.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(decode(""))) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /**
     * The ffmpeg command that renders the frames of the folder into the video file.
     *
     * @param frames the frames, in order
     * @param height output height, 0 for the source height
     * @param aspect aspect ratio of the crop, null for no crop
     * @param cropPosition position of the crop in percent (50 is the middle)
     */
    public List<String> buildCommand(String ffmpeg, File[] frames, String outputPath, RenderPreset preset, int height,
                                     Float aspect, int cropPosition, File listFile) {
        List<String> command = new ArrayList<>();
        command.add(ffmpeg);
        // -y overwrites an existing output file without asking.
        command.add("-y");
        command.add("-r");
        // -r before -i sets the rate at which the listed images are read.
        command.add(preset.getFrameRate());
        command.add("-f");
        // The frames come through a concat list file; -safe 0 lets it hold absolute paths.
        command.add("concat");
        command.add("-safe");
        command.add("0");
        command.add("-i");
        command.add(listFile.getPath());
        List<String> filters = new ArrayList<>();
        if (preset.getSpeed() != 1) {
            // the speed shortens or stretches the video to frames / (rate * speed), as the dialog reckons its length
            filters.add("setpts=PTS/" + preset.getSpeed() + ",fps=" + preset.getFrameRate());
        }
        if (aspect != null) {
            // Clamped to 0..100 and turned into a fraction: 50 gives 0.5, centring the crop.
            float x = Math.max(0, Math.min(100, cropPosition)) / 100f;
            // Keeps the largest region of the aspect that fits. 1920x1080 at 1.0 gives 1080x1080
            // at x offset (1920-1080)*0.5 = 420. Commas are escaped so they don't split the filter
            // chain.
            filters.add("crop=min(iw\\,ih*" + aspect + "):min(ih\\,iw/" + aspect + "):(iw-ow)*" + x + ":(ih-oh)*" + x);
        }
        if (height > 0) {
            // -2 keeps the aspect and rounds the width to an even number, which many encoders
            // require.
            filters.add("scale=-2:" + height);
        }
        // Filters run in the order added: speed, crop, scale. The crop therefore works on source
        // pixels.
        if (!filters.isEmpty()) {
            command.add("-vf");
            command.add(String.join(",", filters));
        }
        if (preset.getEncoder() != null && !preset.getEncoder().isEmpty()) {
            command.add("-c:v");
            command.add(preset.getEncoder());
        }
        if (preset.getSubSampling() != null && !preset.getSubSampling().isEmpty()) {
            command.add("-pix_fmt");
            command.add(preset.getSubSampling());
        }
        // The output path goes last, after all output options.
        command.add(outputPath);
        return command;
    }

    /**
     * Renders the frames of the folder into a video with ffmpeg, in the background. The render
     * ends early (with a note in the log) when ffmpeg is not available.
     */
    public void renderSequence(File sourceFolder, String outputPath, RenderPreset preset, String sourceFormat,
                               boolean deleteTemp, int height, boolean constrainCrop, Float aspect, int cropPosition,
                               boolean motionBlur, boolean copyright, String copyrightText, boolean sharpen,
                               int motionBlurLevel, boolean timeOverlay, boolean wait, String referencedPath) {
        File[] frames = sourceFolder.listFiles(PhotoFileFilter.getInstance());
        // listFiles gives null for a missing folder; that, no frames or no preset ends with a log
        // note and no render.
        if (frames == null || frames.length == 0 || preset == null) {
            Logger.warn(decode(""));
            return;
        }
        // Sorted by path, which sets the order in the concat list. frame10 sorts before frame2
        // unless the numbers are zero-padded.
        Arrays.sort(frames);
        String ffmpeg = LRTSettings.getInstance().pathToFFMPEG;
        if (ffmpeg == null || ffmpeg.isEmpty() || !new File(ffmpeg).exists()) {
            Logger.warn(decode(""));
            return;
        }
        Thread render = new Thread(() -> runRender(ffmpeg, frames, outputPath, preset, height,
                constrainCrop ? aspect : null, cropPosition));
        render.start();
        // Without wait the call returns at once and the exit code is not passed back.
        if (wait) {
            try {
                render.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs ffmpeg on the frames; returns its exit code, or -1 if it could not be run. */
    int runRender(String ffmpeg, File[] frames, String outputPath, RenderPreset preset, int height, Float aspect,
                  int cropPosition) {
        File listFile = null;
        try {
            listFile = File.createTempFile("frames", ".txt");
            StringBuilder list = new StringBuilder();
            for (File frame : frames) {
                // A single quote is closed, escaped and reopened for the list's quoting: it's
                // becomes it'\''s.
                list.append("file '").append(frame.getAbsolutePath().replace("'", "'\\''")).append("'\n");
            }
            // Written as UTF-8 so non-ASCII paths reach ffmpeg unchanged.
            java.nio.file.Files.write(listFile.toPath(), list.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            Process process = new ProcessBuilder(buildCommand(ffmpeg, frames, outputPath, preset, height, aspect,
                    cropPosition, listFile)).redirectErrorStream(true).start();
            // Drained on its own thread while this one waits for the exit.
            new StreamLogger(process.getInputStream(), decode("")).start();
            int exitCode = process.waitFor();
            Logger.info(decode("") + exitCode);
            return exitCode;
        } catch (IOException e) {
            Logger.error(decode(""), e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        } finally {
            // The list file is removed whatever the outcome, including a failure to start ffmpeg.
            if (listFile != null) {
                listFile.delete();
            }
        }
    }
}
