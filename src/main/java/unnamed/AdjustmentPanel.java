/*
 * Holds three labeled sliders, main, mid and wide, each flanked by decrease and increase buttons,
 * and reports their values to an optional parent MainWindow as hundredths of the slider position.
 * The constructor that takes a parent stores it before initComponents, so the icons come from that
 * window; it then applies the static defaults and hides the main row. User changes reach the
 * change handlers, which refresh the slider's tooltip and pass all three current values to
 * MainWindow.updateAdjustments. The buttons and the label double-click handlers only move slider
 * values. The float setters let the window push values back into the sliders.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.IconSet;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiScale;

public class AdjustmentPanel extends BasePanel
{
    /**
     * Left empty, so a refresh request changes nothing in this panel.
     */
    @Override
    public void refresh() {
        }

    // The parent MainWindow.
    public MainWindow callback = null;

    /**
     * Static starting positions shared by every instance, in raw slider units rather than the
     * fractions the getters return: 50 makes resetSliders put a slider at 50, which its getter
     * reports as 0.5. Changing them affects only later calls to resetSliders.
     */
    public static int defaultMainValue = 0;
    public static int defaultMidValue = 0;
    public static int defaultWideValue = 0;

    /** Creates the panel without a parent window. */
    public AdjustmentPanel() {
        // Unlike the other constructor, callback stays null here, so initComponents builds its own
        // IconSet, the sliders keep the 0 set during construction instead of the static defaults,
        // and the main row stays visible.
        initComponents();
    }

    public AdjustmentPanel(MainWindow parentFrame)
    {
        super();

        // The parent MainWindow.
        this.callback = parentFrame;

        // callback must already be set at this point, because initComponents takes the icon set
        // from it; if it were set afterwards, the panel would fall back to a fresh IconSet.
        initComponents();

        // Must follow initComponents, since the sliders do not exist before it. The change
        // listeners are attached by then, so a nonzero default fires them.
        resetSliders();

        // The main row is hidden by default.
        this.mainSlider.setVisible(false);
        this.mainDecreaseButton.setVisible(false);
        this.mainIncreaseButton.setVisible(false);
        this.mainLabel.setVisible(false);
    }

    /**
     * Tooltips are written directly here because setValue fires no change event when a slider
     * already holds the value, and then nothing else would set the tooltip.
     */
    public void resetSliders()
    {
        midSlider.setValue(defaultMidValue);
        mainSlider.setValue(defaultMainValue);
        wideSlider.setValue(defaultWideValue);
        updateTooltip(midSlider);
        updateTooltip(mainSlider);
        updateTooltip(wideSlider);
    }

    @Override
    public void updateState() {
        // This is intentionally blank.
    }

    /**
     * Shows the raw integer position, e.g. "25" for a slider at 25, not the 0.25 the getters
     * return.
     */
    private void updateTooltip(JSlider slider)
    {
        slider.setToolTipText("" + slider.getValue());
    }

    /** Creates the labels, sliders and buttons and lays them out. */
    private void initComponents() {
        // a panel without a window takes icons of its own
        IconSet iconSet = callback != null ? callback.iconSet : new IconSet();

        // All components are created before any is configured, because later settings copy sizes
        // from mainSlider and mainLabel.
        mainLabel = new javax.swing.JLabel();
        mainSlider = new javax.swing.JSlider();
        midLabel = new javax.swing.JLabel();
        wideSlider = new javax.swing.JSlider();
        wideLabel = new javax.swing.JLabel();
        midSlider = new javax.swing.JSlider();
        mainDecreaseButton = new javax.swing.JButton();
        wideDecreaseButton = new javax.swing.JButton();
        midDecreaseButton = new javax.swing.JButton();
        mainIncreaseButton = new javax.swing.JButton();
        midIncreaseButton = new javax.swing.JButton();
        wideIncreaseButton = new javax.swing.JButton();

        setAlignmentX(0.20F);
        setFocusable(false);
        setRequestFocusEnabled(false);

        // Labels use a font two points smaller than the default; the sliders below use three
        // points smaller.
        mainLabel.setFont(mainLabel.getFont().deriveFont(mainLabel.getFont().getSize()-2f));
        mainLabel.setText(Messages.translate(TextDecoder.decode("")));

        // The 60 by 13 base size passes through UiScale, and linkSize further down gives all three
        // labels a common width and height.
        mainLabel.setMinimumSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance().scaleInt(13)));

        mainLabel.setName(""); // NOI18N
        mainLabel.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance().scaleInt(13)));
        mainLabel.addMouseListener(new MainLabelMouseListener(this));

        mainSlider.setFont(mainSlider.getFont().deriveFont(mainSlider.getFont().getSize()-3f));
        // Only the minimum is changed, so this slider runs from -100 up to JSlider's default
        // maximum of 100. Snapping with a minor spacing of 1 keeps it on whole steps, each worth
        // 0.01 in getMainValue.
        mainSlider.setMajorTickSpacing(10);
        mainSlider.setMinimum(-100);
        mainSlider.setMinorTickSpacing(1);
        mainSlider.setSnapToTicks(true);
        // A new JSlider starts at 50, so this set would fire a change event if a listener were
        // attached; the listener is only added afterwards, so construction sends nothing to the
        // window.
        mainSlider.setValue(0);
        mainSlider.setMaximumSize(new java.awt.Dimension(350, 23));
        mainSlider.setMinimumSize(new java.awt.Dimension(350, 23));
        mainSlider.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(23)));
        mainSlider.addChangeListener(new MainSliderChangeListener(this));

        midLabel.setFont(midLabel.getFont().deriveFont(midLabel.getFont().getSize()-2f));
        midLabel.setText(Messages.translate(com.drew.imaging.pcx.nUl.K("")));

        midLabel.setMinimumSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance().scaleInt(13)));
        midLabel.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance().scaleInt(13)));
        midLabel.addMouseListener(new MidLabelMouseListener(this));

        wideSlider.setFont(wideSlider.getFont().deriveFont(wideSlider.getFont().getSize()-3f));
        wideSlider.setMajorTickSpacing(10);
        // Wide range is -400 to 400, which getWideValue reports as -4.0 to 4.0.
        wideSlider.setMaximum(400);
        wideSlider.setMinimum(-400);
        wideSlider.setMinorTickSpacing(1);
        wideSlider.setSnapToTicks(true);
        wideSlider.setValue(0);
        // Wide and mid sliders take over the main slider's size limits, so all three slider rows
        // line up.
        wideSlider.setMaximumSize(mainSlider.getMaximumSize());
        wideSlider.setMinimumSize(mainSlider.getMinimumSize());
        wideSlider.setPreferredSize(mainSlider.getPreferredSize());
        wideSlider.addChangeListener(new WideSliderChangeListener(this));

        wideLabel.setFont(wideLabel.getFont().deriveFont(wideLabel.getFont().getSize()-2f));
        wideLabel.setText(Messages.translate(TextDecoder.decode("")));

        wideLabel.setMaximumSize(mainLabel.getMaximumSize());
        wideLabel.setMinimumSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance().scaleInt(13)));
        wideLabel.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance().scaleInt(13)));
        wideLabel.addMouseListener(new WideLabelMouseListener(this));

        midSlider.setFont(midSlider.getFont().deriveFont(midSlider.getFont().getSize()-3f));
        midSlider.setMajorTickSpacing(10);
        // Mid range is -150 to 150, reported by getMidValue as -1.5 to 1.5.
        midSlider.setMaximum(150);
        midSlider.setMinimum(-150);
        midSlider.setMinorTickSpacing(1);
        midSlider.setSnapToTicks(true);
        midSlider.setValue(0);
        midSlider.setMaximumSize(mainSlider.getMaximumSize());
        midSlider.setMinimumSize(mainSlider.getMinimumSize());
        midSlider.setPreferredSize(mainSlider.getPreferredSize());
        midSlider.addChangeListener(new MidSliderChangeListener(this));

        // With no border and no filled content area, only the icon is drawn; the disabled icon
        // comes from the same icon set.
        mainDecreaseButton.setIcon(iconSet.decreaseIcon);
        mainDecreaseButton.setBorder(null);
        mainDecreaseButton.setBorderPainted(false);
        mainDecreaseButton.setContentAreaFilled(false);
        mainDecreaseButton.setDefaultCapable(false);
        mainDecreaseButton.setDisabledIcon(iconSet.decreaseDisabledIcon);
        mainDecreaseButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mainDecreaseButton.setIconTextGap(0);
        mainDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        mainDecreaseButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        mainDecreaseButton.addActionListener(new MainDecreaseActionListener(this));

        wideDecreaseButton.setIcon(iconSet.decreaseIcon);
        wideDecreaseButton.setBorder(null);
        wideDecreaseButton.setBorderPainted(false);
        wideDecreaseButton.setContentAreaFilled(false);
        wideDecreaseButton.setDefaultCapable(false);
        wideDecreaseButton.setDisabledIcon(iconSet.decreaseDisabledIcon);
        wideDecreaseButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        wideDecreaseButton.setIconTextGap(0);
        wideDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        wideDecreaseButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        wideDecreaseButton.addActionListener(new WideDecreaseActionListener(this));

        midDecreaseButton.setIcon(iconSet.decreaseIcon);
        midDecreaseButton.setBorder(null);
        midDecreaseButton.setBorderPainted(false);
        midDecreaseButton.setContentAreaFilled(false);
        midDecreaseButton.setDefaultCapable(false);
        midDecreaseButton.setDisabledIcon(iconSet.decreaseDisabledIcon);
        midDecreaseButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        midDecreaseButton.setIconTextGap(0);
        midDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        midDecreaseButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        midDecreaseButton.addActionListener(new MidDecreaseActionListener(this));

        mainIncreaseButton.setIcon(iconSet.increaseIcon);
        mainIncreaseButton.setBorder(null);
        mainIncreaseButton.setBorderPainted(false);
        mainIncreaseButton.setContentAreaFilled(false);
        mainIncreaseButton.setDefaultCapable(false);
        mainIncreaseButton.setDisabledIcon(iconSet.increaseDisabledIcon);
        mainIncreaseButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mainIncreaseButton.setIconTextGap(0);
        mainIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        mainIncreaseButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        mainIncreaseButton.addActionListener(new MainIncreaseActionListener(this));

        midIncreaseButton.setIcon(iconSet.increaseIcon);
        midIncreaseButton.setToolTipText("");
        midIncreaseButton.setBorder(null);
        midIncreaseButton.setBorderPainted(false);
        midIncreaseButton.setContentAreaFilled(false);
        midIncreaseButton.setDefaultCapable(false);
        midIncreaseButton.setDisabledIcon(iconSet.increaseDisabledIcon);
        midIncreaseButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        midIncreaseButton.setIconTextGap(0);
        midIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        midIncreaseButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        midIncreaseButton.addActionListener(new MidIncreaseActionListener(this));

        wideIncreaseButton.setIcon(iconSet.increaseIcon);
        wideIncreaseButton.setBorder(null);
        wideIncreaseButton.setBorderPainted(false);
        wideIncreaseButton.setContentAreaFilled(false);
        wideIncreaseButton.setDefaultCapable(false);
        wideIncreaseButton.setDisabledIcon(iconSet.increaseDisabledIcon);
        wideIncreaseButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        wideIncreaseButton.setIconTextGap(0);
        wideIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        wideIncreaseButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        wideIncreaseButton.addActionListener(new ActionForwarder10(this));

        // Columns run left to right: labels, a 2-pixel gap, the decrease buttons, then the sliders
        // with their increase buttons. A trailing gap absorbs any extra width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(midLabel, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)
                    .addComponent(wideLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(mainLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(wideDecreaseButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainDecreaseButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                    .addComponent(midDecreaseButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(midSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(midIncreaseButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(wideSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mainSlider, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(mainIncreaseButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                            .addComponent(wideIncreaseButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 241, Short.MAX_VALUE))))
        );
        // Forcing equal widths on the sliders and on the labels keeps the columns aligned even
        // when the translated label texts differ in length.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {mainSlider, wideSlider, midSlider });
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {mainLabel, midLabel, wideLabel });

        // The vertical layout has a 10-pixel top gap, then three centered rows, the first holding
        // the main-row components, and a bottom gap of at least 16 that grows with the panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainSlider, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(wideDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wideSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wideIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(midLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(wideLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(midDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(midSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(midIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {mainLabel, midLabel, wideLabel });

        // Gives every button and slider the height of the tallest among them.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {mainDecreaseButton, mainIncreaseButton, wideDecreaseButton, wideIncreaseButton, midDecreaseButton, midIncreaseButton, mainSlider, wideSlider, midSlider });
    }

    /**
     * The event source must be a JSlider, or the cast throws ClassCastException. All three values
     * are sent, not just the changed one: wide at 120 with the others at 0 sends (0.0, 0.0, 1.2).
     * Without a callback, only the tooltip changes.
     */
    void onWideChanged(ChangeEvent evt)
    {
        JSlider slider = (JSlider)evt.getSource();
        slider.setToolTipText("" + slider.getValue());

        // Pass the current values of all three sliders to the main window.
        if (this.callback != null) {
            this.callback.updateAdjustments(getMainValue(), getMidValue(), getWideValue());
        }
    }

    /**
     * Same handling as onWideChanged, triggered by the mid slider.
     */
    void onMidChanged(ChangeEvent evt)
    {
        JSlider slider = (JSlider)evt.getSource();
        slider.setToolTipText("" + slider.getValue());

        // Pass the current values of all three sliders to the main window.
        if (this.callback != null) {
            this.callback.updateAdjustments(getMainValue(), getMidValue(), getWideValue());
        }
    }

    /**
     * The step comes from the event modifiers: the menu shortcut key (Ctrl, or Command on macOS)
     * gives 5, Shift alone gives 10, otherwise 1. The shortcut key is tested first, so holding
     * both keys gives 5. The slider model clamps the result, so -97 minus 10 ends at -100.
     */
    void onMainDecrement(ActionEvent evt)
    {
        int inc = 1;
        if ((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        }
        else if ((evt.getModifiers() & java.awt.Event.SHIFT_MASK) != 0) {
            inc = 10;
        }
        // The change goes through setValue, so the slider's change listeners fire just as they do
        // for a drag.
        this.mainSlider.setValue(this.mainSlider.getValue()-inc);
    }

    /**
     * Mirror of onMainDecrement with the step added; at 95 with Shift, 95 + 10 is clamped to 100.
     */
    void onMainIncrement(ActionEvent evt)
    {
        int inc = 1;
        if ((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        }
        else if ((evt.getModifiers() & java.awt.Event.SHIFT_MASK) != 0) {
            inc = 10;
        }
        this.mainSlider.setValue(this.mainSlider.getValue()+inc);
    }

    /**
     * Same step rule for the mid slider, capped at 150.
     */
    final void onMidIncrement(ActionEvent evt) {
        int inc = 1;
        if ((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        }
        else if ((evt.getModifiers() & java.awt.Event.SHIFT_MASK) != 0) {
            inc = 10;
        }
        this.midSlider.setValue(this.midSlider.getValue()+inc);
    }

    /**
     * Same step rule for the wide slider, capped at 400.
     */
    final void onWideIncrement(ActionEvent evt) {
        int inc = 1;
        if ((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        }
        else if ((evt.getModifiers() & java.awt.Event.SHIFT_MASK) != 0) {
            inc = 10;
        }
        this.wideSlider.setValue(this.wideSlider.getValue()+inc);
    }

    /**
     * Divides the slider position by 100: 25 becomes 0.25 and -100 becomes -1.0.
     */
    public float getMainValue()
    {
        return this.mainSlider.getValue() / 100F;
    }

    /**
     * The float is scaled by 100 and cast to int, which truncates toward zero: 0.257 gives 25 and
     * -0.019 gives -1. Values out of range are clamped by the slider model, so 2.5 lands at 100.
     * The slider is only touched when the integer differs, and the tooltip is refreshed either
     * way.
     */
    public void setMainValue(float value)
    {
        int valueInt = (int)(value * 100);
        if (valueInt != this.mainSlider.getValue()) {
            this.mainSlider.setValue((int)(value * 100));
        }
        updateTooltip(mainSlider);
    }

    public float getMidValue()
    {
        return this.midSlider.getValue() / 100F;
    }

    /**
     * Same conversion as setMainValue; 1.5 maps to 150, and 2.0 is clamped to 150.
     */
    public void setMidValue(float value)
    {
        int valueInt = (int)(value * 100);
        if (valueInt != this.midSlider.getValue()) {
            this.midSlider.setValue((int)(value * 100));
        }
        updateTooltip(this.midSlider);
    }

    public float getWideValue()
    {
        return this.wideSlider.getValue() / 100F;
    }

    /**
     * Same conversion for the wide slider; -4.2 becomes -420, which the slider clamps to -400.
     */
    public void setWideValue(float value)
    {
        int valueInt = (int)(value * 100);
        if (valueInt != this.wideSlider.getValue()) {
            this.wideSlider.setValue((int)(value * 100));
        }
        updateTooltip(this.wideSlider);
    }

    /**
     * Same handling for the main slider; it also fires when code sets the value while the main row
     * is hidden.
     */
    void onMainChanged(ChangeEvent evt)
    {
        JSlider slider = (JSlider)evt.getSource();
        slider.setToolTipText("" + slider.getValue());

        // Pass the current values of all three sliders to the main window.
        if (this.callback != null) {
            this.callback.updateAdjustments(getMainValue(), getMidValue(), getWideValue());
        }
    }


    /**
     * Decrements the mid slider with the same step rule as onMainDecrement, stopping at -150.
     */
    void onMidDecrement(ActionEvent evt)
    {
        int inc = 1;
        if ((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        }
        else if ((evt.getModifiers() & java.awt.Event.SHIFT_MASK) != 0) {
            inc = 10;
        }
        this.midSlider.setValue(this.midSlider.getValue()-inc);
    }

    /**
     * Decrements the wide slider with the same step rule, stopping at -400.
     */
    final void onWideDecrement(ActionEvent evt)
    {
        int inc = 1;
        if ((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        }
        else if ((evt.getModifiers() & java.awt.Event.SHIFT_MASK) != 0) {
            inc = 10;
        }
        this.wideSlider.setValue(this.wideSlider.getValue()-inc);
    }

    /**
     * Requires a click count above 1, so a single click does nothing. A double-click always puts
     * the slider at 0, even when defaultMainValue differs, unlike resetSliders.
     */
    void resetMainOnDoubleClick(MouseEvent evt)
    {
        if (evt.getClickCount() > 1) {
            this.mainSlider.setValue(0);
        }
    }

    /**
     * Same double-click rule for the mid slider, resetting it to 0 rather than to defaultMidValue.
     */
    void resetMidOnDoubleClick(MouseEvent evt)
    {
        if (evt.getClickCount() > 1) {
            this.midSlider.setValue(0);
        }
    }

    /**
     * Same double-click rule for the wide slider, resetting it to 0 rather than to
     * defaultWideValue.
     */
    void resetWideOnDoubleClick(MouseEvent evt)
    {
        if (evt.getClickCount() > 1) {
            this.wideSlider.setValue(0);
        }
    }

    /**
     * All twelve components are created in initComponents and are null until it runs, so nothing
     * that touches them may be called earlier.
     */
    private javax.swing.JButton mainDecreaseButton;
    private javax.swing.JLabel mainLabel;
    private javax.swing.JButton mainIncreaseButton;
    private javax.swing.JSlider mainSlider;
    private javax.swing.JButton midDecreaseButton;
    private javax.swing.JButton midIncreaseButton;
    private javax.swing.JLabel midLabel;
    private javax.swing.JSlider midSlider;
    private javax.swing.JButton wideDecreaseButton;
    private javax.swing.JLabel wideLabel;
    private javax.swing.JButton wideIncreaseButton;
    private javax.swing.JSlider wideSlider;

}
