/*
 * Asks the user for a number inside a JDialog and reports which button closed it. The option
 * buttons read the field and show an error when the text does not parse or equals zero. Otherwise
 * they store their result code and hide the dialog, while cancel stores -1. The caller shows the
 * dialog, then reads getResult once it is hidden, and getValue gives the typed number. The buttons
 * reach the handlers through small listener classes that hold this panel.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import solvazo.Messages;
import solvazo.UiScale;

public class ValuePromptPanel extends JPanel implements ActionReceiver, ActionPanel {

	public static final int RESULT_ONE = 1;
	public static final int RESULT_THREE = 3;
	public static final int RESULT_FOUR = 4;
	public static final int RESULT_TWO = 2;
	/**
	 * -1 means no option was accepted, both before any click and after cancel.
	 */
	public int result = -1;

	public JDialog dialog;

	public int getResult() {
		return result;
	}

	/**
	 * initComponents runs while dialog is still null; the listeners only use it when clicked,
	 * after this constructor returns.
	 */
	public ValuePromptPanel(JDialog dialog) {
		initComponents();
		this.dialog = dialog;
	}

	public void showError() {
		MessageDialogs.showMessage(this,
				Messages.translate(ApiVisitor.decodeObject("")),
				Messages.translate(HeaderKeys.decode("")), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Any parse failure, including empty or null text, gives null. Double.parseDouble trims
	 * spaces, so " 2.5 " gives 2.5, and it also accepts "NaN".
	 */
	public Double getValue() {
		String valueText = valueField.getText();
		Double value = null;
		try {
			value = Double.parseDouble(valueText);
		} catch (Exception e) {
			return null;
		}
		return value;
	}

	final void onFirstOption(ActionEvent evt) {
		Double value = getValue();
		// value == 0 unboxes, so 0.0 and -0.0 are both refused, while NaN is not equal to zero and
		// is accepted.
		if (value == null || value == 0) {
			showError();
		}
		else {
			result = RESULT_ONE;
			// Hiding the dialog ends the prompt; result is set first so the caller sees it once
			// the dialog is gone.
			dialog.setVisible(false);
		}
	}

	final void onSecondOption(ActionEvent evt) {
		Double value = getValue();
		if (value == null || value == 0) {
			showError();
		}
		else {
			result = RESULT_TWO;
			dialog.setVisible(false);
		}
	}

	/**
	 * Needs no valid number, so the user can always leave the dialog.
	 */
	final void onCancel(ActionEvent evt) {
		result = -1;
		dialog.setVisible(false);
	}

	final void onThirdOption(ActionEvent evt) {
		Double value = getValue();
		if (value == null || value == 0) {
			showError();
		}
		else {
			result = RESULT_THREE;
			dialog.setVisible(false);
		}
	}

	final void onFourthOption(ActionEvent evt) {
		Double value = getValue();
		if (value == null || value == 0) {
			showError();
		}
		else {
			result = RESULT_FOUR;
			dialog.setVisible(false);
		}
	}

	final void onEnter(ActionEvent evt) {
	}

	// the OK button, through an ActionForwarder
	@Override
	public void handleAction(ActionEvent evt) {
		onFirstOption(evt);
	}

	// the fourth button, through an ActionForwarder4
	@Override
	public void onAction(ActionEvent evt) {
		onFourthOption(evt);
	}

	private void initComponents() {
		valueField = new JTextField();
		valueLabel = new JLabel();
		buttonPanel = new JPanel();
		option2Button = new JButton();
		okButton = new JButton();
		option1Button = new JButton();
		option3Button = new JButton();
		option4Button = new JButton();

		// The 390 by 100 base size is scaled by UiScale.
		setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(390),
				UiScale.getInstance().scaleInt(100)));
		// Pressing Enter in the field goes to PromptEnterListener.
		valueField.addActionListener(new PromptEnterListener(this));

		valueLabel.setText(ApiVisitor.decodeObject(""));

		// A one-row grid of four cells with 10-pixel gaps.
		buttonPanel.setLayout(new GridLayout(1, 4, 10, 10));

		option2Button.setText(Messages.translate(HeaderKeys.decode("")));
		option2Button.addActionListener(new ActionRelay(this));

		okButton.setText(ApiVisitor.decodeObject(""));
		okButton.addActionListener(new ActionForwarder(this));

		option1Button.setText(HeaderKeys.decode(""));
		option1Button.addActionListener(new ActionForwarder19(this));

		option3Button.setText(ApiVisitor.decodeObject(""));
		option3Button.addActionListener(new ActionDelegate5(this));

		option4Button.setText(HeaderKeys.decode(""));
		option4Button.addActionListener(new ActionForwarder4(this));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally: label and field in one row, the four buttons with 10-pixel gaps in the
		// next, the grid panel at full width, and option2Button at the trailing edge.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
								.addComponent(option2Button, GroupLayout.Alignment.TRAILING)
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(layout.createSequentialGroup()
														.addComponent(valueLabel)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(valueField, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE))
												.addGroup(layout.createSequentialGroup()
														.addComponent(okButton, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
														.addGap(10, 10, 10)
														.addComponent(option1Button, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
														.addGap(10, 10, 10)
														.addComponent(option3Button, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
														.addGap(10, 10, 10)
														.addComponent(option4Button, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
										.addGap(97, 97, 97)))
						.addGap(0, 0, 0)));
		// Vertically: the label row, an 18-pixel gap, the button row, a stretchable gap, the grid
		// panel, then option2Button at the bottom.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(valueLabel)
								.addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(okButton)
								.addComponent(option1Button)
								.addComponent(option3Button)
								.addComponent(option4Button))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
						.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 32, Short.MAX_VALUE)
						.addComponent(option2Button)
						.addContainerGap()));

		// Gives the four buttons in the row the same height.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {okButton, option4Button, option3Button, option1Button});
	}

	private JPanel buttonPanel;
	private JButton okButton;
	private JButton option1Button;
	private JButton option2Button;
	private JButton option3Button;
	private JButton option4Button;
	private JTextField valueField;
	private JLabel valueLabel;
}
