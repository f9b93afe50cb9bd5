/*
 * A Swing panel of deflicker settings: a smoothing slider with step buttons, a three-way accuracy
 * radio group, a multipass checkbox with a passes spinner, rating, mark-finished and enable
 * checkboxes, and reset, close and apply buttons. User events reach the on* handlers, which mostly
 * return early while the busy flag is set. Otherwise they write choices into the LRTSettings
 * singleton or the main window, and push follow-up work onto the Swing event thread with
 * invokeLater. Smoothing and apply work is queued only when the main window's deflickerTask is
 * null or done. The busy flag swaps the action buttons and title for a status label. Short-form
 * DeflickerSettings accessors at the end delegate to the longer getters and setters.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

public class SettingsPanel extends BasePanel implements DeflickerSettings {

    /**
     * Ignored while busy. Otherwise it sends the multipass checkbox's current selection to the
     * main window's applyMultipass and queues a control refresh. It reaches the window through
     * SolvaZoMain.mainWindow, not through the timelapse field.
     */
    final void onMultipassAction(ActionEvent evt) {

        if (isBusy())
            return;

        SolvaZoMain.mainWindow.applyMultipass(multipassCheckBox.isSelected());
        scheduleUpdate();
    }

    /**
     * Reloads controls from LRTSettings. The passes clamp and the two checkbox reloads run before
     * the busy check, so they happen even during a run. The chart refresh, the multipass reload
     * and the scheduled update are skipped while busy.
     */
    @Override
    public void updateState() {
        updatePassesVisibility();
        markFinishedCheckBox.setSelected(LRTSettings.getInstance().deflickerMarkAsFinished);
        ratingCheckBox.setSelected(LRTSettings.getInstance().deflickerIncreaseRating);

        if (isBusy())
            return;

        // The second argument is true only while the photos are not yet processed.
        SolvaZoMain.mainWindow.chart.refresh(false, !timelapse.getPhotos().isProcessed());
        multipassCheckBox.setSelected(LRTSettings.getInstance().deflickerMultipass);
        scheduleUpdate();
    }

    final void decrementSlider(ActionEvent evt) {

        // Step 5 with the menu shortcut key held, 10 with Shift, otherwise 1
        int value = 1;
        // The menu shortcut key is tested first, so holding it together with Shift gives a step of
        // 5, not 10.
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            value = 5;
        else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
            value = 10;
        // The slider's default model clamps to its 0 to 50 range. From 3 a Shift step of 10 lands
        // on 0, not on -7. The resulting change event goes through onSmoothingChanged like a drag
        // would.
        smoothingSlider.setValue(smoothingSlider.getValue() - value);
    }

    /**
     * The timelapse field must be set before initComponents, because the step buttons take their
     * icons from timelapse.icons. Swapping these two lines would dereference a null field.
     */
    public SettingsPanel(MainWindow timelapse) {
        this.timelapse = timelapse;
        initComponents();
        // Kept hidden until setBusy(true) shows it. The spinner's text field is then made
        // read-only and centred, so passes change only through the arrows or setPassesValue.
        statusLabel.setVisible(false);

        ((JSpinner.NumberEditor)passesSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.NumberEditor)passesSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Copies the three UI choices into LRTSettings even while busy. The accuracy is stored as -1,
     * 0 or 1 via getAccuracy. Only persisting with storeSettings and redrawing the view wait until
     * the panel is not busy.
     */
    @Override
    public void refresh() {
        LRTSettings.getInstance().deflickerMarkAsFinished = markFinishedCheckBox.isSelected();
        LRTSettings.getInstance().deflickerIncreaseRating = ratingCheckBox.isSelected();
        LRTSettings.getInstance().deflickerAccuracy = getAccuracy();

        if (!isBusy()) {
            SolvaZoMain.mainWindow.getPhotos().storeSettings();
            SolvaZoMain.mainWindow.refreshView();
        }
    }

    public boolean isIncreaseRating() {
        return ratingCheckBox.isSelected();
    }

    /**
     * Prefer this over writing the busy field directly, because it also swaps which controls are
     * shown. The reset, close and apply buttons and the title are hidden exactly while the status
     * label is shown.
     */
    public void setBusy(boolean busy) {

        this.busy = busy;
        resetButton.setVisible(!busy);
        closeButton.setVisible(!busy);
        applyButton.setVisible(!busy);
        multipassCheckBox.setEnabled(!busy);
        titleLabel.setVisible(!busy);

        if (busy)
            multipassCheckBox.setEnabled(true);

        statusLabel.setVisible(busy);
    }

    /**
     * Maps the radio group to an int. Positive gives 1 and negative gives -1. Zero is the
     * fallback, which covers the middle radio and the case where nothing in the group is selected.
     */
    public int getAccuracy() {
        if (positiveRadio.isSelected())
            return 1;
        if (negativeRadio.isSelected())
            return -1;
        return 0;
    }

    final void incrementSlider(ActionEvent evt) {

        // Step 5 with the menu shortcut key held, 10 with Shift, otherwise 1
        int value = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            value = 5;
        else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
            value = 10;
        smoothingSlider.setValue(smoothingSlider.getValue() + value);
    }

    /**
     * Ignored while busy. Otherwise it sets timelapse.accuracyThreshold: 0.0005 for positive,
     * 0.005 for negative and 0.001 for the middle radio. So positive halves the middle threshold
     * and negative makes it ten times larger.
     */
    void onAccuracyChanged(ChangeEvent evt) {

        if (isBusy())
            return;

        // Smaller threshold means higher accuracy
        if (positiveRadio.isSelected())
            timelapse.accuracyThreshold = 0.0005F;
        else if (negativeRadio.isSelected())
            timelapse.accuracyThreshold = 0.005F;
        else
            timelapse.accuracyThreshold = 0.001F;
    }

    /**
     * Sends the multipass checkbox's state, not the state of any other box, to the main window's
     * updateMultipass. It then queues a control refresh. This differs from onMultipassAction,
     * which calls applyMultipass.
     */
    void onMarkAction(ActionEvent evt) {

        if (isBusy())
            return;

        SolvaZoMain.mainWindow.updateMultipass(multipassCheckBox.isSelected());
        scheduleUpdate();
    }

    /**
     * Inverse of getAccuracy. Any value other than -1 or 1 selects the middle radio, so 2 or 0
     * both give zero. The shared ButtonGroup deselects whichever radio was on before.
     */
    public void setAccuracy(int accuracy) {

        switch (accuracy) {
            case -1:
                negativeRadio.setSelected(true);
                break;
            case 1:
                positiveRadio.setSelected(true);
                break;
            default:
                zeroRadio.setSelected(true);
        }
    }

    /**
     * The int is autoboxed to Integer, which keeps the cast in getPassesValue valid.
     */
    public void setPassesValue(int i) {
        passesSpinner.setValue(i);
    }

    public int getSliderValue() {
        return getSlider().getValue();
    }

    /**
     * Builds every component, gives it its defaults and listeners, and then lays out four
     * sub-panels and the outer panel with GroupLayout. Starting state: middle accuracy radio,
     * multipass on with 3 passes, and smoothing at 10.
     */
    private void initComponents() {
        accuracyGroup = new ButtonGroup();
        titleLabel = new JLabel();
        radioPanel = new JPanel();
        zeroRadio = new JRadioButton();
        positiveRadio = new JRadioButton();
        negativeRadio = new JRadioButton();
        multipassPanel = new JPanel();
        passesSpinner = new JSpinner();
        multipassCheckBox = new JCheckBox();
        spinnerLabel = new JLabel();
        ratingCheckBox = new JCheckBox();
        markFinishedCheckBox = new JCheckBox();
        sliderPanel = new JPanel();
        smoothingSlider = new JSlider();
        backButton = new JButton();
        forwardButton = new JButton();
        buttonPanel = new JPanel();
        resetButton = new JButton();
        closeButton = new JButton();
        applyButton = new JButton();
        statusLabel = new JLabel();
        enabledCheckBox = new JCheckBox();

        //======== this ========
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // An alignment of 0.2 places the panel slightly left of centre when a parent lays it out
        // along X.
        setAlignmentX(0.2F);

        //---- titleLabel ----
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() - 2f));
        // Gray and bold, 2 points smaller than the label's default font.
        titleLabel.setForeground(new Color(120, 120, 120));
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setText(Messages.translate(TextDecoder.decode((Object) "")));

        //======== radioPanel ========
        {
            // The line border has zero thickness, so only the coloured title text is drawn around
            // the radio group.
            radioPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0),
                Messages.translate(StringDecoder.decode("")),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleLabel.getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()),
                new Color(204, 255, 102)));
            radioPanel.setOpaque(false);

            //---- zeroRadio ----
            accuracyGroup.add(zeroRadio);
            zeroRadio.setFont(zeroRadio.getFont().deriveFont(zeroRadio.getFont().getSize() - 2f));
            // Preselected, so getAccuracy returns 0 until the user picks another radio.
            zeroRadio.setSelected(true);
            zeroRadio.setText(Messages.translate(TextDecoder.decode((Object) "")));
            zeroRadio.setRolloverIcon(ThemeDefaults.tableFont16);
            zeroRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);

            //---- positiveRadio ----
            accuracyGroup.add(positiveRadio);
            positiveRadio.setFont(positiveRadio.getFont().deriveFont(positiveRadio.getFont().getSize() - 2f));
            positiveRadio.setText(Messages.translate(StringDecoder.decode("")));
            positiveRadio.setRolloverIcon(ThemeDefaults.tableFont16);
            positiveRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);

            //---- negativeRadio ----
            accuracyGroup.add(negativeRadio);
            negativeRadio.setFont(negativeRadio.getFont().deriveFont(negativeRadio.getFont().getSize() - 2f));
            negativeRadio.setText(Messages.translate(TextDecoder.decode((Object) "")));
            negativeRadio.setRolloverIcon(ThemeDefaults.tableFont16);
            negativeRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);
            // Only negativeRadio gets a change listener; the other two radios have none.
            negativeRadio.addChangeListener(new AccuracyChangeListener(this));

            GroupLayout radioPanelLayout = new GroupLayout(radioPanel);
            radioPanel.setLayout(radioPanelLayout);
            // Left to right the order is negative, zero, positive. The trailing gap of 176 can
            // stretch up to the container edge.
            radioPanelLayout.setHorizontalGroup(
                radioPanelLayout.createParallelGroup()
                    .addGroup(radioPanelLayout.createSequentialGroup()
                        .addGap(0)
                        .addComponent(negativeRadio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(zeroRadio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(positiveRadio)
                        .addContainerGap(176, Short.MAX_VALUE))
            );
            // Gives all three radios the width of the widest one.
            radioPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {zeroRadio, positiveRadio, negativeRadio});
            radioPanelLayout.setVerticalGroup(
                radioPanelLayout.createParallelGroup()
                    .addGroup(radioPanelLayout.createSequentialGroup()
                        .addGap(0)
                        .addGroup(radioPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(positiveRadio)
                            .addComponent(zeroRadio)
                            .addComponent(negativeRadio))
                        .addGap(0))
            );
            // Gives all three radios a common height as well.
            radioPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {zeroRadio, positiveRadio, negativeRadio});
        }

        //======== multipassPanel ========
        {
            multipassPanel.setOpaque(false);

            //---- passesSpinner ----
            passesSpinner.setFont(new JLabel().getFont());
            // Initial 3, minimum 2, maximum 50, step 1. The arrows therefore stay within 2 to 50.
            passesSpinner.setModel(new SpinnerNumberModel(3, 2, 50, 1));
            passesSpinner.setEditor(new JSpinner.NumberEditor(passesSpinner, ""));

            //---- multipassCheckBox ----
            multipassCheckBox.setFont(titleLabel.getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()));
            multipassCheckBox.setForeground(new Color(0, 153, 255));
            // Starts selected, which matches the spinner's starting value of 3.
            multipassCheckBox.setSelected(true);
            multipassCheckBox.setText(Messages.translate(StringDecoder.decode("")));
            multipassCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
            multipassCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
            // The box gets both a change listener and an action listener. A Swing ChangeListener
            // fires on any button model change such as rollover or press, while ActionListeners
            // fire on user clicks.
            multipassCheckBox.addChangeListener(new MultipassChangeListener(this));
            multipassCheckBox.addActionListener(new ActionForwarder18(this));

            //---- spinnerLabel ----
            spinnerLabel.setText(Messages.translate(TextDecoder.decode((Object) "")) + "");

            //---- ratingCheckBox ----
            ratingCheckBox.setText(Messages.translate(StringDecoder.decode("")));
            ratingCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
            ratingCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

            //---- markFinishedCheckBox ----
            markFinishedCheckBox.setText(Messages.translate(TextDecoder.decode((Object) "")));
            markFinishedCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
            markFinishedCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

            // Top row holds the multipass box, the label and the spinner, with a fixed 78 gap
            // after them. The second row holds the rating and mark-finished boxes 18 apart.
            GroupLayout multipassPanelLayout = new GroupLayout(multipassPanel);
            multipassPanel.setLayout(multipassPanelLayout);
            multipassPanelLayout.setHorizontalGroup(
                multipassPanelLayout.createParallelGroup()
                    .addGroup(multipassPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(multipassPanelLayout.createParallelGroup()
                            .addGroup(multipassPanelLayout.createSequentialGroup()
                                .addComponent(multipassCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(spinnerLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(passesSpinner)
                                .addGap(78, 78, 78))
                            .addGroup(multipassPanelLayout.createSequentialGroup()
                                .addComponent(ratingCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(markFinishedCheckBox)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
            );
            multipassPanelLayout.setVerticalGroup(
                multipassPanelLayout.createParallelGroup()
                    .addGroup(multipassPanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(multipassPanelLayout.createParallelGroup()
                            .addComponent(multipassCheckBox, GroupLayout.Alignment.TRAILING)
                            .addComponent(spinnerLabel, GroupLayout.Alignment.TRAILING)
                            .addComponent(passesSpinner, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(multipassPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(ratingCheckBox)
                            .addComponent(markFinishedCheckBox)))
            );
            // Makes the checkbox, the label and the spinner the same height so the top row lines
            // up.
            multipassPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {multipassCheckBox, spinnerLabel, passesSpinner});
        }

        //======== sliderPanel ========
        {
            // Same zero-thickness line border as the radio panel, so only the title shows.
            sliderPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0),
                Messages.translate(StringDecoder.decode("")),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, titleLabel.getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()),
                new Color(255, 153, 153)));
            sliderPanel.setOpaque(false);

            //---- smoothingSlider ----
            smoothingSlider.setFont(titleLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
            // Ticks and labels appear every 10 on a range of 0 (the default minimum) to 50.
            smoothingSlider.setMajorTickSpacing(10);
            smoothingSlider.setMaximum(50);
            smoothingSlider.setPaintLabels(true);
            smoothingSlider.setPaintTicks(true);
            smoothingSlider.setValue(10);
            smoothingSlider.setMaximumSize(new Dimension(32767, 100));
            // The 300 by 41 base size goes through UiScale.scaleInt, so it grows with the
            // interface scale.
            smoothingSlider.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(300), UiScale.getInstance().scaleInt(41)));
            smoothingSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(300), UiScale.getInstance().scaleInt(41)));
            // Clicking the slider does not pull keyboard focus to it.
            smoothingSlider.setRequestFocusEnabled(false);
            smoothingSlider.addChangeListener(new SmoothingChangeListener(this));

            //---- backButton ----
            backButton.setIcon(timelapse.icons.previousIcon);
            // The border, margins, icon-text gap and content fill are all cleared, so each step
            // button draws only its icon at a scaled 16 by 16.
            backButton.setBorder(null);
            backButton.setBorderPainted(false);
            backButton.setContentAreaFilled(false);
            backButton.setDefaultCapable(false);
            backButton.setDisabledIcon(timelapse.icons.previousDisabledIcon);
            backButton.setHorizontalTextPosition(SwingConstants.CENTER);
            backButton.setIconTextGap(0);
            backButton.setMargin(new Insets(0, 0, 0, 0));
            backButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
            backButton.addActionListener(new DecrementAction(this));

            //---- forwardButton ----
            forwardButton.setIcon(timelapse.icons.nextIcon);
            forwardButton.setBorder(null);
            forwardButton.setBorderPainted(false);
            forwardButton.setContentAreaFilled(false);
            forwardButton.setDefaultCapable(false);
            forwardButton.setDisabledIcon(timelapse.icons.nextDisabledIcon);
            forwardButton.setHorizontalTextPosition(SwingConstants.CENTER);
            forwardButton.setIconTextGap(0);
            forwardButton.setMargin(new Insets(0, 0, 0, 0));
            forwardButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
            forwardButton.addActionListener(new IncrementAction(this));

            GroupLayout sliderPanelLayout = new GroupLayout(sliderPanel);
            sliderPanel.setLayout(sliderPanelLayout);
            // The back button, the stretchable slider and the forward button form one row. The
            // slider fills any width above its preferred size.
            sliderPanelLayout.setHorizontalGroup(
                sliderPanelLayout.createParallelGroup()
                    .addGroup(sliderPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(backButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(smoothingSlider, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
            );
            sliderPanelLayout.setVerticalGroup(
                sliderPanelLayout.createParallelGroup()
                    .addGroup(sliderPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(sliderPanelLayout.createParallelGroup()
                            .addComponent(backButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addComponent(smoothingSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(10, Short.MAX_VALUE))
            );
            // The two step buttons and the slider share a height, so the buttons centre on the
            // slider track.
            sliderPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {backButton, forwardButton, smoothingSlider});
        }

        //======== buttonPanel ========
        {
            buttonPanel.setOpaque(false);

            //---- resetButton ----
            resetButton.setText(Messages.translate(TextDecoder.decode((Object) "")));
            resetButton.addActionListener(new ResetAction(this));

            //---- closeButton ----
            closeButton.setText(Messages.translate(StringDecoder.decode("")));
            closeButton.addActionListener(new CancelAction(this));

            //---- applyButton ----
            applyButton.setText(Messages.translate(TextDecoder.decode((Object) "")));
            applyButton.addActionListener(new ApplyAction(this));

            GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
            buttonPanel.setLayout(buttonPanelLayout);
            // Reset and close sit together on the left, apply sits on the right. Stretchable gaps
            // of at least 242 push them apart.
            buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup()
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addContainerGap(242, Short.MAX_VALUE)
                        .addComponent(resetButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(closeButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 242, Short.MAX_VALUE)
                        .addComponent(applyButton)
                        .addContainerGap())
            );
            // All three buttons take the width of the widest label.
            buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {resetButton, closeButton, applyButton});
            buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup()
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(resetButton)
                            .addComponent(closeButton)
                            .addComponent(applyButton))
                        .addContainerGap())
            );
        }

        //---- statusLabel ----
        statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() | Font.ITALIC));
        statusLabel.setForeground(new Color(255, 204, 0));
        // ResourceBundle.getBundle and getString throw MissingResourceException if the bundle or
        // key cannot be found, which would abort building the panel.
        ResourceBundle bundle = ResourceBundle.getBundle(StringDecoder.decode(""));
        statusLabel.setText(bundle.getString(TextDecoder.decode((Object) "")));

        //---- enabledCheckBox ----
        enabledCheckBox.setText(Messages.translate(StringDecoder.decode("")));
        enabledCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        enabledCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);
        enabledCheckBox.addActionListener(new MarkAction(this));
        // A second action listener on the same box. invokeLater posts DeflickerToggleTask to run
        // only after the current click event has finished dispatching.
        enabledCheckBox.addActionListener(e -> SwingUtilities.invokeLater(new DeflickerToggleTask(this)));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Below the title, a 60-pixel indent leads to two columns. The slider and enable box are
        // on the left and the radio and multipass panels on the right. The status label and button
        // panel span underneath.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(titleLabel)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(60, 60, 60)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup()
                                        .addComponent(sliderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                            .addGap(6, 6, 6)
                                            .addComponent(enabledCheckBox)))
                                    .addGap(12, 12, 12)
                                    .addGroup(layout.createParallelGroup()
                                        .addComponent(radioPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(multipassPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addComponent(statusLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(buttonPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap())
        );
        // Top to bottom: title, the two columns side by side, status label, then buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(titleLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(radioPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(multipassPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(sliderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(enabledCheckBox)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(statusLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }

    /**
     * Goes through the slider model, so the change listener fires as for a user move, and the
     * value is clamped to 0 to 50.
     */
    public void setSliderValue(int i) {
        getSlider().setValue(i);
    }

    /**
     * The model holds Integer values, because it was built from int arguments and setPassesValue
     * autoboxes.
     */
    public int getPassesValue() {
        return (Integer) passesSpinner.getValue();
    }

    /**
     * Spinner and label visibility follow the box's selection and the passes value is clamped,
     * even while busy. Only the write to LRTSettings is skipped during a run.
     */
    void onMultipassChanged(ChangeEvent evt) {

        boolean multipass = ((JCheckBox) evt.getSource()).isSelected();
        passesSpinner.setVisible(multipass);
        spinnerLabel.setVisible(multipass);
        updatePassesVisibility();

        if (isBusy())
            return;

        LRTSettings.getInstance().deflickerMultipass = multipass;
    }

    /**
     * Each call posts a new ControlStateUpdater. Several calls in one event therefore queue
     * several runs, each after the current event returns.
     */
    public void scheduleUpdate() {
        Runnable runnable = new ControlStateUpdater(this);
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * Ignored while busy. The tooltip always shows the slider's current number.
     */
    void onSmoothingChanged(ChangeEvent evt) {

        if (isBusy())
            return;

        final JSlider source = (JSlider) evt.getSource();
        source.setToolTipText("" + source.getValue());

        // Repeated change events for an unchanged value stop here. The initial -1 lies outside 0
        // to 50, so the first real value always passes.
        if (lastSliderValue == source.getValue())
            return;

        // Maps 0 to 50 onto a factor with double division: 10 gives 0.125, 40 gives 0.5 and 50
        // gives 0.625.
        LRTSettings.getInstance().deflickerSmoothingFactor = source.getValue() / 80.0;

        // Skip while a deflicker run is still in progress
        if (SolvaZoMain.mainWindow.deflickerTask == null || SolvaZoMain.mainWindow.deflickerTask.isDone())
            SwingUtilities.invokeLater(new SmoothingTask(this));
        else
            return;

        // Recorded only after a SmoothingTask is queued. If a run was still in progress, the early
        // return leaves the old value. The next event at the same position then stores the factor
        // again and retries queuing.
        lastSliderValue = source.getValue();
    }

    public JCheckBox getEnabledCheckBox() {
        return enabledCheckBox;
    }

    /**
     * Changes only the spinner value, not visibility. With multipass on it raises anything below 2
     * to 2, so 1 becomes 2. With multipass off it lowers anything above 1 to 1, so 3 becomes 1.
     */
    private void updatePassesVisibility() {
        if (multipassCheckBox.isSelected()) {
            if (getPassesValue() < 2)
                setPassesValue(2);
        }
        else {
            if (getPassesValue() > 1)
                setPassesValue(1);
        }
    }

    public boolean isDeflickerEnabled() {
        return getEnabledCheckBox().isSelected();
    }

    /**
     * Has no busy check, unlike the other handlers. The control refresh is always queued. An
     * ApplyTask is queued only when deflickerTask is null or reports done.
     */
    void onApplyClicked(ActionEvent evt) {

        scheduleUpdate();

        if (SolvaZoMain.mainWindow.deflickerTask == null || SolvaZoMain.mainWindow.deflickerTask.isDone())
            SwingUtilities.invokeLater(new ApplyTask(this));
    }

    private JLabel titleLabel;
    private JPanel radioPanel;
    private JRadioButton zeroRadio;
    private JRadioButton positiveRadio;
    private JRadioButton negativeRadio;
    private JPanel multipassPanel;
    private JSpinner passesSpinner;
    JCheckBox multipassCheckBox;
    private JLabel spinnerLabel;
    private JCheckBox ratingCheckBox;
    private JCheckBox markFinishedCheckBox;
    private JPanel sliderPanel;
    JSlider smoothingSlider;
    JButton backButton;
    JButton forwardButton;
    private JPanel buttonPanel;
    JButton resetButton;
    JButton closeButton;
    JButton applyButton;
    private JLabel statusLabel;
    JCheckBox enabledCheckBox;
    private ButtonGroup accuracyGroup;

    public boolean isMultipass() {
        return multipassCheckBox.isSelected();
    }

    public boolean isBusy() {
        return busy;
    }



    /**
     * Ignored while busy. The chart and preview are reset and the modified flag cleared before
     * hasChanges is read. The save button therefore reflects the photos' state after the reset.
     */
    void onResetClicked(ActionEvent evt) {

        if (isBusy())
            return;

        timelapse.chart.reset();
        timelapse.previewPanel.reset();
        timelapse.setModified(false);
        timelapse.toolbar.saveButton.setEnabled(timelapse.getPhotos().hasChanges());

        scheduleUpdate();
    }

    /**
     * Programmatic setSelected fires the checkbox's change listener but no ActionEvent, so the
     * action listener does not run.
     */
    public void setMultipass(boolean multipass) {
        multipassCheckBox.setSelected(multipass);
    }

    /**
     * Shared by onSmoothingChanged to skip unchanged values. -1 is outside the slider's range, so
     * no real value matches it at first.
     */
    public int lastSliderValue = -1;
    /**
     * Main window given to the constructor. Several handlers instead go through
     * SolvaZoMain.mainWindow.
     */
    public MainWindow timelapse;
    /**
     * Public and writable. Setting it directly changes the early returns but skips the control
     * swapping done in setBusy.
     */
    public boolean busy = false;

    public JSlider getSlider() {
        return smoothingSlider;
    }

    public boolean isMarkAsFinished() {
        return markFinishedCheckBox.isSelected();
    }

    // short forms used by the folder deflicker and the project settings
    public int getPasses() {
        // Same value as getPassesValue.
        return getPassesValue();
    }

    public void setPasses(int passes) {
        setPassesValue(passes);
    }

    /**
     * The strength is the raw slider value from 0 to 50, not the factor stored in LRTSettings.
     */
    public int getStrength() {
        return getSliderValue();
    }

    public void setStrength(int strength) {
        setSliderValue(strength);
    }

    /**
     * Same result as isMultipass.
     */
    public boolean isMultiPass() {
        return isMultipass();
    }

    /**
     * Passes count as enabled exactly when the multipass box is selected.
     */
    public boolean isPassesEnabled() {
        return isMultipass();
    }

    /**
     * Sets the multipass checkbox, so the change listener updates spinner visibility as a user
     * click would.
     */
    public void setPassesEnabled(boolean enabled) {
        setMultipass(enabled);
    }

    // the settings apply to a whole folder: the panel's own buttons are hidden
    public void setApplyToAll(boolean all) {
        // Unlike setBusy, this leaves the title, the status label and the multipass box alone.
        resetButton.setVisible(!all);
        closeButton.setVisible(!all);
        applyButton.setVisible(!all);
    }

    /**
     * Repeats the visibility and clamp steps of onMultipassChanged from the checkbox's own state.
     * It never writes LRTSettings, so it is usable while busy.
     */
    public void updateControls() {
        passesSpinner.setVisible(isMultipass());
        spinnerLabel.setVisible(isMultipass());
        updatePassesVisibility();
    }

    /**
     * Returns the same enabledCheckBox as getEnabledCheckBox.
     */
    public JCheckBox getConstantCheckBox() {
        return enabledCheckBox;
    }
}
