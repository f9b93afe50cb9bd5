package unnamed;

import solvazo.photo.PhotoAdjustments;

public interface ToggleControl {

	public abstract void addSubControl(String s, String s1, PhotoEditPanel photoeditpanel,
			int i);

	public abstract boolean isEnabled();

	public abstract void setEnabled(boolean flag);

	public abstract void setValue(Object obj);

	public abstract void apply(PhotoAdjustments photoadjustments);
}
