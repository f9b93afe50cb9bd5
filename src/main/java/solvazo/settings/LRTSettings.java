/*
 * Holds the application's preferences as public fields and keeps one shared instance of them,
 * converted to text and back with the mapper's toJson and fromJson. getInstance returns that
 * instance and creates default settings on its first call. load replaces the instance with the
 * contents of a file, falling back to defaults when reading fails, and save writes the current
 * object's text to a file. Because load assigns the static field directly, references taken from
 * getInstance before a load keep pointing at the old object. Callers read and change the fields
 * directly, and the class checks no ranges on them.
 */
package solvazo.settings;

import com.drew.lang.Aux;
import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import solvazo.Logger;

import unnamed.JsonMapper;
import unnamed.JsonMapperFactory;

public class LRTSettings {
    /**
     * Shared object for getInstance; stays null until getInstance or load first runs.
     */
    private static LRTSettings instance;

    public int screenState;

    public String startpath = "";

    public boolean firstLaunch = true;

    // Language
    public String defaultLanguage = "";

    public boolean colorManagementActive = false;
    public String previewIccProfile = "";

    // GUI bounds
    public int screenposx1 = -1;
    public int screenposy1 = -1;
    public int screenposx2 = -1;
    public int screenposy2 = -1;

    public int previewposx1 = -1;
    public int previewposy1 = -1;
    public int previewposx2 = -1;
    public int previewposy2 = -1;

    // Playback
    public int dividerlocation = 380;
    public boolean setDefaultCrop = false;
    public int playbackFps = 30;

    public float defaultReferenceX1 = 0.0F;
    public float defaultReferenceY1 = 0.0F;
    public float defaultReferenceX2 = 1.0F;
    public float defaultReferenceY2 = 1.0F;

    // Import
    public String importerSourcePath = File.separator;
    public String importerDestPath = "";
    public boolean showCaptureTime = true;
    public boolean showPlaybackDuration = true;
    // times in the table with the fractions of their seconds
    public boolean showSeconds = false;
    public boolean proxiesAsSubfolder = false;
    public boolean countFromOne = true;
    public String pathToExifTool = "";
    public String pathToDNGConverter = "";
    public int dngConverterTimeout = 60;
    public String pathToFFMPEG = "";
    public boolean doNotCheckAsciiPath = false;
    public boolean showPreviewReminder = true;
    public boolean disableTooltips = false;
    public boolean demoMode = false;
    public int manualWorkflowSelection = -1;
    public boolean showHiddenFolders = false;

    // Rendering
    public boolean renderDeleteTemp = false;
    public boolean renderConstrainCrop = true;
    /**
     * Aspect ratio stored as a float quotient, 16 / 9 ≈ 1.778.
     */
    public float renderAR = 16F / 9F;
    public boolean renderMotionBlur = false;
    public int renderMotionBlurLevel = 5;
    /**
     * Replaced with a new RenderPreset in the constructor, so default settings never have it null.
     */
    public RenderPreset lastRenderSettings = null;
    /**
     * The constructor does not set this, so it stays null on default settings and code using it
     * must allow for null.
     */
    public ArrayList<RenderPreset> renderPresets = null;
    public boolean renderStabilization = false;
    public String renderLastPath = "";
    public boolean renderReveal = true;
    public String importVideoLastPath = "";
    public boolean renderCopyrightEnabled = false;
    public String renderCopyrightText = "";
    public boolean renderTimeOverlay = false;
    public boolean renderTripodMode = false;
    public boolean renderSharpen = true;
    public boolean renderSound = true;

    public boolean showBuildNumber = false;

    /**
     * Both thread counts are replaced in the constructor by the current static defaults, because
     * field initializers run before the constructor body.
     */
    public int numberOfThreads = 0;
    public int numberOfThreadsExport = 0;

    // Composition
    public boolean compositionOverwrite = false;
    public String compositionDirection = "";
    public boolean compositionInvert = false;
    public int compositionTransition = 100;
    public int compositionStripes = 10;
    public String compositionLastPath = "";

    // Folder Restriction
    public boolean restrictFoldersOn = false;
    /**
     * The constructor replaces this with an empty list, so default settings start with no
     * restricted folders.
     */
    public ArrayList<String> restrictedFolders = null;

    // Deflicker
    public boolean deflickerMultipass = false;
    /**
     * The 0 here is overwritten in the constructor with SMOOTHING_DEF /
     * SMOOTHING_SLIDER_MULTIPLIER.
     */
    public double deflickerSmoothingFactor = 0;
    public boolean deflickerConstant = false;
    public int deflickerAccuracy = 0;
    public int deflickerPasses = 2;
    public boolean deflickerMarkAsFinished = false;
    public boolean deflickerIncreaseRating = false;

    public boolean dismissDialogCores = false;
    public int volumeLevel = 100;

    public int defaultMaskVersion = 2;

    // create "default" settings
    public LRTSettings() {
        lastRenderSettings = new RenderPreset();

        restrictedFolders = new ArrayList<String>();

        numberOfThreads = NUMBEROFTHREADS_DEFAULT;
        numberOfThreadsExport = NUMBEROFTHREADS_EXPORT_DEFAULT;
        // Casting both ints to double keeps the fraction: 10 / 80 gives 0.125, where int division
        // would give 0.
        deflickerSmoothingFactor = (double) (SMOOTHING_DEF) / (double) (SMOOTHING_SLIDER_MULTIPLIER);

        // set to local language, if available
        final String lang = Locale.getDefault().getLanguage();
        if (lang.equals(JPEGQuality.K(""))) {
            defaultLanguage = "";

        } else if (lang.equals(Aux.K(""))) {
            defaultLanguage = "";

        } else if (lang.equals(JPEGQuality.K(""))) {
            defaultLanguage = "";

        } else if (lang.equals(Aux.K(""))) {
            defaultLanguage = "";

        } else if (lang.equals(JPEGQuality.K(""))) {
            defaultLanguage = "";

        } else {
            defaultLanguage = "";
        }
    }

    /**
     * Both getInstance and load go through here when they need fallback settings.
     */
    private static LRTSettings createDefault() {
        final LRTSettings settings = new LRTSettings();
        return settings;
    }

    public boolean isShowSeconds() {
        return showSeconds;
    }

    /**
     * Later calls return the same object until load replaces it.
     */
    public static LRTSettings getInstance() {
        if (instance == null) {
            instance = createDefault();
        }

        return instance;
    }

    public void save(String path) {
        save(new File(path));
    }

    /**
     * Returns the parsed settings, or null after logging when the file is missing or parsing
     * raises any Throwable; only an IOException from closing the readers in the finally block
     * reaches the caller.
     */
    private static LRTSettings readSettings(File modelFile) throws IOException {
        BufferedReader br = null;
        FileInputStream fis = null;
        InputStreamReader isr = null;

        try {
            // create mapper.
            final JsonMapper mapper = (new JsonMapperFactory()).configure().build();

            LRTSettings instance = null;

            // prepare streams.
            fis = new FileInputStream(modelFile);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);

            // read and parse file.
            instance = mapper.fromJson(br, LRTSettings.class);

            // all works.
            return instance;

        } catch (final FileNotFoundException ex) {
            Logger.error(JPEGQuality.K(""));
            return null;

        } catch (final Throwable ex) {
            Logger.error(Aux.K(""));
            return null;

        } finally {
            // Each reference is checked because opening may have stopped part-way and left later
            // streams null.
            if (br != null) {
                br.close();
            }

            if (isr != null) {
                isr.close();
            }

            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * Overwrites the file with this object's mapper text; an IOException is only logged, so the
     * caller gets no sign that saving failed.
     */
    public void save(File file) {
        final JsonMapper mapper = (new JsonMapperFactory()).configure().build();
        final String data = mapper.toJson(this);

        try {
            final FileWriter fw = new FileWriter(file);
            fw.write(data);
            fw.flush();
            fw.close();

        } catch (final IOException ex) {
            Logger.error(Aux.K(""), ex);
        }
    }

    /**
     * Replaces the shared instance even when reading fails, so getInstance never returns null
     * after a load; a missing or unreadable file gives fresh defaults instead of keeping the
     * previous settings.
     */
    public static void load(File modelSettings) throws IOException {
        instance = readSettings(modelSettings);

        // force default mode when load fails
        if (instance == null) {
            instance = createDefault();
        }
    }

    @Override
    public String toString() {
        final JsonMapper mapper = (new JsonMapperFactory()).configure().build();
        return mapper.toJson(this);
    }

    public static void load(String modelSettings) throws IOException {
        load(new File(modelSettings));
    }

    public static final int SMOOTHING_DEF = 10;

    public static final int SMOOTHING_SLIDER_MULTIPLIER = 80;

    /**
     * Public and not final, so a value set here before construction becomes the thread default for
     * later LRTSettings objects.
     */
    public static int NUMBEROFTHREADS_DEFAULT = 4;

    public static int NUMBEROFTHREADS_EXPORT_DEFAULT = 4;

    public static int NUMBEROFTHREADS_MIN = 1;

    public static int NUMBEROFTHREADS_MAX = 64;

    public boolean checkForNewVersion = true;

    public String configVersion = "";


    // last major update check
    public long lastMajorUpgradeCheck = -1;
}
