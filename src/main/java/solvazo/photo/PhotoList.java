/*
 * Holds an ordered sequence of photo adjustment objects and answers questions about the sequence
 * as a whole, such as whether every photo, or any photo, has a given value, flag, file type or
 * load level. It also applies bulk changes to each photo in index order. Alongside the photos it
 * keeps list-wide state: settings data that the project settings are written into, a curve set, a
 * mask version that can fall back to a global default, and a history of shallow copies. Filtering
 * methods and the copy constructor build new lists that share the same photo objects rather than
 * copying them. The curve methods cooperate: countCurvePoints, findCurveSet and lastCurveSet pick
 * the modified reference curves, and smoothCurve fits a spline through them to fill in the frames
 * between.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import solvazo.MainWindow;
import solvazo.Logger;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.settings.LRTSettings;

import unnamed.ParamFiles;
import unnamed.ConfigProperties;
import unnamed.Texts;
import com.adobe.internal.xmp.XMPMeta;
import unnamed.ExportSettings;
import unnamed.ArcLengthSpline;
import unnamed.BrightnessValue;
import unnamed.FileUtils;
import unnamed.TextDecoder;

/**
 * List of photos with their adjustments.
 */
public class PhotoList extends ArrayList<PhotoAdjustments> {
    /**
     * Replaced wholesale by resetSettings and loadSettings, copied by the copy constructor and
     * written to by storeSettings, so values stored before a replacement do not survive it.
     */
    private ConfigProperties settingsData = new ConfigProperties();
    /**
     * Used by sortByOrder, and by sortDescending before it reverses the list; timeComparator is
     * used only by sortByTime.
     */
    Comparator<PhotoAdjustments> orderComparator = new PhotoNameComparator();
    Comparator<PhotoAdjustments> timeComparator = new PhotoNameComparator2();

    /**
     * The copy constructor fills this from the copied settings data; the other constructors start
     * with an empty set.
     */
    private ExportSettings curveSet = new ExportSettings();
    /**
     * Values below 1 mean unset: getMaskVersion then answers with the global default, and
     * detectMaskVersion sets it to 1 or 2.
     */
    private int maskVersion = -1;
    private ProjectSettings projectSettings = new ProjectSettings();
    /**
     * Final, so it is emptied and refilled in place. markLoaded puts a copy of the list here, and
     * that copy shares its photo objects with this list.
     */
    private final ArrayList<PhotoList> history = new ArrayList<PhotoList>();
    private final PhotoLoader loader = new PhotoLoader();

    /**
     * These are the values that detectType can return.
     */
    public static int TYPE_NONE = -1;
    public static int TYPE_TRAILING = 0;
    public static int TYPE_LEADING = 1;

    public ExportSettings getCurveSet() {
        return curveSet;
    }

    /**
     * Scans in index order and returns null both for an empty list and when no photo carries the
     * flag.
     */
    public PhotoAdjustments findFirstMarked(int flag) {
        for (int i = 0; i < size(); i++) {
            PhotoAdjustments photo = get(i);
            if (photo.hasFlag(flag)) {
                return photo;
            }
        }
        return null;
    }

    public boolean isTypeTrailing() {
        return detectType() == TYPE_TRAILING;
    }

    /**
     * Starts from a default text and replaces it only when detectType finds a leading or trailing
     * sequence, so TYPE_NONE keeps the default.
     */
    public String currentType() {
        int type = detectType();
        String s = TextDecoder.decode("");
        if (type == TYPE_LEADING) {
            // leading
            s = Texts.getText("");
        } else if (type == TYPE_TRAILING) {
            //trailing
            s = TextDecoder.decode("");
        }

        return s;
    }

    /**
     * Each caption is lower-cased and compared with two texts. Null and unmatched captions go to a
     * third count that plays no part in the result.
     */
    public int detectType() {
        // counts the distributions
        int trailing = 0;
        int lead = 0;
        int unittest = 0;
        int type = TYPE_NONE;
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments photo = this.get(i);
            if (photo.getCaption() == null) {
                unittest++;
            } else if (photo.getCaption().toLowerCase().equals(TextDecoder.decode(""))) {
                lead++;
            } else if (photo.getCaption().toLowerCase().equals(Texts.getText(""))) {
                trailing++;
            } else {
                unittest++;
            }
        }

        // A type wins only with strictly more than 80% of the photos. With 10 photos, 9 matching
        // captions give 9 > 8.0 and so TYPE_TRAILING, while 8 give TYPE_NONE. An empty list gives
        // TYPE_NONE, and the two counts can never both pass because they are disjoint.
        if (trailing > size() * 0.8f) {
            type = TYPE_TRAILING;
        } else if (lead > size() * 0.8f) {
            type = TYPE_LEADING;
        }

        return type;
    }

    public void sortByOrder() {
        Collections.sort(this, orderComparator);
    }

    public void sortByTime() {
        Collections.sort(this, timeComparator);
    }


    /**
     * The result carries the resolved mask version but fresh settings data, and it holds the same
     * photo objects, not copies. A start at or past the end gives an empty list.
     */
    public PhotoList filterByMask(int start) {
        PhotoList photoList = new PhotoList(getMaskVersion());
        for (int i = start; i < this.size(); i++) {
            PhotoAdjustments photo = this.get(i);
            if (photo.hasFlag(4)) {
                photoList.add(photo);
            }
        }
        return photoList;
    }

    public PhotoList filterMarked() {
        return filterByMask(0);
    }

    /**
     * Keeps the order of the index array and includes repeated indices again. Indices at or past
     * the end are skipped: with 5 photos, {3, 7, 1} gives photos 3 and 1. Negative indices reach
     * get and throw.
     */
    public PhotoList filterByIndices(int[] indexes) {
        PhotoList photoList = new PhotoList(getMaskVersion());
        if (indexes.length == 0) {
            return photoList;
        }
        for (int i = 0; i < indexes.length; i++) {
            if (indexes[i] < size()) {
                photoList.add(photoList.size(), this.get(indexes[i]));
            }
        }
        return photoList;
    }

    /**
     * Copies the photos from index start up to and including index end.
     */
    @Override
    public PhotoList subList(int start, int end) {
        // Unlike the inherited subList this returns a separate list rather than a view, so adding
        // or removing here leaves this list unchanged. As an example, (2, 4) yields three photos,
        // and an end at or past size() throws.
        PhotoList photoList = new PhotoList(getMaskVersion());
        for (int i = start; i <= end; i++) {
            photoList.add(photoList.size(), get(i));
        }
        return photoList;
    }

    /**
     * check if all photos are complete
     *
     * @return
     */
    public boolean allComplete() {
        // An empty list counts as complete.
        for (int i = 0; i < size(); i++) {
            if (!this.get(i).isComplete()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks each data column from PhotoTableModel.extraColumnCount up to the first photo's column
     * count. firstDifferentIndex never returns 0, so "> 0" means some photo differs from photo 0
     * in whether the column is filled. The method needs a non-empty list.
     */
    public boolean anyChangedAt() {
        boolean ret = false;
        for (int i = PhotoTableModel.extraColumnCount; i < get(0).getColumnCount(); i++) {
            ret = firstDifferentIndex(i) > 0;
            if (ret) {
                break;
            }
        }
        return ret;
    }

    /**
     * The global setting is used only when slot 0 holds null; an empty list makes get(0) throw.
     */
    public double smoothingFactor() {
        PhotoAdjustments photo = get(0);
        if (photo != null) {
            return photo.getDeflickerSmoothing();
        }

        return LRTSettings.getInstance().deflickerSmoothingFactor;
    }

    /**
     * Get the deflicker value shared by the photos
     *
     * @return the common non-zero deflicker value, 0 if none is set, -1 if the values differ
     */
    public double commonValue() {
        // Zero values are skipped when comparing. For values 0, 1.5, 0, 1.5 the result is 1.5,
        // while 1.5 then 2.0 returns -1.0 as soon as the 2.0 is reached.
        double vlastTarget = 0.0;
        double coolTarget = 0.0;
        // check if all values are the same
        for (int i = 0; i < size(); i++) {
            PhotoAdjustments photo = get(i);
            coolTarget = photo.getDeflickerValue();


            if (coolTarget != 0) {
                if (vlastTarget != 0 && coolTarget != vlastTarget) {
                    return -1.0;
                }
                vlastTarget = coolTarget;
            }
        }
        return vlastTarget;
    }

    /**
     * Null entries are skipped, and an empty list returns 0 before photo 0 is read.
     */
    public int countMarked(int number) {
        int marked = 0;
        if (this.size() == 0) {
            return 0;
        }
        PhotoAdjustments last = this.get(0);
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments photo = this.get(i);
            if (photo != null && photo.hasFlag(number)) {
                marked++;
            }
        }
        // if only one photo is marked and it is the first photo then return 1
        if (marked == 1 && last.hasFlag(number)) {
            return 1;
        }
        return marked;
    }

    public int countWithEnds(int tag) {
        // Each end of the list that lacks the tag adds one, so both ends always count as points.
        // For 6 photos with the tag on photos 2 and 4 this gives 2 + 1 + 1 = 4. The method needs a
        // non-empty list.
        int count = countMarked(tag);
        // unmarked ends are counted as well
        PhotoAdjustments last = this.get(0);
        if (!last.hasFlag(tag)) {
            count++;
        }
        if (!this.get(this.size() - 1).hasFlag(tag)) {
            count++;
        }
        return count;
    }

    /**
     * Compares with equals and returns the first match, or -1 if there is none.
     */
    int indexOfPhoto(PhotoAdjustments photo) {
        int index = 0;
        for (PhotoAdjustments p : this) {
            if (p.equals(photo)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public PhotoAdjustments findPrevMarked(int index) {
        // find previous photo that has flag 4
        PhotoAdjustments marked = null;
        // Starts just before index, so index 0 always gives null; findNextMarked mirrors this
        // forward from index + 1.
        for (int i = index - 1; i >= 0; i--) {
            PhotoAdjustments photo = get(i);
            if (photo.hasFlag(4)) {
                marked = photo;
                break;
            }
        }
        return marked;
    }

    public PhotoAdjustments findNextMarked(int index) {
        // find next photo that has flag 4
        PhotoAdjustments marked = null;
        for (int i = index + 1; i < this.size(); i++) {
            PhotoAdjustments photo = this.get(i);
            if (photo.hasFlag(4)) {
                marked = photo;
                break;
            }
        }
        return marked;
    }

    public void resetAll() {
        for (PhotoAdjustments photo : this) {
            photo.resetState();
        }
    }

    public boolean alwaysFalse() {
        return false;
    }

    public boolean alwaysFalse2() {
        return false;
    }

    /**
     * Stores the given object itself, so later changes the caller makes to it show here.
     */
    public void setSettingsData(ConfigProperties settingsData2) {
        this.settingsData = settingsData2;
    }

    public ConfigProperties getSettingsData() {
        return settingsData;
    }

    /**
     * For each photo, sets image width and height to 0, clears its layers and removes two
     * properties in the layer namespace. Every photo needs a settings document, since none is
     * checked for null.
     */
    public void resetLayers() {
        for (int i = 0; i < size(); i++) {
            get(i).setImageWidth(0);
            get(i).setImageHeight(0);
            get(i).clearLayers(null);
            get(i).getSettingsDocument().deleteProperty(ParamFiles.layerNamespace, TextDecoder.decode(""));
            get(i).getSettingsDocument().deleteProperty(ParamFiles.layerNamespace, Texts.getText(""));
        }
    }

    public void resetSettings() {
        settingsData = new ConfigProperties();
    }

    public void loadSettings(FileInputStream fis) throws IOException {
        // A new object is created before loading, so keys from the previous settings cannot
        // survive. If load throws, settingsData stays as that new empty object and the exception
        // propagates.
        settingsData = new ConfigProperties();
        settingsData.load(fis);
        fis.close();
    }

    /**
     * Returns the indices of all photos in the list
     *
     * @return
     */
    public int[] indexRange() {
        // For 3 photos this gives {0, 1, 2}; an empty list gives an empty array.
        int[] indices = new int[size()];
        for (int i = 0; i < size(); i++) {
            if (i < indices.length) {
                indices[i] = i;
            }
        }
        return indices;
    }

    public void selectRows() {
        // Treats the table row index as the list index. When at most one row is selected, every
        // photo is marked as loaded; otherwise only the photos on selected rows are. The main
        // window must already exist.
        for (int i = 0; i < this.size(); i++) {
            if (SolvaZoMain.mainWindow.getTable().isRowSelected(i)
                    || SolvaZoMain.mainWindow.getTable().getSelectedRowCount() <= 1) {
                this.get(i).setSettingsLoaded(true);
            }
        }
    }

    public PhotoList() {
        // Starts with the unset mask version -1, which getMaskVersion resolves to the global
        // default.
        this(-1);
    }

    public PhotoList(int maskVersion) {
        this.maskVersion = maskVersion;
    }

    public PhotoList(PhotoList other) {
        // The settings data is copied and the curve set is loaded from that copy, but the photo
        // objects are shared. The project settings, history and loader start fresh. getMaskVersion
        // returns the resolved value, so a source with an unset version gives the copy the default
        // that holds at copy time.
        this.settingsData = new ConfigProperties(other.getSettingsData());
        curveSet.loadFrom(settingsData);
        for (int i = 0; i < other.size(); i++) {
            add(other.get(i));
        }
        setMaskVersion(other.getMaskVersion());
    }

    /**
     * Every index must be within the list, since get is called without a range check.
     */
    public boolean allHaveValues(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            if (get(indices[i]) == null || get(indices[i]).getFormatInfo() == null) {
                return false;
            }
        }
        return true;
    }

    public boolean anyFlagged() {
        boolean flag_i = false;
        for (int i = 0; i < size(); i++) {
            if (get(i).isFlagged()) {
                flag_i = true;
                break;
            }
        }
        return flag_i;
    }


    /**
     * Sets each photo's smoothing value and mean luminance to null; a null entry in the list would
     * throw here.
     */
    public void clearDoubles() {
        PhotoAdjustments photo;
        for (int i = 0; i < size(); i++) {
            photo = get(i);
            photo.setSmoothingValue((Double) null);
            photo.setMeanLuminance((Double) null);
        }
    }

    /**
     * Null entries are skipped.
     */
    public void clearTagValues() {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i) != null) {
                this.get(i).setTagValue(null);
            }
        }
    }

    public void setCurveSet(ExportSettings curveSet2) {
        curveSet = curveSet2;
    }

    /**
     * An empty list returns a decoded default text instead of reading photo 0.
     */
    public String firstExtension() {
        if (this.size() == 0) {
            return TextDecoder.decode("");
        } else {
            return FileUtils.getExtension(this.get(0).getSourceFile());
        }
    }

    public void noop() {
    }

    /**
     * Sets the status of each photo to 0; clearFlags, by contrast, resets the deflicker values.
     */
    public void zeroFlags() {
        for (int i = 0; i < size(); i++) {
            PhotoAdjustments ps = this.get(i);
            ps.setStatus(0);
        }
    }

    public void clearFlags() {
        PhotoAdjustments ps;
        for (int i = 0; i < this.size(); i++) {
            ps = this.get(i);
            ps.resetDeflickerValue();
        }
    }

    /**
     * Sets each photo's deflicker value and deflicker target to null.
     */
    public void clearValues() {
        PhotoAdjustments ps;
        for (int i = 0; i < this.size(); i++) {
            ps = this.get(i);
            ps.setDeflickerValueBoxed(null);
            ps.setDeflickerTarget((Double) null);
        }
    }

    /**
     * Sets each photo's brightness value and brightness offset to null.
     */
    public void clearBrightnessValues() {
        PhotoAdjustments ps;
        for (int i = 0; i < this.size(); i++) {
            ps = this.get(i);
            ps.setBrightnessValue((BrightnessValue) null);
            ps.setBrightnessOffset((Double) null);
        }
    }

    public void removeAt(int rowIdx) {
        this.remove(rowIdx);
    }

    /**
     * Only Double cell values count, so other types are ignored. For the values "", 0.0 and 2.5
     * the scan returns true at the third photo.
     */
    public boolean hasNonZeroDouble(int col) {
        if (this.size() == 0) {
            return false;
        }
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = get(i);
            Double d = null;
            if (ps.getValue(col) instanceof Double) {
                d = (Double) ps.getValue(col);
            }
            if (d != null && d.doubleValue() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A cell is empty when it is null or equal to ""; note that an empty list returns false.
     */
    public boolean isColumnEmpty(int col) {
        if (this.size() == 0) {
            return false;
        }
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = get(i);
            if (ps.getValue(col) != null && !ps.getValue(col).equals("")) {
                return false;
            }
        }
        return true;
    }

    public boolean hasNonZeroBrightness() {
        boolean val = false;
        for (int i = 0; i < this.size(); i++) {
            BrightnessValue b = get(i).getBrightnessValue();
            // A brightness value that is present must also have a non-null getValue().
            if (b != null && b.getValue().doubleValue() != 0.0) {
                val = true;
                break;
            }
        }
        return val;
    }

    public boolean allWidthOk() {
        boolean b = true;
        for (int i = 0; i < this.size(); i++) {
            // Fails on a photo with no decoded image or with one exactly 1 pixel wide; an empty
            // list passes.
            if (get(i).getDecodedImage() == null || get(i).getDecodedImage().getWidth() == 1) {
                b = false;
                break;
            }
        }
        return b;
    }

    /**
     * Each entry must be non-null, because there is no null check on the photo itself.
     */
    public boolean hasNonZeroExposure() {
        if (this.size() == 0) {
            return false;
        }
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = get(i);
            Double d = null;
            if (ps.getExposureValue() != null && ps.getExposureValue().doubleValue() != 0.0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasNonZeroExposure, a null photo entry ends the scan with false, even if a later
     * photo has a non-zero value.
     */
    public boolean anyNonZeroExposure() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                return false;
            }
            Double d = get(i).getExposureValue();
            if (d != null && d.doubleValue() != 0.0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins five property values per photo into one key and compares it with the first non-empty
     * key. An empty list or a single photo returns true.
     */
    public boolean sameProperties() {
        String first = "";
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = this.get(i);
            String value = ps.getProperty(Texts.getText("")) + "" + ps.getProperty(TextDecoder.decode("")) + ""
                    + ps.getProperty(Texts.getText("")) + "" + ps.getProperty(TextDecoder.decode("")) + ""
                    + ps.getProperty(Texts.getText(""));
            if (first.equals("")) {
                first = value;
            } else if (!first.equals(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks getTemperature: null, an empty string or a particular decoded text each count as
     * missing.
     */
    public boolean allHaveName() {
        boolean ret = true;
        for (int i = 0; i < this.size(); i++) {
            String tempStr = get(i).getTemperature();
            if (tempStr == null || tempStr.isEmpty() ||
                    tempStr.equals(TextDecoder.decode(""))) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    public boolean allHaveProfile() {
        boolean ret = true;
        for (int i = 0; i < this.size(); i++) {
            String profileStr = get(i).getProfile();
            if (profileStr == null || profileStr.isEmpty()) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * Checks getTint for a null or empty value.
     */
    public boolean allHaveLabel() {
        boolean ret = true;
        for (int i = 0; i < this.size(); i++) {
            String labelStr = get(i).getTint();
            if (labelStr == null || labelStr.isEmpty()) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * Checks getDateTaken: besides null and empty, a particular text also counts as missing.
     */
    public boolean allHaveDate() {
        boolean ret = true;
        for (int i = 0; i < this.size(); i++) {
            String dateStr = get(i).getDateTaken();
            if (dateStr == null || dateStr.isEmpty() ||
                    dateStr.equals(Texts.getText(""))) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    public boolean allInfoPresent() {
        // Stops at the first check that fails, so the later checks are not run.
        return allHaveName() && allHaveProfile() && allHaveLabel() && allHaveDate();
    }

    public boolean sameImageSize() {
        boolean ret = true;
        String size = "";
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = this.get(i);
            // Joins width and height with no separator, so 4000 x 3000 becomes "40003000".
            String s2 = ps.getImageWidth() + "" + ps.getImageHeight();
            if (size.equals("")) {
                size = s2;
            } else if (!size.equals(s2)) {
                ret = false; // multiple sizes
                break;
            }
        }
        return ret;
    }

    /**
     * Requires at least two photos and a trailing sequence. It walks forward remembering the last
     * seen temperature, profile and tint. A null value never counts as a change. When any field
     * changes, all three are updated, so for temperatures A, A, B the count becomes 1 at index 2
     * and the result is true.
     */
    public boolean hasChanges() {
        if (size() < 2) {
            return false;
        }
        if (detectType() != TYPE_TRAILING) {
            return false;
        }
        String vlastTemp = get(0).getTemperature();
        String vlastProf = get(0).getProfile();
        String vlastLabl = get(0).getTint();
        int count = 0;
        // count how often any of the values changes
        for (int i = 1; i < size(); i++) {
            PhotoAdjustments photo = get(i);
            if ((photo.getTemperature() != null &&
                    !photo.getTemperature().equals(vlastTemp)) ||
                    (photo.getProfile() != null &&
                            !photo.getProfile().equals(vlastProf)) ||
                    (photo.getTint() != null &&
                            !photo.getTint().equals(vlastLabl))) {
                vlastTemp = photo.getTemperature();
                vlastProf = photo.getProfile();
                vlastLabl = photo.getTint();
                count++;
            }
        }
        return count > 0;
    }

    /**
     * Stops with false at the first photo that is null or lacks an exposure value. So [0.0, null,
     * 1.0] gives false, while [0.0, 1.0, null] gives true.
     */
    public boolean firstNonZeroExposure() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || get(i).getExposureValue() == null) {
                return false;
            }
            if (get(i).getExposureValue().doubleValue() != 0.0) {
                return true;
            }
        }
        return false;
    }

    public void unlockUnset() {
        for (PhotoAdjustments photo : this) {
            // Only selected photos whose timestamp is -1 are deselected; unlockAll deselects every
            // selected photo.
            if (photo.isSelected() && photo.getTimestamp() == -1L) {
                photo.setSelected(false);
            }
        }
    }

    public void unlockAll() {
        for (PhotoAdjustments photo : this) {
            if (photo.isSelected()) {
                photo.setSelected(false);
            }
        }
    }

    // check whether any photo was taken after now
    public boolean hasFutureDate() {
        // The format is built for each call. Dates that cannot be parsed are skipped, and each
        // parsed date is compared with the clock as it reads at that moment.
        SimpleDateFormat sdf = new SimpleDateFormat(TextDecoder.decode(""));
        for (int i = 0; i < this.size(); i++) {
            String dt = get(i).getDateTaken();
            if (dt != null && !dt.equals("")) {
                Calendar tt = Calendar.getInstance();
                try {
                    tt.setTime(sdf.parse(dt));
                } catch (ParseException ignored) {
                    continue;
                }
                if (tt.after(Calendar.getInstance())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like most of the "allHave" checks, this returns true for an empty list.
     */
    public boolean allHaveDeflickerValue() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || get(i).getDeflickerValueBoxed() == null) {
                return false;
            }
        }
        return true;
    }

    public boolean allHaveHistogramSettings() {
        for (int i = 0; i < this.size(); i++) {
            // Each photo must be non-null here, since only its histogram settings are checked for
            // null.
            if (get(i).getHistogramSettings() == null || !get(i).hasSettings()) {
                return false;
            }
        }
        return true;
    }

    public boolean allHaveMetadataBlock() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || this.get(i).getMetadataBlock() == null) {
                return false;
            }
        }
        return true;
    }

    public boolean allHaveDetails() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || this.get(i).getDetails() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if no photo has a settings document
     *
     * @return
     */
    public boolean noneHaveSettingsDocument() {
        // An empty list returns true.
        boolean allNull = true;
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = this.get(i);
            XMPMeta xdm = ps.getSettingsDocument();
            if (xdm != null) {
                allNull = false;
                break;
            }
        }
        return allNull;
    }

    public boolean firstHasLongDate() {
        if (this.size() > 0 && this.get(0) != null && this.get(0).getDateTaken() != null) {
            // Any value longer than 19 characters returns true; exactly 19 characters returns
            // false.
            if (this.get(0).getDateTaken().length() > 19) {
                return true;
            }
        }
        return false;
    }

    /**
     * When countWithEnds finds at most one point, the answer is true. Otherwise the method
     * compares only the tagged photos and the two ends, using each value's string form, where null
     * becomes "null", and ignoring case. With 5 photos tagged at index 2 and the values a, x, A,
     * y, a, indices 0, 2 and 4 give "a", "A", "a", so the result is true.
     */
    public boolean allSameAtIndex(int col, int flagNr) {
        if (this.size() == 0) {
            return false;
        }
        int marked = countWithEnds(flagNr);
        if (marked <= 1) {
            return true;
        } else {
            boolean ret = true;
            String first = null;
            for (int i = 0; i < this.size(); i++) {
                PhotoAdjustments ps = this.get(i);
                if (ps.hasFlag(flagNr) || i == 0 || i == this.size() - 1) {
                    String value = "" + ps.getValueAt(col);
                    if (first == null) {
                        first = value;
                    }
                    if (!first.equalsIgnoreCase(value)) {
                        ret = false;
                        break;
                    }
                }
            }
            if (first == null) {
                ret = false;
            }
            return ret;
        }
    }

    /**
     * Compares each value's string form, ignoring case, against photo 0's value; an empty list
     * gives false.
     */
    public boolean allSameValue(int c) {
        boolean ret = true;
        if (this.size() == 0) {
            ret = false;
            return ret;
        }
        String first = "" + this.get(0).getValueAt(c);
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = this.get(i);
            String value = "" + ps.getValueAt(c);
            if (!value.equalsIgnoreCase(first)) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    public boolean hasNonZeroBlackLevel() {
        for (int i = 0; i < this.size(); i++) {
            // A null entry would throw here, whereas anyNonZeroBlackLevel stops with false at the
            // first null entry.
            Double d = get(i).getBlackLevel();
            if (d != null && d.doubleValue() != 0.0) {
                return true;
            }
        }
        return false;
    }

    public boolean anyNonZeroBlackLevel() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null) {
                return false;
            }
            Double d = get(i).getBlackLevel();
            if (d != null && d.doubleValue() != 0.0) {
                return true;
            }
        }
        return false;
    }

    public boolean allSameGroup() {
        // A list of zero or one photo passes. Every photo after the first must have a non-null
        // group key, because equals is called on it.
        if (this.size() <= 1) {
            return true;
        }
        boolean ret = true;
        String first = this.get(0).getGroupKey();
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = this.get(i);
            if (!ps.getGroupKey().equals(first)) {
                ret = false;
                break;
            }
        }
        return ret;
    }


    public boolean someHaveBlackLevel() {
        int count = 0;
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getBlackLevel() != null) {
                count++;
            }
        }
        // With 5 photos, a count from 1 to 3 gives true, and 0, 4 or 5 give false.
        return count > 0 && count < this.size() - 1;
    }

    public void smoothCurves() {
        // Fewer than two photos leave every curve untouched; otherwise each of the four value
        // indices 0 to 3 is smoothed on its own.
        if (this.size() < 2) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            smoothCurve(i);
        }
    }

    public void smoothCurve(int j) {
        // Counts the photos whose histogram settings are marked modified; these become the
        // spline's control points.
        int size = countCurvePoints();

        ReferencePoints last = lastCurveSet();
        // lastCurveSet never returns null, so any list with fewer than two modified curves copies
        // X1, Y1, X2 and Y2 from the last modified set to every photo. With no modified set at
        // all, a fresh ReferencePoints supplies them.
        if (size < 2 && last != null) {
            // not enough points - take the last ones
            for (int i = 0; i < size(); i++) {
                get(i).getHistogramSettings().setX1(last.getX1());
                get(i).getHistogramSettings().setY1(last.getY1());
                get(i).getHistogramSettings().setX2(last.getX2());
                get(i).getHistogramSettings().setY2(last.getY2());
            }
            return;
        }
        // Each unmodified end adds one anchor point, so the array grows by 0, 1 or 2.
        int firstAnchor = get(0).getHistogramSettings().isModified() ? 0 : 1;
        int lastAnchor = get(this.size() - 1).getHistogramSettings().isModified() ? 0 : 1;

        // unmodified ends are anchored to the first and last modified curve
        float[][] images = new float[size + firstAnchor + lastAnchor][2];
        int img = 0;
        if (firstAnchor == 1) {
            images[img][0] = 0.0f;
            images[img][1] = findCurveSet().getValues()[j];
            img++;
        }
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getHistogramSettings().isModified()) {
                images[img][0] = i;
                images[img][1] = get(i).getHistogramSettings().getValues()[j];
                img++;
            }
        }
        if (lastAnchor == 1) {
            images[img][0] = this.size();
            images[img][1] = lastCurveSet().getValues()[j];
        }
        // The spline parameter counts control points, so u = i + fraction lies between point i and
        // point i + 1.
        ArcLengthSpline spline = new ArcLengthSpline(images);
        // For 10 photos modified at 3 and 6, the points sit at x 0, 3, 6 and 10. Photos 0 to 2 get
        // u = 0, 1/3 and 2/3, and photo 9 gets u = 2 + 3/4. The final point's own x is never
        // written, so a modified last photo keeps its value. Every photo needs histogram settings.
        for (int i = 0; i < images.length - 1; i++) {
            float startimg = images[i][0];
            int k1 = (int) images[i][0];
            int k2 = (int) images[i + 1][0];
            int kk = k2 - k1;
            for (int k = k1; k < k2; k++) {
                float u = i + (float) (k - k1) / kk;
                float[] f = spline.pointAt(u);
                get(k).getHistogramSettings().setValue(j, Float.valueOf(f[1]));
            }
        }
    }

    public void applyAll(MainWindow lrt) {
        // Passes the full range 0, 0, 1, 1 to applyCrop.
        applyCrop(lrt, 0.0, 0.0, 1.0, 1.0);
    }


    /**
     * The four bounds go unchanged to each photo together with this list. Progress is reported
     * before each photo as index out of size() - 1, then cleared to 0 of 0.
     */
    public void applyCrop(MainWindow lrt, double d, double e, double f, double g) {
        for (int i = 0; i < this.size(); i++) {
            int index = i;
            lrt.setProgress(Texts.getText(""), TextDecoder.decode(""), index, this.size() - 1);
            get(i).applyCrop(this, d, e, f, g);
        }
        lrt.setProgress(Texts.getText(""), "", 0, 0);
    }


    @Override
    public PhotoAdjustments get(int p0) {
        return super.get(p0);
    }

    /**
     * Returns the photo's own settings object for the last modified curve, so changes to it change
     * that photo. With no modified curve it returns a new empty ReferencePoints, never null.
     */
    public ReferencePoints lastCurveSet() {
        ReferencePoints curveSet = new ReferencePoints();
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getHistogramSettings().isModified()) {
                curveSet = get(i).getHistogramSettings();
            }
        }
        return curveSet;
    }

    /**
     * The counterpart of lastCurveSet: it returns the first modified curve, with the same empty
     * fallback.
     */
    public ReferencePoints findCurveSet() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getHistogramSettings().isModified()) {
                return get(i).getHistogramSettings();
            }
        }
        return new ReferencePoints();
    }

    /**
     * Unlike the other curve methods, this skips null photos and photos without histogram
     * settings.
     */
    public int countCurvePoints() {
        int marked = 0;
        for (int i = 0; i < this.size(); i++) {
            PhotoAdjustments ps = this.get(i);
            if (ps != null && ps.getHistogramSettings() != null && ps.getHistogramSettings() != null
                    && ps.getHistogramSettings().isModified()) {
                marked++;
            }
        }
        return marked;
    }

    /**
     * Every source file extension must match one decoded text, ignoring case; an empty list gives
     * false.
     */
    public boolean allSame() {
        if (this.size() == 0) {
            return false;
        }
        for (PhotoAdjustments photo : this) {
            if (!FileUtils.getExtension(photo.getSourceFile()).equalsIgnoreCase(Texts.getText(""))) {
                return false;
            }
        }
        return true;
    }

    public boolean middleFlagged() {
        boolean marked = false;
        // Skips the first and last photo, so lists of two or fewer photos always give false.
        for (int i = 1; i < size() - 1; i++) {
            PhotoAdjustments ps = this.get(i);
            if (ps.hasRotation()) {
                marked = true;
                break;
            }
        }
        return marked;
    }

    /**
     * A null document, or one without the property, yields version 1. Finding the property also
     * raises the global default from 1 to 2, after showing a notice. That changes what
     * getMaskVersion resolves to for every list whose version is unset.
     */
    public int detectMaskVersion(File file) {
        XMPMeta doc = ParamFiles.readDocument(file);
        String namespace = ParamFiles.maskNamespace;
        if (doc != null && doc.doesPropertyExist(namespace, TextDecoder.decode(""))) {
            setMaskVersion(2);
            if (LRTSettings.getInstance().defaultMaskVersion == 1) {
                SolvaZoMain.mainWindow.showInfo(Messages.translate(Texts.getText("")),
                        Messages.translate(TextDecoder.decode("")));
                LRTSettings.getInstance().defaultMaskVersion = 2;
                Logger.log(Texts.getText(""));
            } else {
                Logger.log(TextDecoder.decode(""));
            }
            return 2;
        }
        setMaskVersion(1);
        return 1;
    }

    public boolean anyMarked() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) != null && get(i).hasFlag(4)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for flag 2 or flag 3; null entries are skipped.
     */
    public boolean anyFlagged23() {
        for (int i = 0; i < size(); i++) {
            if (get(i) != null && (get(i).hasFlag(2) || get(i).hasFlag(3))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares only whether a value is filled, meaning non-null and not "", never the value
     * itself. It returns the first index whose state differs from photo 0, or -1. Index 0 always
     * matches itself, so for "", "", "5" the result is 2. The method needs a non-empty list.
     */
    public int firstDifferentIndex(int col) {
        boolean ourReference;
        Object tempA = get(0).getValueAt(col);
        if (tempA == null) {
            ourReference = false;
        } else if (tempA.equals("")) {
            ourReference = false;
        } else {
            ourReference = true;
        }
        boolean temp;
        int elementId = -1;
        PhotoAdjustments ours;
        for (int i = 0; i < this.size(); i++) {
            ours = this.get(i);
            tempA = ours.getValueAt(col);
            if (tempA == null) {
                temp = false;
            } else if (tempA.equals("")) {
                temp = false;
            } else {
                temp = true;
            }
            if (!temp == ourReference) {
                elementId = i;
                break;
            }
        }
        return elementId;
    }

    public void zeroValues() {
        for (int i = 0; i < this.size(); i++) {
            // Null entries are skipped; every other photo gets an exposure of 0.0.
            if (get(i) != null) {
                get(i).setExposureValue(Double.valueOf(0.0));
            }
        }
    }

    public boolean hasSuffix(String suffix) {
        boolean suffixed = false;
        // Ignores the first and last photo. The file name is lower-cased, so a suffix containing
        // capitals can never match.
        for (int i = 1; i < this.size() - 1; i++) {
            PhotoAdjustments ps = this.get(i);
            if (ps.getFileName().toLowerCase().endsWith(suffix)) {
                suffixed = true;
                break;
            }
        }
        return suffixed;
    }

    public int getMaskVersion() {
        // Resolved at each call, so a later change to the global default also changes unset lists.
        if (maskVersion < 1) {
            return LRTSettings.getInstance().defaultMaskVersion;
        } else {
            return maskVersion;
        }
    }

    public void setMaskVersion(int maskVersion) {
        this.maskVersion = maskVersion;
    }

    public boolean firstIsFlagged() {
        // An empty list makes get(0) throw; only a null slot yields false.
        PhotoAdjustments ps = this.get(0);
        if (ps != null) {
            return ps.isDeflickerEnabled();
        }
        return false;
    }

    public Object[] blackLevelValues() {
        // All or nothing: the first null photo or missing black level returns null instead of a
        // partial array. An empty list returns an empty array, and the next two methods work the
        // same way for exposure and saturation.
        Object[] objects = new Object[this.size()];
        for (int i = 0; i < objects.length; i++) {
            PhotoAdjustments ps = this.get(i);
            if (ps != null && ps.getBlackLevel() != null) {
                objects[i] = ps.getBlackLevel();
            } else {
                return null;
            }
        }
        return objects;
    }

    public Object[] floatArray() {
        Object[] objects = new Object[this.size()];
        for (int i = 0; i < objects.length; i++) {
            PhotoAdjustments ps = this.get(i);
            if (ps != null && ps.getExposureValue() != null) {
                objects[i] = ps.getExposureValue();
            } else {
                return null;
            }
        }
        return objects;
    }

    public Object[] valuesArray() {
        Object[] objects = new Object[this.size()];
        for (int i = 0; i < objects.length; i++) {
            PhotoAdjustments ps = this.get(i);
            if (ps != null && ps.getSaturationValue() != null) {
                objects[i] = ps.getSaturationValue();
            } else {
                return null;
            }
        }
        return objects;
    }

    public boolean allHaveMetadata() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || this.get(i).getMetadata() == null) {
                return false;
            }
        }
        return true;
    }

    public boolean allHaveFormatInfo() {
        // Unlike the other "allHave" checks, an empty list returns false here.
        if (this.size() == 0) {
            return false;
        }
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || this.get(i).getFormatInfo() == null) {
                return false;
            }
        }
        return true;
    }

    public boolean allHavePreviewInfo() {
        for (int i = 0; i < this.size(); i++) {
            if (get(i) == null || this.get(i).getPreviewInfo() == null) {
                return false;
            }
        }
        return true;
    }

    public ProjectSettings getProjectSettings() {
        return projectSettings;
    }

    // earlier states of the list that an undo goes back to
    public ArrayList<PhotoList> getHistory() {
        return history;
    }

    // the name of the sequence: the folder of its frames
    public String getName() {
        // Each link of the chain is checked, so any missing part yields "" rather than throwing.
        if (size() == 0 || get(0).getSourceFile() == null || get(0).getSourceFile().getParentFile() == null) {
            return "";
        }
        return get(0).getSourceFile().getParentFile().getName();
    }

    public void sortDescending() {
        sortByOrder();
        // Reversing after the ascending order sort gives the descending order.
        Collections.reverse(this);
    }

    public boolean hasUnsavedChanges() {
        for (PhotoAdjustments photo : this) {
            if (photo.needsConversion()) {
                return true;
            }
        }
        return false;
    }

    // the project's properties, as the settings data of the list holds them
    public ConfigProperties getProperties() {
        return getSettingsData();
    }

    // true if every photo of the list can be worked on: its file is there and can be read
    public boolean canProcess() {
        // An empty list passes. hasErrors tests the same isIncluded condition and always returns
        // the opposite.
        for (PhotoAdjustments photo : this) {
            if (!photo.isIncluded()) {
                return false;
            }
        }
        return true;
    }

    // the deflicker has been run on the list: every photo has its deflicker value
    public boolean isProcessed() {
        // The size check matters because allHaveDeflickerValue returns true for an empty list.
        return size() > 0 && allHaveDeflickerValue();
    }

    // the project settings go into the list's settings data, which is saved with the project
    public void storeSettings() {
        // Writes into the current settings object. A later resetSettings or loadSettings replaces
        // that object, so this must be called again afterward.
        projectSettings.writeTo(settingsData);
    }

    public PhotoLoader getLoader() {
        return loader;
    }

    // some photo has no thumbnail yet
    public boolean needsThumbnailUpdate() {
        for (PhotoAdjustments photo : this) {
            // A load level below 1 triggers the update; hasFullThumbnails instead demands a level
            // of at least 2 from every photo.
            if (photo.getLoadLevel() < 1) {
                return true;
            }
        }
        return false;
    }

    // every photo has more than a thumbnail: its preview or its image
    public boolean hasFullThumbnails() {
        for (PhotoAdjustments photo : this) {
            if (photo.getLoadLevel() < 2) {
                return false;
            }
        }
        // An empty list gives false even though no photo failed.
        return size() > 0;
    }

    public boolean hasLayers() {
        for (PhotoAdjustments photo : this) {
            if (photo.isCountSet()) {
                return true;
            }
        }
        return false;
    }

    // the project shows its frames in the visual view
    public boolean needsExtendedView() {
        return projectSettings.getVisualMode() != 0;
    }

    // some photo has a reference curve set
    public boolean hasExtendedData() {
        return countCurvePoints() > 0;
    }

    public boolean isCropped() {
        for (PhotoAdjustments photo : this) {
            // A photo without a crop area is skipped.
            if (photo.getCropArea() != null && photo.getCropArea().isModified()) {
                return true;
            }
        }
        return false;
    }

    // the areas set on their frames (restored by SolvaZoMain.applyFileLines) are carried over the frames between them
    public void rescaleCrop() {
        // Works only through smoothCurves, on the histogram settings values 0 to 3 of the photos.
        smoothCurves();
    }

    // the photos' settings were changed by hand
    public boolean hasManualSettings() {
        return hasChanges();
    }

    // the list as it was loaded is the first step of its history
    public void markLoaded() {
        // The entry shares its photo objects with this list, so later changes to a photo also show
        // in it.
        history.clear();
        history.add(new PhotoList(this));
    }

    // the state the window shows the list in (TableDragListener: 1 while the table is dragged, PhotoReadyNotifier: 2
    // once a photo is ready, SelectFrameTask: the frame shown), which nothing in the program reads; the photos'
    // ratings, the key frames among them, stay as they are
    public void updateState(int state) {
    }

    // the values have changed: the previews are drawn again; whether a photo's settings need writing stays as it
    // is (PhotoLoadWorker refreshes the list right after reading every photo's settings from its file)
    public void refresh() {
        // Reads needsConversion before markModified and writes it back with setModified afterward,
        // so the modified state is the same after the call as before.
        for (PhotoAdjustments photo : this) {
            boolean modified = photo.needsConversion();
            photo.markModified(this);
            photo.setModified(modified);
        }
    }

    // a frame whose file is gone or can't be read
    public boolean hasErrors() {
        for (PhotoAdjustments photo : this) {
            if (!photo.isIncluded()) {
                return true;
            }
        }
        return false;
    }

    // the previews no longer show the frames' settings
    public boolean needsReload() {
        for (PhotoAdjustments photo : this) {
            if (!photo.isImageCurrent()) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmptyList() {
        return isEmpty();
    }

    // some photo of the list is active: its settings are loaded
    public boolean isActive() {
        for (PhotoAdjustments photo : this) {
            if (photo.isActive()) {
                return true;
            }
        }
        return false;
    }

    public boolean isLoaded() {
        // An empty list counts as not loaded.
        if (size() == 0) {
            return false;
        }
        for (PhotoAdjustments photo : this) {
            if (!photo.isLoaded()) {
                return false;
            }
        }
        return true;
    }

    public boolean isLocked() {
        for (PhotoAdjustments photo : this) {
            if (photo.isLocked()) {
                return true;
            }
        }
        return false;
    }

    // a column is checked while every frame holds the same value in it: it has no changes to carry over the frames
    public boolean isColumnChecked(int col) {
        return allSameValue(col);
    }

    // a column whose value is the same in every frame needs no interpolation
    public boolean isColumnLocked(int col) {
        // The size check guards firstDifferentIndex, which reads photo 0. A result of -1 only
        // shows that every cell is equally filled or empty, so allSameValue is still needed to
        // compare the values.
        return size() > 0 && firstDifferentIndex(col) == -1 && allSameValue(col);
    }

    public boolean allSameCategory() {
        if (this.size() == 0) {
            return false;
        }
        for (PhotoAdjustments photo : this) {
            // Every extension must match either of two decoded texts, ignoring case; an empty list
            // gives false.
            if (!FileUtils.getExtension(photo.getSourceFile()).equalsIgnoreCase(TextDecoder.decode(""))
                    && !FileUtils.getExtension(photo.getSourceFile()).equalsIgnoreCase(Texts.getText(""))) {
                return false;
            }
        }
        return true;
    }


}
