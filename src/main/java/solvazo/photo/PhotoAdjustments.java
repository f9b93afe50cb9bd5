/*
 * Holds one frame's state and moves it between three places: the column values indexed by
 * SliderRegistry, the frame's XMP document, and its scaled images. Column titles also serve as
 * property names in ParamFiles.NAMESPACE, so setXmp and readValues copy the settings columns
 * (those after DURATION_COLUMN) out of the document, writeValues copies them back, and convert
 * saves the document through ParamFiles.saveParams. The modified flag tracks column edits since
 * the last read, while imageCurrent tracks whether the stored images were read after the last
 * change. Images come through readScaled, which also records the full image size, and analyze
 * turns the best loaded image into the mean luminance that isComplete and the charts depend on.
 */
package solvazo.photo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.imageio.ImageIO;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;

import solvazo.settings.LRTSettings;

import unnamed.BrightnessValue;
import unnamed.HistogramChart;
import unnamed.ParamFiles;
import unnamed.SliderRegistry;
import unnamed.TextDecoder;

/**
 * One frame of the sequence: its file and sidecar, the values of the table's columns (read from and written
 * to the frame's XMP settings), its rating, its reference area, the measurements of the deflicker and the
 * images shown for it.
 */
public class PhotoAdjustments {

    // the information columns in front of the settings columns
    public static final int FILE_TITLE_COLUMN = 0;
    public static final int CAPTURE_DATE_COLUMN = 1;
    public static final int CAPTURE_TIME_COLUMN = 2;
    public static final int INTERVAL_COLUMN = 3;
    public static final int DURATION_COLUMN = 4;

    // settings columns with a role of their own
    public static final int CROP_COLUMN = 6;
    /**
     * Static but not final, so these positions can be moved for every photo at once.
     */
    public static int statusColumn = 7;
    public static int tagOffset = 8;
    // first column of the group of six that is recalculated as a whole
    public static int rangeStart = 9;

    // names of the white balance and mode settings
    public static final String MODE_KEY = TextDecoder.decode("");
    /**
     * Each key is used as a column title: getSetting finds its column through getColumnIndex,
     * ignoring case, and an unknown key reads as null and is ignored on write.
     */
    public static final String TEMPERATURE_KEY = TextDecoder.decode("");
    public static final String TINT_KEY = TextDecoder.decode("");
    public static final String CUSTOM_VALUE_A = TextDecoder.decode("");
    public static final String CUSTOM_VALUE_B = TextDecoder.decode("");
    // names of the descriptive properties
    private static final String PROFILE_KEY = TextDecoder.decode("");
    /**
     * These are read straight from the XMP by getProperty, not through the columns.
     */
    private static final String CAPTION_KEY = TextDecoder.decode("");
    private static final String DATE_KEY = TextDecoder.decode("");
    private static final String WORKFLOW_KEY = TextDecoder.decode("");
    /**
     * Pattern setDateTaken parses; it has no zone, so SimpleDateFormat reads the time in the JVM's
     * default time zone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * One entry per registry column, sized in initialize; null means unset, and writeValues
     * deletes the XMP property of a null column.
     */
    private Object[] values;
    /**
     * Text shown instead of a value; setValue clears the entry for its column so new values are
     * not hidden behind old text.
     */
    private String[] displayValues;

    private String folderPath;
    private File file;
    /**
     * When set, getFileName, and through it convert, use this name instead of the image file's
     * name.
     */
    private String targetFileName;
    private PhotoList photoList;

    /**
     * Null until loaded, or until writeValues, applyDefaults or reloadXmp creates an empty
     * document.
     */
    private XMPMeta xmp;
    private Metadata metadata;
    private String formatInfo;
    /**
     * Set by setValue and markModified; readValues clears it, and applyTo sets it to the caller's
     * choice afterwards.
     */
    private boolean modified = false;
    private boolean settingsLoaded = false;

    /**
     * Null means unrated: getStatus reports it as 0, while hasFlag(0) stays false.
     */
    private Integer status = null;
    private boolean selected = false;
    private String tag;
    private String maskName;
    private final ArrayList<Object> layers = new ArrayList<Object>();
    /**
     * One object is returned by all four reference getters, so a change made through any of them
     * is seen by analyze.
     */
    private final ReferencePoints referenceArea = new ReferencePoints();

    private String dateTaken;
    /**
     * -1 marks a capture time that is missing or could not be parsed.
     */
    private long timestamp = -1L;
    /**
     * Full size of the last image read, stored by readScaled before any scaling.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;

    // measurements and results of the deflicker
    private Double luminanceValue;
    private Double meanLuminance;
    private Double deflickerValue;
    private Double deflickerTarget;
    private Double smoothingValue;
    private Double captionValue;
    private Double clarityValue;
    private Double exposureValue;
    private Double blackLevel;
    private Double saturationValue;
    private Double brightnessOffset;
    private BrightnessValue brightness;
    private Object tagValue;
    private Double curveValue;
    private Double previewCurveValue;
    private Double curveTarget;
    private Double previewCurveTarget;
    private Double colorValue;

    // images of the frame: 0 none, 1 thumbnail, 2 preview, 3 decoded image
    private BufferedImage thumbnail;
    private BufferedImage previewImage;
    private BufferedImage decodedImage;
    /**
     * The highest kind ever loaded: each loader uses Math.max so it never drops, and only
     * invalidateCache resets it to 0.
     */
    private int loadLevel = 0;
    /**
     * Cleared by markModified, update, refreshFrom and the reset methods, which makes loadPreview
     * read the file again.
     */
    private boolean imageCurrent = false;

    /**
     * folderPath is the fallback folder for setBaseFileName and the folder convert writes into.
     */
    public PhotoAdjustments(String folderPath) {
        this.folderPath = folderPath;
        initialize();
    }

    // a row of the table: the column values in order
    public PhotoAdjustments(Object[] row) {
        initialize();
        // Copies as many entries as both arrays hold: a short row leaves the rest null and extra
        // entries of a long row are dropped.
        for (int i = 0; i < row.length && i < values.length; i++) {
            values[i] = row[i];
        }
    }

    // ---- the columns

    public static String getColumnTitle(int column) {
        // The title is also the XMP property name that readValue and writeValues use.
        return SliderRegistry.getInstance().getName(column);
    }

    public static String getColumnTooltip(int column) {
        return SliderRegistry.getInstance().getDescription(column);
    }

    public static java.awt.Color getColumnColor(int column) {
        return SliderRegistry.getInstance().getColor(column);
    }

    /**
     * Linear, case-insensitive search; -1 for no match, which getValue turns into null and
     * setValue ignores.
     */
    public static int getColumnIndex(String title) {
        SliderRegistry registry = SliderRegistry.getInstance();
        for (int i = 0; i < registry.getCount(); i++) {
            if (registry.getName(i).equalsIgnoreCase(title)) {
                return i;
            }
        }
        return -1;
    }

    public static int columnIndexOf(String title) {
        return getColumnIndex(title);
    }

    public static int getFieldIndex(String title) {
        return getColumnIndex(title);
    }

    // empty values for all columns
    public void initialize() {
        // Both arrays are replaced, so any earlier values and display texts are dropped.
        int count = SliderRegistry.getInstance().getCount();
        values = new Object[count];
        displayValues = new String[count];
    }

    /**
     * Returns the array itself: writes through it skip the modified flag and the display text
     * reset of setValue.
     */
    public Object[] getValues() {
        return values;
    }

    public int getColumnCount() {
        return values.length;
    }

    public Object getValue(int column) {
        return column >= 0 && column < values.length ? values[column] : null;
    }

    public Object getValueAt(int column) {
        return getValue(column);
    }

    public Object getExtraValue(int column) {
        return getValue(column);
    }

    public void setValue(int column, Object value) {
        // Out-of-range columns, such as -1 from an unknown title, are ignored without a trace.
        if (column >= 0 && column < values.length) {
            values[column] = value;
            displayValues[column] = null;
            modified = true;
        }
    }

    public void setExtraValue(int column, Object value) {
        setValue(column, value);
    }

    // the text shown for a column in place of its value
    public void setDisplayValue(int column, String text) {
        if (column >= 0 && column < displayValues.length) {
            displayValues[column] = text;
        }
    }

    public Object getColumnValues(String title) {
        return getValue(getColumnIndex(title));
    }

    // a setting by its name, the title of its column
    public Object getSetting(String name) {
        return getValue(getColumnIndex(name));
    }

    public Object getSettingValue(String name) {
        return getSetting(name);
    }

    public Object getMetadata(String name) {
        return getSetting(name);
    }

    public Object getTagValue(String name) {
        return getSetting(name);
    }

    public void setSetting(String name, Object value) {
        setValue(getColumnIndex(name), value);
    }

    public void setAdjustment(String name, Object value) {
        setSetting(name, value);
    }

    public void setControlValue(String name, Object value) {
        setSetting(name, value);
    }

    /**
     * Goes through toInteger, so a stored Double or numeric text comes back as an Integer.
     */
    public Integer getCustomValueA() {
        return toInteger(getSetting(CUSTOM_VALUE_A));
    }

    public Integer getCustomValueB() {
        return toInteger(getSetting(CUSTOM_VALUE_B));
    }

    public void setCustomValueA(Integer value) {
        setSetting(CUSTOM_VALUE_A, value);
    }

    public void setCustomValueB(Integer value) {
        setSetting(CUSTOM_VALUE_B, value);
    }

    public void setTemperature(Integer value) {
        setSetting(TEMPERATURE_KEY, value);
    }

    public void setTint(Integer value) {
        setSetting(TINT_KEY, value);
    }

    public String getTemperature() {
        Object v = getSetting(TEMPERATURE_KEY);
        return v == null ? null : v.toString();
    }

    public String getTint() {
        Object v = getSetting(TINT_KEY);
        return v == null ? null : v.toString();
    }

    // the custom white balance is in use while one of its values is set
    public boolean usesCustomMode() {
        // Checks only whether a value is present, not what it is.
        return getSetting(CUSTOM_VALUE_A) != null || getSetting(CUSTOM_VALUE_B) != null;
    }

    /**
     * Rereads one column without touching modified; with no document the value stays as it is.
     */
    public void recalculate(int column) {
        if (xmp != null) {
            values[column] = readValue(column);
        }
    }

    /**
     * Numbers are truncated by intValue while text is rounded: a Double 2.7 gives 2, the text
     * "2.7" gives 3, and text that is not a number gives null.
     */
    private static Integer toInteger(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return Integer.valueOf(((Number) v).intValue());
        }
        try {
            return Integer.valueOf((int) Math.round(Double.parseDouble(v.toString())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the file

    public File getFile() {
        return file;
    }

    /**
     * The folder comes from the first file only: once folderPath is set, a file in another folder
     * does not change it.
     */
    public void setFile(File file) {
        this.file = file;
        if (folderPath == null && file != null && file.getParentFile() != null) {
            folderPath = file.getParentFile().getPath();
        }
        // Written directly rather than through setValue, so the name column does not raise
        // modified.
        if (file != null && values.length > FILE_TITLE_COLUMN) {
            values[FILE_TITLE_COLUMN] = file.getName();
        }
    }

    public File getSourceFile() {
        return file;
    }

    public void setSourceFile(File file) {
        setFile(file);
    }

    public File getOriginalFile() {
        return file;
    }

    public String getFilePath() {
        return file == null ? null : file.getPath();
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getName() {
        return file == null ? "" : file.getName();
    }

    public String getSortKey() {
        return getName();
    }

    public String getDescription() {
        return getFilePath();
    }

    // the name of the image file
    public String getBaseFileName() {
        return getName();
    }

    public void setBaseFileName(String name) {
        // Keeps the current file's folder, falling back to folderPath.
        File folder = file != null && file.getParentFile() != null ? file.getParentFile() : new File(folderPath);
        setFile(new File(folder, name));
    }

    // the name of the file the settings are written to
    public String getTargetFileName() {
        return targetFileName;
    }

    public void setTargetFileName(String name) {
        this.targetFileName = name;
    }

    /**
     * The settings target name wins over the image file's name.
     */
    public String getFileName() {
        return targetFileName != null ? targetFileName : getName();
    }

    public void setFileName(String name) {
        setTargetFileName(name);
    }

    public String getParamsFileName() {
        return getFileName();
    }

    /**
     * Photos of one folder share a key; with no folder the key is empty.
     */
    public String getGroupKey() {
        return folderPath == null ? "" : folderPath;
    }

    public void setPhotoList(PhotoList list) {
        this.photoList = list;
    }

    // ---- the settings (XMP)

    public XMPMeta getXmp() {
        return xmp;
    }

    /**
     * With a document the settings columns are replaced and modified cleared; settingsLoaded is
     * set either way, but isLoaded also needs a non-null document.
     */
    public void setXmp(XMPMeta xmp) {
        this.xmp = xmp;
        readValues();
        settingsLoaded = true;
    }

    public XMPMeta getSettingsDocument() {
        return xmp;
    }

    /**
     * Unlike setXmp, swaps the document without reading the columns or touching settingsLoaded.
     */
    public void setSettingsDocument(XMPMeta xmp) {
        this.xmp = xmp;
    }

    public XMPMeta getSettings() {
        return xmp;
    }

    public XMPMeta getMetadataBlock() {
        return xmp;
    }

    // the settings, if another program has left develop settings in them
    public XMPMeta getExternalSettings() {
        if (xmp == null) {
            return null;
        }
        try {
            // Returns the document only when at least one property exists in ParamFiles.NAMESPACE;
            // an XMPException counts as none.
            return xmp.iterator(ParamFiles.NAMESPACE, null, null).hasNext() ? xmp : null;
        } catch (XMPException e) {
            return null;
        }
    }

    public boolean hasSettings() {
        return xmp != null;
    }

    public boolean isLoaded() {
        return xmp != null && settingsLoaded;
    }

    public void setSettingsLoaded(boolean loaded) {
        this.settingsLoaded = loaded;
    }

    public String getProperty(String name) {
        if (xmp == null) {
            return null;
        }
        try {
            return xmp.getPropertyString(ParamFiles.NAMESPACE, name);
        } catch (XMPException e) {
            return null;
        }
    }

    public String getProfile() {
        return getProperty(PROFILE_KEY);
    }

    public String getWorkflow() {
        return getProperty(WORKFLOW_KEY);
    }

    public String getCaption() {
        return getProperty(CAPTION_KEY);
    }

    /**
     * A column with no title keeps its value, a missing property gives null, numeric text becomes
     * a Double and other text stays a String, so "5" reads back as 5.0.
     */
    private Object readValue(int column) {
        String title = getColumnTitle(column);
        if (title == null || title.isEmpty()) {
            return values[column];
        }
        String text = getProperty(title);
        if (text == null) {
            return null;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    // the settings columns from the XMP
    private void readValues() {
        if (xmp == null) {
            return;
        }
        // Starts after DURATION_COLUMN: file name, date, time, interval and duration are never
        // read from the XMP.
        for (int i = DURATION_COLUMN + 1; i < values.length; i++) {
            values[i] = readValue(i);
        }
        modified = false;
    }

    // the settings columns into the XMP; the headers bound the columns written
    private void writeValues(Vector headers) throws XMPException {
        if (xmp == null) {
            xmp = XMPMetaFactory.create();
        }
        // Null headers write every column; otherwise the smaller count bounds it, so ten columns
        // with six headers write only column 5.
        int count = headers == null ? values.length : Math.min(values.length, headers.size());
        for (int i = DURATION_COLUMN + 1; i < count; i++) {
            String title = getColumnTitle(i);
            if (title == null || title.isEmpty()) {
                continue;
            }
            // Deleting the property for a null value keeps the stored settings in step with the
            // table.
            if (values[i] == null) {
                xmp.deleteProperty(ParamFiles.NAMESPACE, title);
            } else {
                xmp.setProperty(ParamFiles.NAMESPACE, title, values[i].toString());
            }
        }
    }

    // the values were changed (RenderAllTask copies saved values onto the photo first): its image no longer shows them
    public void update() {
        imageCurrent = false;
    }

    public void reloadXmp(PhotoList list) {
        // Does nothing without a file, so a photo built from a table row keeps whatever document
        // it has.
        if (file != null) {
            // setXmp reads the columns from whatever ParamFiles.load returns; when that is null
            // the columns are left as they were.
            setXmp(ParamFiles.load(file));
            // no sidecar: an empty document for convert to fill, the columns kept
            if (xmp == null) {
                xmp = XMPMetaFactory.create();
            }
        }
    }

    public void loadSettings(PhotoList list) {
        reloadXmp(list);
    }

    public void refreshFrom(PhotoList list) {
        reloadXmp(list);
        imageCurrent = false;
    }

    public void updateValues(PhotoList list, int index, boolean keepModified, boolean reload) throws InterruptedException {
        // The interrupt check comes first so a cancelled background pass stops before touching the
        // photo; isInterrupted leaves the flag set.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
        if (reload) {
            reloadXmp(list);
        } else {
            readValues();
        }
        // Only raises the flag, which reading has just cleared.
        if (keepModified) {
            modified = true;
        }
    }

    public void applyTo(PhotoList list, boolean keepModified) {
        // Reads the columns, then overrides the clear done by readValues with keepModified.
        readValues();
        modified = keepModified;
    }

    public void applyTo(PhotoList list, Vector headers, boolean keepModified) throws XMPException {
        writeValues(headers);
        modified = keepModified;
    }

    // writes the settings to the photo's file: the caller reads them back to see that they were written
    public void convert(PhotoList list, Vector headers, boolean keepModified) throws XMPException {
        applyTo(list, headers, keepModified);
        // The path joins folderPath and getFileName, so a target name set earlier sends the
        // settings to that file instead of the image's sidecar name.
        ParamFiles.saveParams(new File(folderPath + File.separator + getFileName()), xmp);
    }

    public void applyColumnValues(PhotoList list, Vector headers, boolean keepModified) throws XMPException {
        applyTo(list, headers, keepModified);
    }

    /**
     * Writes every column, creating a document if there was none, and returns the held document
     * itself.
     */
    public XMPMeta toXml() throws XMPException {
        writeValues(null);
        return xmp;
    }

    // settings and reference area back to their defaults
    public void applyDefaults(PhotoList list) {
        // Only ensures a document exists and resets the reference area; the column values stay.
        if (xmp == null) {
            xmp = XMPMetaFactory.create();
        }
        referenceArea.reset();
    }

    public void applySettings(PhotoList list) throws XMPException {
        writeValues(null);
        // The image no longer reflects the written values, so the next loadPreview reads again.
        imageCurrent = false;
    }

    public boolean isUpToDate(PhotoList list) {
        return !modified;
    }

    public boolean needsConversion() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void markModified(PhotoList list) {
        modified = true;
        imageCurrent = false;
    }

    // capture date and metadata of the image file
    public void loadMetadata(PhotoList list, String profile, boolean readXmp) throws XMPException {
        // Loads the sidecar only when none is held, so an existing document and its unsaved column
        // edits are kept.
        if (readXmp && xmp == null) {
            reloadXmp(list);
        }
        if (file == null) {
            return;
        }
        try {
            // A file that can't be read or isn't supported leaves metadata null and falls through
            // to the XMP date.
            metadata = ImageMetadataReader.readMetadata(file);
            ExifSubIFDDirectory exif = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            String exifDate = exif == null ? null : exif.getString(ExifSubIFDDirectory.TAG_DATETIME_ORIGINAL);
            // EXIF dates have the form yyyy:MM:dd HH:mm:ss; the first ten characters get dashes
            // and the time after the space follows a T.
            if (exifDate != null && exifDate.length() > 10) {
                // in the form of the XMP date that the fallback below reads, which the renaming takes its prefix from
                setDateTaken(exifDate.substring(0, 10).replace(':', '-') + 'T' + exifDate.substring(11));
            }
        } catch (ImageProcessingException e) {
            metadata = null;
        } catch (IOException e) {
            metadata = null;
        }
        // The XMP date is only a fallback; getProperty is null when there is no document.
        if (dateTaken == null && getProperty(DATE_KEY) != null) {
            setDateTaken(getProperty(DATE_KEY));
        }
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public ExifSubIFDDirectory getDetails() {
        return metadata == null ? null : metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
    }

    public String getFormatInfo() {
        return formatInfo;
    }

    public BufferedImage getPreviewInfo() {
        return previewImage;
    }

    // ---- capture time

    public String getDateTaken() {
        return dateTaken;
    }

    private void setDateTaken(String date) {
        this.dateTaken = date;
        // DateFormat.parse may stop before the end of the text, so a trailing fraction or zone
        // offset is ignored rather than failing.
        try {
            timestamp = new SimpleDateFormat(DATE_FORMAT).parse(date).getTime();
        } catch (ParseException e) {
            timestamp = -1L;
        }
        // A shorter date still sets dateTaken and the timestamp attempt but leaves the columns;
        // they are written directly, so modified is not raised.
        if (date.length() >= 19) {
            values[CAPTURE_DATE_COLUMN] = date.substring(0, 10);
            values[CAPTURE_TIME_COLUMN] = date.substring(11, 19);
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Date getCaptureTime() {
        return timestamp == -1L ? null : new Date(timestamp);
    }

    // ---- rating, selection, tag and mask

    public int getStatus() {
        return status == null ? 0 : status.intValue();
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean hasFlag(int rating) {
        return status != null && status.intValue() == rating;
    }

    public boolean hasMarker(int rating) {
        return hasFlag(rating);
    }

    public boolean hasStatus(int rating) {
        return hasFlag(rating);
    }

    // a key frame: rated with four stars
    public boolean hasRotation() {
        return hasFlag(4);
    }

    public boolean isMarked() {
        return hasFlag(4);
    }

    public boolean isLocked() {
        return hasFlag(5);
    }

    public boolean isFlagged() {
        // Any rating above zero; unrated and zero both count as not flagged.
        return status != null && status.intValue() > 0;
    }

    public boolean isIncluded() {
        // Asks the file system on every call.
        return file != null && file.exists();
    }

    public boolean isActive() {
        return isLoaded();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getNote() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagValue(Object value) {
        this.tagValue = value;
    }

    public void setMaskName(String name) {
        this.maskName = name;
    }

    // the reference area follows the mask: set while a mask is named
    public void updateMask() {
        // The area's flag is set while a mask is named and cleared when it is not.
        referenceArea.setModified(maskName != null);
    }

    public void resetMask(PhotoList list, boolean keepModified) {
        // With keepModified false the pending column edits also stop counting as modified.
        referenceArea.reset();
        if (!keepModified) {
            modified = false;
        }
    }

    public void clearLayers(Object keep) {
        // Afterwards keep is the only entry; null leaves the list empty.
        layers.clear();
        if (keep != null) {
            layers.add(keep);
        }
    }

    public boolean isCountSet() {
        return !layers.isEmpty();
    }

    public int getCountA() {
        return layers.size();
    }

    // ---- reference area

    public ReferencePoints getHistogramSettings() {
        return referenceArea;
    }

    public ReferencePoints getCropArea() {
        return referenceArea;
    }

    public ReferencePoints getCropReference() {
        return referenceArea;
    }

    public ReferencePoints getMaskState() {
        return referenceArea;
    }

    // takes over a stored reference area
    public void addReferenceLine(ReferencePoints points) {
        // Copies the four coordinates and the flag, so later changes to points do not reach this
        // photo.
        referenceArea.setX1(points.getX1());
        referenceArea.setY1(points.getY1());
        referenceArea.setX2(points.getX2());
        referenceArea.setY2(points.getY2());
        referenceArea.setModified(points.isModified());
    }

    public void applyCrop(PhotoList list, double left, double top, double right, double bottom) {
        referenceArea.setX1((float) left);
        referenceArea.setY1((float) top);
        referenceArea.setX2((float) right);
        referenceArea.setY2((float) bottom);
        // Counts as modified unless it is exactly the whole frame, 0,0 to 1,1; a bottom of 0.99
        // already counts.
        referenceArea.setModified(!(left == 0.0 && top == 0.0 && right == 1.0 && bottom == 1.0));
    }

    // ---- deflicker values

    public Double getValueA() {
        return luminanceValue;
    }

    public void setValueA(Double value) {
        this.luminanceValue = value;
    }

    public void setLuminanceValueBoxed(double value) {
        this.luminanceValue = Double.valueOf(value);
    }

    public Double getValueB() {
        return deflickerValue;
    }

    public Double getValueC() {
        return deflickerTarget;
    }

    public Double getValueE() {
        return smoothingValue;
    }

    public Double getMeanLuminance() {
        return meanLuminance;
    }

    public void setMeanLuminance(Double value) {
        this.meanLuminance = value;
    }

    public double getDeflickerValue() {
        // A missing value reads as 0.0; isDeflickerEnabled tells it apart from a measured zero.
        return deflickerValue == null ? 0.0 : deflickerValue.doubleValue();
    }

    public Double getDeflickerValueBoxed() {
        return deflickerValue;
    }

    public void setDeflickerValueBoxed(Double value) {
        this.deflickerValue = value;
    }

    public void setDeflickerValueBoxed(double value) {
        this.deflickerValue = Double.valueOf(value);
    }

    public void resetDeflickerValue() {
        // Clearing the target too makes isProcessed false again.
        deflickerValue = null;
        deflickerTarget = null;
        imageCurrent = false;
    }

    public boolean isDeflickerEnabled() {
        return deflickerValue != null;
    }

    public Double getDeflickerTarget() {
        return deflickerTarget;
    }

    public void setDeflickerTarget(Double value) {
        this.deflickerTarget = value;
    }

    public boolean isProcessed() {
        return deflickerTarget != null;
    }

    public double getDeflickerSmoothing() {
        // The global factor is read on each call, so a frame without its own value follows later
        // changes to the setting.
        return smoothingValue != null ? smoothingValue.doubleValue() : LRTSettings.getInstance().deflickerSmoothingFactor;
    }

    public void setSmoothingValue(Double value) {
        this.smoothingValue = value;
    }

    // CropWorker's name for the luminance that its twin ThumbnailTask stores with setLuminanceValueBoxed
    public void setHighlightValue(Double value) {
        this.luminanceValue = value;
    }

    public void setHighlightValue(double value) {
        this.luminanceValue = Double.valueOf(value);
    }

    public void setCaptionValue(Double value) {
        this.captionValue = value;
    }

    public void setClarityValue(Double value) {
        this.clarityValue = value;
    }

    public Double getExposureValue() {
        return exposureValue;
    }

    public void setExposureValue(Double value) {
        this.exposureValue = value;
    }

    public Double getBlackLevel() {
        return blackLevel;
    }

    public void setBlackLevel(Double value) {
        this.blackLevel = value;
    }

    public Double getSaturationValue() {
        return saturationValue;
    }

    public void setSaturationValue(Double value) {
        this.saturationValue = value;
    }

    public BrightnessValue getBrightnessValue() {
        return brightness;
    }

    public void setBrightnessValue(BrightnessValue value) {
        this.brightness = value;
    }

    public void setBrightness(BrightnessValue value) {
        this.brightness = value;
    }

    public void setBrightnessOffset(Double value) {
        this.brightnessOffset = value;
    }

    public Double getCurveValue() {
        return curveValue;
    }

    public Double getPreviewCurveValue() {
        return previewCurveValue;
    }

    public Double getCurveTarget() {
        return curveTarget;
    }

    public Double getPreviewCurveTarget() {
        return previewCurveTarget;
    }

    public Double getColorValue() {
        return colorValue;
    }

    // the deflicker results of a batch are computed again
    public void resetForBatch(PhotoList list, int index) {
        // Measurements and deflickerValue stay; only the target and preview curves are cleared,
        // and imageCurrent so the next render reads the preview again.
        deflickerTarget = null;
        previewCurveValue = null;
        previewCurveTarget = null;
        imageCurrent = false;
    }

    public void resetState() {
        // The XMP, columns, reference area and images are left untouched.
        status = null;
        selected = false;
        resetDeflickerValue();
        meanLuminance = null;
        luminanceValue = null;
        smoothingValue = null;
    }

    // all measurements are there
    public boolean isComplete() {
        // Complete once settings are loaded and analyze has produced a mean luminance.
        return isLoaded() && meanLuminance != null;
    }

    // ---- images

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageWidth(int width) {
        this.imageWidth = width;
    }

    public void setImageHeight(int height) {
        this.imageHeight = height;
    }

    public int getWidth() {
        return imageWidth;
    }

    public int getHeight() {
        return imageHeight;
    }

    public BufferedImage getThumbnail() {
        return thumbnail;
    }

    public BufferedImage getPreviewImage() {
        return previewImage;
    }

    public BufferedImage getDecodedImage() {
        return decodedImage;
    }

    public int getLoadLevel() {
        return loadLevel;
    }

    public boolean isImageCurrent() {
        return imageCurrent;
    }

    public boolean hasImageData() {
        return decodedImage != null || previewImage != null || thumbnail != null;
    }

    public boolean hasPreview() {
        return previewImage != null;
    }

    public boolean hasPhotoPreview() {
        return decodedImage != null;
    }

    // reads an image file; null if it can't be read
    public BufferedImage loadImage(File source) {
        try {
            // ImageIO.read returns null when no reader handles the file, leaving formatInfo from
            // the previous image; frame.jpg yields JPG and a name with no dot is used whole.
            BufferedImage image = ImageIO.read(source);
            if (image != null) {
                String name = source.getName();
                int dot = name.lastIndexOf('.');
                formatInfo = dot >= 0 ? name.substring(dot + 1).toUpperCase() : name;
            }
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    private BufferedImage readScaled(int width, int height, boolean cropToFit) {
        // Reads the whole file on each call, whatever size is asked for.
        if (file == null) {
            return null;
        }
        BufferedImage image = loadImage(file);
        if (image == null) {
            return null;
        }
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        return fit(image, width, height, cropToFit);
    }

    // the image scaled into width x height keeping its aspect, or cropped to fill it
    private static BufferedImage fit(BufferedImage image, int width, int height, boolean cropToFit) {
        // A 3000x2000 image into 750x500 gives sx = sy = 0.25 and 750x500; with cropToFit into
        // 500x500, max(0.167, 0.25) gives 750x500, then a centred 500x500 from x = 125.
        double sx = (double) width / image.getWidth();
        double sy = (double) height / image.getHeight();
        double s = cropToFit ? Math.max(sx, sy) : Math.min(sx, sy);
        // An image already small enough is returned as it was loaded, never enlarged.
        if (s >= 1.0) {
            return image;
        }
        BufferedImage scaled = scaleImage(image, Math.max(1, (int) Math.round(image.getWidth() * s)),
                Math.max(1, (int) Math.round(image.getHeight() * s)), RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
        if (cropToFit && (scaled.getWidth() > width || scaled.getHeight() > height)) {
            int w = Math.min(width, scaled.getWidth());
            int h = Math.min(height, scaled.getHeight());
            // getSubimage shares the scaled image's raster, so the crop copies no pixels.
            scaled = scaled.getSubimage((scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
        }
        return scaled;
    }

    public void decodeImage(PhotoList list, int width, int height, boolean cropToFit) {
        BufferedImage image = readScaled(width, height, cropToFit);
        if (image != null) {
            decodedImage = image;
            loadLevel = Math.max(loadLevel, 3);
            imageCurrent = true;
        }
    }

    public void loadImage(PhotoList list, int width, int height, boolean cropToFit) {
        decodeImage(list, width, height, cropToFit);
    }

    public void loadThumbnail(PhotoList list, int width, int height, boolean cropToFit) {
        // A width of 0 from the loader means no thumbnail is made.
        int thumbnailWidth = list.getLoader().thumbnailWidth(width);
        if (thumbnailWidth == 0) {
            return;
        }
        // Layers are kept only when the loader asks for it.
        if (!list.getLoader().keepsLayers()) {
            clearLayers(null);
        }
        // The height keeps the requested ratio: 200x150 asked with a thumbnail width of 100 gives
        // 100x75; Math.max avoids division by zero.
        BufferedImage image = readScaled(thumbnailWidth, height * thumbnailWidth / Math.max(1, width), cropToFit);
        if (image != null) {
            thumbnail = image;
            loadLevel = Math.max(loadLevel, 1);
        }
    }

    // the preview of the frame; measured when asked to
    public void loadPreview(PhotoList list, int index, boolean force, boolean analyze) {
        // Rereads only without a preview, when forced, or after a change; the preview box is fixed
        // at 750x500, and analyze runs even when nothing was read.
        if (previewImage == null || force || !imageCurrent) {
            BufferedImage image = readScaled(750, 500, false);
            if (image != null) {
                previewImage = image;
                loadLevel = Math.max(loadLevel, 2);
                imageCurrent = true;
            }
        }
        if (analyze) {
            analyze(list, index);
        }
    }

    public void loadPreview(PhotoList list, int width, int height, boolean cropToFit) {
        // Unlike the other overload, always reads the file.
        BufferedImage image = readScaled(width, height, cropToFit);
        if (image != null) {
            previewImage = image;
            loadLevel = Math.max(loadLevel, 2);
            imageCurrent = true;
        }
    }

    public boolean isRendered(PhotoList list, int index) {
        return previewImage != null && imageCurrent;
    }

    public void render(PhotoList list, int index, boolean force, boolean analyze) throws InterruptedException {
        // Lets a cancelled render pass stop before any file is read.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
        loadPreview(list, index, force, analyze);
    }

    // measures the frame: its preview is loaded if it has none and its mean luminance is taken
    public void process() {
        // Without a list the index is -1; analyze uses neither.
        loadPreview(photoList, photoList == null ? -1 : photoList.indexOf(this), false, true);
    }

    // the mean luminance (0..1, as the charts draw it) of the preview inside the reference area
    public void analyze(PhotoList list, int index) {
        // Prefers the preview, then the decoded image, then the thumbnail.
        BufferedImage image = previewImage != null ? previewImage : (decodedImage != null ? decodedImage : thumbnail);
        if (image == null) {
            return;
        }
        // The area is in fractions of the image: on a 750-wide preview, left 0.2 and right 0.4
        // give columns 150 to 299; it is at least one pixel each way and clipped to the image.
        int x0 = (int) (referenceArea.getLeft() * image.getWidth());
        int y0 = (int) (referenceArea.getTop() * image.getHeight());
        int x1 = Math.max(x0 + 1, (int) (referenceArea.getRight() * image.getWidth()));
        int y1 = Math.max(y0 + 1, (int) (referenceArea.getBottom() * image.getHeight()));
        x1 = Math.min(x1, image.getWidth());
        y1 = Math.min(y1, image.getHeight());
        double sum = 0.0;
        long n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int p = image.getRGB(x, y);
                // Rec. 601 luma weights on red, green and blue; alpha is ignored.
                sum += 0.299 * ((p >> 16) & 0xFF) + 0.587 * ((p >> 8) & 0xFF) + 0.114 * (p & 0xFF);
                n++;
            }
        }
        // An area lying wholly outside the image sums nothing and keeps the previous mean.
        if (n > 0) {
            // Dividing by 255 maps an all-white area to 1.0.
            meanLuminance = Double.valueOf(sum / n / 255.0);
        }
    }

    // ---- the chart of the frame: its histogram, or the curves of the frames around it

    // the curves that the chart shows: the curve and its target, or the deflicker's measurement, value and target
    public static final int CHART_CURVE = 0;
    public static final int CHART_DEFLICKER = 1;
    // the chart's values run from 0 to this
    private static final int CHART_SCALE = 1000;

    // nothing to chart: no image for a histogram and no curve values
    public boolean isEmpty() {
        return !hasHistogram() && !hasCurve();
    }

    public boolean hasHistogram() {
        return hasImageData();
    }

    // the counts of the red, green and blue levels of the frame's best image
    public int[][] getHistogramData() {
        // Each channel has 256 counts, all zero when there is no image; every pixel is visited.
        int[][] counts = new int[3][256];
        BufferedImage image = previewImage != null ? previewImage : (decodedImage != null ? decodedImage : thumbnail);
        if (image == null) {
            return counts;
        }
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                counts[0][(p >> 16) & 0xFF]++;
                counts[1][(p >> 8) & 0xFF]++;
                counts[2][p & 0xFF]++;
            }
        }
        return counts;
    }

    public HistogramChart createHistogram(int[][] counts) {
        HistogramChart chart = new HistogramChart();
        chart.setSeries(counts);
        return chart;
    }

    public boolean hasCurve() {
        return curveValue != null || curveTarget != null || meanLuminance != null || deflickerValue != null;
    }

    // a deflickered frame charts the deflicker, any other its curve
    public int getChartMode() {
        return deflickerValue != null ? CHART_DEFLICKER : CHART_CURVE;
    }

    /**
     * The chart of three curves over the frames of the list: the frames from fromX to toX (parts of the
     * list, 0 to 1) with the values from fromY to toY; preview takes the curve values of the preview.
     */
    public HistogramChart createChart(PhotoList frames, double fromX, double fromY, double toX, double toY, int mode,
            boolean preview) {
        HistogramChart chart = new HistogramChart();
        int last = frames.size() - 1;
        // Frames are picked by rounding: with 11 frames, 0.25 to 0.75 gives frames 3 to 8, as 2.5
        // and 7.5 round up; an empty list gives a count of 0.
        int first = (int) Math.round(Math.max(0.0, fromX) * last);
        int end = (int) Math.round(Math.min(1.0, toX) * last);
        int count = Math.max(0, end - first + 1);
        int[][] series = new int[3][count];
        double range = toY - fromY;
        for (int i = 0; i < count; i++) {
            PhotoAdjustments frame = frames.get(first + i);
            Double[] values;
            // Any mode other than CHART_DEFLICKER charts the curves.
            if (mode == CHART_DEFLICKER) {
                values = new Double[]{frame.meanLuminance, frame.deflickerValue, frame.deflickerTarget};
            } else if (preview) {
                values = new Double[]{frame.previewCurveValue, frame.previewCurveTarget, frame.colorValue};
            } else {
                values = new Double[]{frame.curveValue, frame.curveTarget, frame.colorValue};
            }
            for (int k = 0; k < 3; k++) {
                // Values are placed between fromY and toY, clamped and scaled: with 0 to 2, a
                // value of 0.5 charts as 250 and 3 as 1000; a missing value or a range of zero or
                // less charts as 0.
                if (values[k] != null && range > 0.0) {
                    double v = (values[k].doubleValue() - fromY) / range;
                    series[k][i] = (int) Math.round(Math.max(0.0, Math.min(1.0, v)) * CHART_SCALE);
                }
            }
        }
        // With no frames the chart gets no series.
        if (count > 0) {
            chart.setSeries(series);
        }
        return chart;
    }

    public void invalidateCache(PhotoList list) {
        // All three images go and loadLevel returns to 0; the size from the last read stays.
        thumbnail = null;
        previewImage = null;
        decodedImage = null;
        loadLevel = 0;
        imageCurrent = false;
    }

    // ---- scaling

    /**
     * Scales an image to the given size with the given interpolation hint; with higherQuality a large reduction
     * is done in halving steps.
     */
    public static BufferedImage scaleImage(BufferedImage image, int width, int height, Object hint, boolean higherQuality) {
        if (image == null) {
            return null;
        }
        // Opaque sources become TYPE_INT_RGB, all others TYPE_INT_ARGB.
        int type = image.getTransparency() == BufferedImage.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage result = image;
        int w = higherQuality ? image.getWidth() : width;
        int h = higherQuality ? image.getHeight() : height;
        // With higherQuality each pass halves the size, but not below the target, until it is
        // reached: 4000 wide to 900 passes 2000, 1000, 900. Otherwise one pass draws straight to
        // the target, which also enlarges.
        do {
            if (higherQuality && w > width) {
                w = Math.max(width, w / 2);
            } else {
                w = width;
            }
            if (higherQuality && h > height) {
                h = Math.max(height, h / 2);
            } else {
                h = height;
            }
            // Each step is at least one pixel, so a target of 0 still yields an image.
            BufferedImage step = new BufferedImage(Math.max(1, w), Math.max(1, h), type);
            Graphics2D g = step.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
            g.drawImage(result, 0, 0, step.getWidth(), step.getHeight(), null);
            g.dispose();
            result = step;
        } while (w != width || h != height);
        return result;
    }

    // keepType: the result has the source's image type
    public static BufferedImage scaleImage(BufferedImage image, int width, int height, Object hint, boolean higherQuality, boolean keepType) {
        BufferedImage scaled = scaleImage(image, width, height, hint, higherQuality);
        // Redraws onto the source's type only when it differs and is not TYPE_CUSTOM, which the
        // BufferedImage constructor rejects.
        if (scaled == null || !keepType || image.getType() == scaled.getType() || image.getType() == BufferedImage.TYPE_CUSTOM) {
            return scaled;
        }
        BufferedImage typed = new BufferedImage(scaled.getWidth(), scaled.getHeight(), image.getType());
        Graphics2D g = typed.createGraphics();
        g.drawImage(scaled, 0, 0, null);
        g.dispose();
        return typed;
    }

    public static BufferedImage scale(BufferedImage image, int width, int height, Object hint, boolean higherQuality) {
        return scaleImage(image, width, height, hint, higherQuality);
    }

    public static BufferedImage resize(BufferedImage image, int width, int height, Object hint, boolean higherQuality, boolean keepType) {
        return scaleImage(image, width, height, hint, higherQuality, keepType);
    }
}
