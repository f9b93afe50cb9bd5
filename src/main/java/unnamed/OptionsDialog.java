/*
 * Builds a dialog with two check boxes and apply and close buttons, laid out by GroupLayout in a
 * single row at the bottom, with translated labels and theme rollover icons on the check boxes.
 * The constructor runs initComponents, which creates, configures, lays out and packs the
 * components, and then puts an empty border of MainWindow.BORDER_WIDTH on every side of the
 * content pane. closeDialog hides the window and then disposes it.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import com.drew.metadata.CON;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;

public class OptionsDialog extends JDialog {

    private JCheckBox rightCheckBox;
    private JButton applyButton;
    private JCheckBox leftCheckBox;
    private JButton closeButton;

    private void initComponents() {
        this.applyButton = new JButton();
        this.closeButton = new JButton();
        this.leftCheckBox = new JCheckBox();
        this.rightCheckBox = new JCheckBox();

        // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing from the title bar releases the window
        // instead of only hiding it.
        this.setDefaultCloseOperation(2);

        this.applyButton.setText(Messages.translate(DebugStringsD.get("")));
        this.applyButton.setToolTipText(Messages.translate(CON.K("")));
        // The apply button starts out disabled.
        this.applyButton.setEnabled(false);
        this.applyButton.addActionListener(new ApplyListener(this));

        this.closeButton.setText(Messages.translate(DebugStringsD.get("")));
        this.closeButton.addActionListener(new ForwardingActionListener2(this));

        this.leftCheckBox.setText(Messages.translate(CON.K("")));
        this.leftCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        this.leftCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

        this.rightCheckBox.setText(Messages.translate(DebugStringsD.get("")));
        this.rightCheckBox.setRolloverIcon(ThemeDefaults.menuFont16);
        this.rightCheckBox.setRolloverSelectedIcon(ThemeDefaults.tooltipFont16);

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally: rightCheckBox, a fixed 134-pixel gap, leftCheckBox, then a gap that can
        // grow up to 32767 (Short.MAX_VALUE) and pushes both buttons to the trailing edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.rightCheckBox)
                        .addGap(134, 134, 134)
                        .addComponent(this.leftCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                        .addComponent(this.applyButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(this.closeButton)
                        .addContainerGap()));
        // Vertically the top gap prefers 262 pixels and can grow without limit, so the
        // baseline-aligned row of all four components stays at the bottom as the dialog grows.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(262, 32767)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.closeButton)
                                .addComponent(this.applyButton)
                                .addComponent(this.rightCheckBox)
                                .addComponent(this.leftCheckBox))
                        .addContainerGap()));

        // Sizes the dialog to the layout's preferred size at this point, before the constructor
        // adds the border.
        this.pack();
    }

    final void closeDialog(ActionEvent event) {
        // Hiding before disposing takes the dialog off screen first; dispose then frees its native
        // resources.
        this.setVisible(false);
        this.dispose();
    }

    final void onApply(ActionEvent event) {
    }

    public OptionsDialog(Frame owner, boolean modal) {
        super(owner, modal);
        // The components must exist before the border is set; the cast that follows depends on the
        // content pane being a JPanel, as JDialog's default root pane provides, and the border is
        // added after pack, so the packed size does not include it.
        this.initComponents();

        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(
                MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
    }

}
