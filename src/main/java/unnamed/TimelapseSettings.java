/*
 * Declares the contract for one timelapse settings object, with getters and setters for its
 * output, timing, range and mode, plus load, save, reset, validity and dirty-state queries. Only
 * load declares a checked exception, SettingsLoadException.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public interface TimelapseSettings {
    /**
     * Interface fields are implicitly public static final, so these six constants hold 0 to 5 even
     * though they are declared out of order.
     */
    public static int KIND_FIVE = 5;
	public static int KIND_ONE = 1;
	public static int KIND_TWO = 2;
	public static int KIND_FOUR = 4;
	public static int KIND_NONE = 0;
	public static int KIND_THREE = 3;
	CurveSettings getCurve();
	void setName(String name);
	FormatSettings getFormat();
	void setFormat(FormatType format);
	OutputSettings getOutput();
	void setSpeed(double speed);
	Date getCreated();
	SequenceMode getMode();
	boolean isValid();
	void reset();
	void setFrameCount(int count);
	void setCurve(CurveSettings curve);
	SettingsOptions getOptions();
	int getWidth();
	void setEnabled(boolean enabled);
	void setRange(ValueRange range);
	void save();
	int getIndex();
	byte getFlags();
	int getHeight();
	String getLabel();
	void load(String path) throws SettingsLoadException;
	int getCount();
	void setFlags(byte flags);
	void setMode(SequenceMode mode);
	void setCreated(Date created);
	FormatType getFormatType();
	String getDescription();
	boolean isDirty();
	void setTimestamp(Calendar timestamp);
	double getSpeed();
	ValueRange getRange();
	int getKind();
	int getNumber();
	double getDouble();
	String getString();
}
