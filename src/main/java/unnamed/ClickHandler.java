/*
 * A slider row panel bound to one named setting: a title label, a JSlider supplied by the subclass
 * and a read-only value field, arranged in a BorderLayout. configure must run after the subclass
 * assigns slider, since it places the slider and registers listeners on it. handleMouse resets to
 * the default on a double click and passes the slider value to the PhotoEditPanel only when it
 * differs from lastValue. refresh reads the setting from PhotoAdjustments and hands it to the
 * subclass's setValueFrom.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;

public abstract class ClickHandler extends JPanel
{
    final public JLabel titleLabel = new JLabel();
    final public JTextField valueField = new JTextField();
    public static final int LABEL_WIDTH = 60;
    public static final int VALUE_WIDTH = 35;
    public static final int ROW_WIDTH = 230;
    /**
     * Nothing here creates the slider; until a subclass assigns one, configure, getSlider's
     * callers and setEnabled dereference null.
     */
    public JSlider slider;
    final public DecimalFormat format = new DecimalFormat(ErrorMessages.decryptString(""));

    public PhotoEditPanel listener = null;

    public String settingName = null;
    public ChartSeries setting = null;
    public int defaultValue = 0;

    /**
     * Starting at -1 makes the first handleMouse call forward any slider value other than -1.
     */
    public int lastValue = -1;

    final void handleMouse(MouseEvent e)
    {
        // A double click moves the slider to defaultValue before the change check, so the reset is
        // forwarded unless lastValue already equals the default.
        if (e.getClickCount() == 2)
            slider.setValue(defaultValue);

        // Only changed values reach applyValue, so repeated events at the same position don't call
        // it again. listener is null until configure sets it.
        if (slider.getValue() != lastValue)
        {
            lastValue = slider.getValue();
            listener.applyValue(setting, slider.getValue());
        }
    }

    /**
     * Performs initialization of UI components
     * 
     * @param labelText
     *            - title text for the label component
     * @param key
     *            - name of the setting this clickhandler controls
     * @param listener
     *            - event listener
     * @param defValue
     *            - value used when the setting has none
     */
    public void configure(final String labelText, final String key, PhotoEditPanel listener, final int defValue)
    {
        // The label's width is fixed at LABEL_WIDTH while its preferred height is kept.
        this.titleLabel.setPreferredSize(new Dimension(LABEL_WIDTH, this.titleLabel.getPreferredSize().height));
        this.titleLabel.setFont(getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()));
        this.titleLabel.setForeground(new Color(180, 180, 180));
        this.titleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // This text is temporary; setLabelText(labelText) near the end of configure replaces it.
        this.titleLabel.setText(RandomPicker2.xorReverse(""));
        this.titleLabel.addMouseListener(new ClickAdapter(this));

        // The value field takes the label's height, so both components line up in the row.
        this.valueField.setPreferredSize(new Dimension(VALUE_WIDTH, this.titleLabel.getPreferredSize().height));
        this.valueField.setEditable(false);
        this.valueField.setFont(getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()));
        this.valueField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.valueField.setText(ErrorMessages.decryptString(""));
        this.valueField.setBorder(BorderFactory.createEmptyBorder(
                UiScale.getInstance().scaleInt(2),
                UiScale.getInstance().scaleInt(2),
                UiScale.getInstance().scaleInt(2),
                UiScale.getInstance().scaleInt(2)));
        this.valueField.setOpaque(false);

        // Preferred and maximum sizes match, so layouts that honor the maximum size can't stretch
        // the row beyond ROW_WIDTH by 20.
        setPreferredSize(new Dimension(ROW_WIDTH, 20));
        setMaximumSize(new Dimension(ROW_WIDTH, 20));
        setBorder(BorderFactory.createEmptyBorder(
                UiScale.getInstance().scaleInt(2),
                UiScale.getInstance().scaleInt(2),
                UiScale.getInstance().scaleInt(2),
                UiScale.getInstance().scaleInt(2)));

        this.setLayout(new BorderLayout(UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(5)));

        add(this.titleLabel, RandomPicker2.xorReverse(""));
        add(this.slider, ErrorMessages.decryptString(""));
        add(this.valueField, RandomPicker2.xorReverse(""));

        this.slider.addChangeListener(new ForwardingChangeListener(this));
        this.slider.addMouseListener(new MouseDelegate(this));

        setLabelText(labelText);
        this.defaultValue = defValue;
        this.settingName = key;
        this.listener = listener;
        // If the key is not found in SliderRegistry, only a warning is logged. setting stays null
        // and handleMouse passes that null to applyValue.
        this.setting = SliderRegistry.getInstance().findItem(key);
        if (this.setting == null)
            solvazo.Logger.logWarning("" + key);

    }

    /**
     * Returns internal slider component.
     */
    public JSlider getSlider()
    {
        return this.slider;
    }

    /**
     * Enable or disable components in this panel
     * 
     * @param enabled
     *            - if set to true components are enabled
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The panel, slider and value field are switched together, while the title label keeps its
        // state.
        this.slider.setEnabled(enabled);
        this.valueField.setEnabled(enabled);
    }

    /**
     * Assign new text to the label component
     * 
     * @param labelText
     *            - label text
     */
    public void setLabelText(String labelText)
    {
        this.titleLabel.setText(labelText);
    }

    /**
     * Refresh UI components from the given settings
     * 
     * @param ps
     *            - PhotoAdjustments containing all settings
     */
    public void refresh(PhotoAdjustments ps)
    {
        // Nothing happens until configure has set a name. A missing value falls back to
        // defaultValue, boxed as an Integer before it reaches setValueFrom.
        if (this.settingName != null)
        {
            if (ps.getSettingValue(this.settingName) == null)
                setValueFrom(this.defaultValue);
            else
                setValueFrom(ps.getSettingValue(this.settingName));
        }
    }

    /**
     * Receives either the stored setting value or a boxed Integer default, and must turn it into a
     * slider position and display text.
     */
    public abstract void setValueFrom(final Object value);

    public abstract void stateChanged(ChangeEvent e);

    public abstract void mouseReleased(MouseEvent e);
}
