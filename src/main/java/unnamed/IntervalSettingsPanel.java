/*
 * Builds a panel that picks an interval from 1 to 20 with a slider, step buttons, a choice of
 * linear or exponential mode, and a confirmed reset. Each slider change calls
 * owner.applyIntervalValue, passing mode 4 for linear or 5 for exponential. The step buttons move
 * the slider, so their changes reach the owner through the same path. The constructor must set
 * owner before initComponents runs, because the button icons are read from owner.iconSet. The
 * reversed flag decides whether the mode radios or the reset button can be shown.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Dictionary;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;

public class IntervalSettingsPanel extends BasePanel {
    public MainWindow owner;
    /**
     * Set from the constructor's overwrite argument.
     */
    public boolean enabled = true;
	private JButton increaseButton;
	private JRadioButton linearRadio;
	/**
	 * When true, the mode radios are visible, the reset button stays hidden, and slider changes
	 * pass false as the last argument to applyIntervalValue.
	 */
	public boolean reversed = false;
	private JSlider intervalSlider;
	private JLabel valueLabel;
	private JButton resetButton;
	private JRadioButton exponentialRadio;
	private ButtonGroup radioGroup;
	private JButton decreaseButton;

	/**
	 * Creates and styles every child component and arranges them with GroupLayout. It reads owner,
	 * so it can run only after owner is set.
	 */
	private void initComponents() {
		radioGroup = new ButtonGroup();
		valueLabel = new JLabel();
		intervalSlider = new JSlider();
		linearRadio = new JRadioButton();
		exponentialRadio = new JRadioButton();
		increaseButton = new JButton();
		decreaseButton = new JButton();
		resetButton = new JButton();

		this.setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH,
				MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH,
				MainWindow.BORDER_WIDTH));
		this.setAlignmentX(0.2F);

		// The label is 2 points smaller than the default font, and the slider and tick labels
		// scale from this smaller font.
		valueLabel.setFont(valueLabel.getFont().deriveFont(
				valueLabel.getFont().getSize() - 2.0F));
		valueLabel.setText(Messages.translate(PanelTextDecoder.decode("")));

		intervalSlider.setFont(valueLabel
				.getFont()
				.deriveFont(UiScale.getInstance().getThreeQuarterSize()));
		// Snapping with a tick spacing of 1 keeps the slider on the whole numbers 1 to 20.
		intervalSlider.setMajorTickSpacing(1);
		intervalSlider.setMaximum(20);
		intervalSlider.setMinimum(1);
		intervalSlider.setPaintLabels(true);
		intervalSlider.setPaintTicks(true);
		intervalSlider.setSnapToTicks(true);
		intervalSlider.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(200), UiScale.getInstance().scaleInt(45)));
		intervalSlider.addChangeListener(new IntervalChangeListener(this));

		radioGroup.add(linearRadio);
		linearRadio
				.setFont(linearRadio.getFont().deriveFont(
						linearRadio.getFont().getSize() - 2.0F));
		// Linear is the default, so slider changes pass mode 4 unless exponential is chosen.
		linearRadio.setSelected(true);
		linearRadio.setText(Messages.translate(PanelLabelDecoder.decode("")));
		linearRadio.setRolloverIcon(ThemeDefaults.tableFont16);
		linearRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);

		radioGroup.add(exponentialRadio);
		exponentialRadio.setFont(exponentialRadio.getFont().deriveFont(
				exponentialRadio.getFont().getSize() - 2.0F));
		exponentialRadio.setText(Messages.translate(PanelTextDecoder.decode("")));
		exponentialRadio.setRolloverIcon(ThemeDefaults.tableFont16);
		exponentialRadio.setRolloverSelectedIcon(ThemeDefaults.panelFont16);

		increaseButton.setIcon(owner.iconSet.increaseIcon);
		increaseButton.setBorder(null);
		increaseButton.setBorderPainted(false);
		increaseButton.setContentAreaFilled(false);
		increaseButton.setDefaultCapable(false);
		increaseButton.setDisabledIcon(owner.iconSet.increaseDisabledIcon);
		increaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
		increaseButton.setIconTextGap(0);
		increaseButton.setMargin(new Insets(0, 0, 0, 0));
		increaseButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(16), UiScale.getInstance().scaleInt(16)));
		increaseButton.addActionListener(new ExActionBridge(this));

		decreaseButton.setIcon(owner.iconSet.decreaseIcon);
		decreaseButton.setBorder(null);
		decreaseButton.setBorderPainted(false);
		decreaseButton.setContentAreaFilled(false);
		decreaseButton.setDefaultCapable(false);
		decreaseButton.setDisabledIcon(owner.iconSet.decreaseDisabledIcon);
		decreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
		decreaseButton.setIconTextGap(0);
		decreaseButton.setMargin(new Insets(0, 0, 0, 0));
		decreaseButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(16), UiScale.getInstance().scaleInt(16)));
		decreaseButton.addActionListener(new DecreaseActionListener(this));

		// getBundle throws MissingResourceException if the decoded bundle name cannot be found.
		ResourceBundle bundle = ResourceBundle.getBundle(PanelLabelDecoder.decode(""));

		resetButton.setText(bundle
				.getString(PanelTextDecoder.decode("")));
		// Reset shows a confirmation first (see onApply) rather than applying at once.
		resetButton.addActionListener(this::onApply);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, a flexible left gap of up to 47 leads to a column with the increase button
		// and slider above the value label. Beside it is a column holding the decrease button and
		// the two radios, with the reset button pushed to the trailing edge.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap(47, Short.MAX_VALUE)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		increaseButton,
																		GroupLayout.PREFERRED_SIZE,
																		40,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		intervalSlider,
																		GroupLayout.DEFAULT_SIZE,
																		335,
																		Short.MAX_VALUE))
												.addComponent(valueLabel))
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		decreaseButton,
																		GroupLayout.PREFERRED_SIZE,
																		40,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(18, 18,
																		18)
																.addComponent(
																		linearRadio)
																.addGap(18, 18,
																		18)
																.addComponent(
																		exponentialRadio)
																.addContainerGap(
																		-1,
																		Short.MAX_VALUE))
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGap(18, 18,
																		Short.MAX_VALUE)
																.addComponent(
																		resetButton)
																.addContainerGap()))));
		// Gives both radios the same width, and the vertical links below give them the same
		// height. The two step buttons are also linked to the same height.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
				exponentialRadio, linearRadio });

		// Vertically, the label sits above a centred row of decrease button, slider and increase
		// button. In parallel, the reset button sits above the radios, centred between flexible
		// gaps.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(valueLabel)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.CENTER)
												.addComponent(
														decreaseButton,
														GroupLayout.PREFERRED_SIZE,
														40,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(intervalSlider,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														increaseButton,
														GroupLayout.PREFERRED_SIZE,
														40,
														GroupLayout.PREFERRED_SIZE)))
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap(-1, Short.MAX_VALUE)
								.addComponent(resetButton)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(linearRadio)
												.addComponent(exponentialRadio))
								.addContainerGap(-1, Short.MAX_VALUE)));
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {
				exponentialRadio, linearRadio });
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {
				increaseButton, decreaseButton });
	}

	/**
	 * Must run after initComponents, because it takes its font from valueLabel.
	 */
	public JLabel createLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(valueLabel.getFont().deriveFont(
				UiScale.getInstance().getThreeQuarterSize()));
		return label;
	}

	/**
	 * The step is 5 with the menu shortcut key and 10 with Shift, and the shortcut key wins when
	 * both are held. JSlider clamps the result to 1 to 20, so 18 plus 10 becomes 20.
	 */
	final void increaseValue(ActionEvent event) {
		JSlider slider = intervalSlider;
		int incrementAmount = 1;
		if ((event.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			incrementAmount = 5;
		else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			incrementAmount = 10;
		slider.setValue(slider.getValue() + incrementAmount);
	}

	/**
	 * Confirming first calls prepareChange and then applies the current slider value. It always
	 * uses mode 4 and true as the last argument, whatever radio is selected or whatever reversed
	 * is. Any other dialog result does nothing.
	 */
	final void onApply(ActionEvent event) {
		int result = -1;
		// the first option confirms
		result = MessageDialogs.showOptionDialog(owner,
				Messages.translate(PanelLabelDecoder.decode("")),
				Messages.translate(PanelTextDecoder.decode("")),
				0,
				3,
				null,
				new String[] { Messages.translate("YES"),
						Messages.translate("") },
				Messages.translate(""));
		if (result == 0) {
			owner.prepareChange();
			owner.applyIntervalValue(intervalSlider.getValue(), 4, false, true);
			return;
		}
	}

	/**
	 * Same modifier rules as increaseValue, but the value moves down and clamps at 1, so 3 minus 5
	 * becomes 1.
	 */
	void decreaseValue(ActionEvent event) {
		JSlider slider = intervalSlider;
		int decrementAmount = 1;
		if ((event.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			decrementAmount = 5;
		else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			decrementAmount = 10;
		slider.setValue(slider.getValue() - decrementAmount);
	}

	/**
	 * Runs on every value change, including those made by the step buttons. It also shows the
	 * value as the slider tooltip. For example, value 7 with exponential selected and reversed
	 * true calls applyIntervalValue(7, 5, false, false).
	 */
	void onSliderChanged(final ChangeEvent event) {
		JSlider slider = (JSlider) event.getSource();
		int sliderValue = slider.getValue();
		slider.setToolTipText(String.valueOf(sliderValue));
		int mode = 4;
		if (exponentialRadio.isSelected()) {
			mode = 5;
		}
		owner.applyIntervalValue(sliderValue, mode, false, !reversed);
	}

	public IntervalSettingsPanel(MainWindow owner, boolean overwrite,
			boolean reversed) {
		this.owner = owner;
		this.enabled = overwrite;
		this.reversed = reversed;
		initComponents();

		// The label table exists at this point because the tick spacing was set before labels were
		// turned on. Every position from 1 to 20 first gets a blank label, so only 1, 5, 10, 15
		// and 20 show text.
		@SuppressWarnings("unchecked")
		Dictionary<Integer, Component> dictionary = intervalSlider
				.getLabelTable();
		for (int i = 1; i <= intervalSlider.getMaximum(); i++) {
			dictionary.put(i, createLabel(""));
		}
		dictionary.put(1, createLabel(PanelLabelDecoder.decode("")));
		dictionary.put(5, createLabel(PanelTextDecoder.decode("")));
		dictionary.put(10, createLabel(PanelLabelDecoder.decode("")));
		dictionary.put(15, createLabel(PanelTextDecoder.decode("")));
		dictionary.put(20, createLabel(PanelLabelDecoder.decode("")));
		intervalSlider.setLabelTable(dictionary);

		// Without reversed, the radios are hidden, so linear stays selected and slider changes
		// always use mode 4.
		exponentialRadio.setVisible(reversed);
		linearRadio.setVisible(reversed);
		// Reset appears only when not reversed and the owner has a non-null, non-empty photo
		// collection.
		resetButton.setVisible(!reversed
				&& owner.getPhotos() != null
				&& !owner.getPhotos().isEmpty());
	}

	@Override
	public void refresh() {
	}

	public JSlider getSlider() {
		return intervalSlider;
	}

	/**
	 * Recomputes the reset button visibility with the same rule the constructor uses, so it
	 * follows later changes to the photo collection.
	 */
	@Override
	public void updateState() {
		resetButton.setVisible(!reversed
				&& owner.getPhotos() != null
				&& !owner.getPhotos().isEmpty());
	}
}
