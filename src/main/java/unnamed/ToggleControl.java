package unnamed;

import solvazo.photo.PhotoAdjustments;

/**
 * Contract for a photo-edit control: configure it on a panel, enable it, set its value and refresh
 * it from adjustments.
 */
public interface ToggleControl {

	public abstract void configure(String s, String s1, PhotoEditPanel photoeditpanel,
			int i);

	public abstract boolean isEnabled();

	public abstract void setEnabled(boolean flag);

	public abstract void setValueFrom(Object obj);

	public abstract void refresh(PhotoAdjustments photoadjustments);
}
