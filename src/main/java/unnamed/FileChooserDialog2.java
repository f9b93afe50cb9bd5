/*
 * Shows a BeanModel file chooser above Cancel and OK buttons and records the outcome in result: -1
 * at first and after Cancel, 0 after OK. Callers read getResult and getSelectedFile or
 * getSelectedFiles once the dialog closes. The constructor builds the GroupLayout form, then puts
 * the chooser into chooserPanel under a BorderLayout, then sets the size and title. It also queues
 * WaitCursorSetter and CursorResetTask on the event thread.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import solvazo.MainWindow;
import solvazo.UiScale;

public class FileChooserDialog2 extends JDialog {

  private JButton cancelButton;

  public BeanModel chooser = null;

  private JPanel chooserPanel;

  private JButton okButton;

  public MainWindow mainWindow = null;

  public FileChooserDialog2(String title, Window owner, File selectedFile) {
    super(owner);

    // Stays -1 unless onApprove runs, so closing the dialog any other way reports no approval.
    result = -1;

    // The task is queued with invokeLater and runs only after the constructor returns on the event
    // thread.
    initWindow();

    initComponents();

    JPanel _contentPanel = (JPanel) getContentPane();
    _contentPanel.setBorder(
        BorderFactory.createEmptyBorder(
            MainWindow.BORDER_WIDTH,
            MainWindow.BORDER_WIDTH,
            MainWindow.BORDER_WIDTH,
            MainWindow.BORDER_WIDTH));

    // Overrides the size that pack() gave in initComponents.
    setSize(
        new Dimension(
            UiScale.getInstance().scaleDimension(800, 0.65f),
            UiScale.getInstance().scaleDimension(700, 0.45f)));
    setTitle(title);

    // Created after initComponents because it is added to chooserPanel, which exists only from
    // then on.
    chooser = new BeanModel(selectedFile);

    // Add the chooser
    chooserPanel.setLayout(new BorderLayout(0, 0));
    // Leaves a scaled gap above the chooser only; the other sides stay zero.
    chooserPanel.setBorder(
        BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(8), 0, 0, 0));
    chooserPanel.add(chooser, Offspring.text(""));

    // invokeLater runs tasks in posting order, so CursorResetTask runs after the WaitCursorSetter
    // queued by initWindow.
    scheduleDisplay();

    this.addWindowStateListener(new WindowCloseHandler(this));
  }

  public void initWindow() {
    SwingUtilities.invokeLater(new WaitCursorSetter(this));
  }

  /** This method is called from within the constructor to initialize the form. */
  private void initComponents() {

    chooserPanel = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    // ======== chooserPanel ========
    {
      // The fixed 602 by 352 gaps only size the empty panel for pack(); the constructor later
      // replaces this layout with a BorderLayout.
      GroupLayout chooserPanelLayout = new GroupLayout(chooserPanel);
      chooserPanel.setLayout(chooserPanelLayout);
      chooserPanelLayout.setHorizontalGroup(
        chooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGap(0, 602, Short.MAX_VALUE)
      );
      chooserPanelLayout.setVerticalGroup(
        chooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGap(0, 352, Short.MAX_VALUE)
      );
    }

    // ---- okButton ----
    okButton.setText(FileUtils.decodeText((Object) ""));
    okButton.addActionListener(new ActionDelegate8(this));

    // ---- cancelButton ----
    cancelButton.setText(Offspring.text(""));
    cancelButton.addActionListener(new CancelButtonListener(this));

    GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
    getContentPane().setLayout(contentPaneLayout);
    // Cancel sits before OK at the trailing edge, below a chooser panel that stretches
    // horizontally.
    contentPaneLayout.setHorizontalGroup(
      contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(contentPaneLayout.createSequentialGroup()
          .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(chooserPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
              .addComponent(cancelButton)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(okButton)))
          .addContainerGap())
    );
    // The panel takes the extra height, with an 18-pixel gap above the baseline-aligned button
    // row.
    contentPaneLayout.setVerticalGroup(
      contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
          .addComponent(chooserPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addGap(18, 18, 18)
          .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(okButton)
            .addComponent(cancelButton))
          .addContainerGap())
    );
    pack();
  }

  /** Method to confirm selection. */
  public void resetChooser() {
    // Guarded because chooser is a public field that callers can set to null.
    if (chooser != null) {
      chooser.confirmSelection();
    }
  }

  /**
   * Gets the result.
   *
   * @return the result
   */
  public int getResult() {
    return result;
  }

  /**
   * Gets selected file(s).
   *
   * @return the selected file
   */
  public File getSelectedFile() {
    return chooser.getSelectedFile();
  }

  public File[] getSelectedFiles() {
    return chooser.getSelectedFiles();
  }

  /** Schedule a display event. */
  public void scheduleDisplay() {
    SwingUtilities.invokeLater(new CursorResetTask(this));
  }

  /**
   * Hides and disposes before resetting result, so a caller reading result after the dialog closes
   * sees -1.
   */
  final void onCancel(ActionEvent actionEvent) {
    setVisible(false);
    dispose();
    result = -1;
  }

  final void onApprove(ActionEvent actionEvent) {
    chooser.getSelectedFile();

    // result is set before the dialog is hidden, so code resuming after it closes already sees 0.
    result = 0;

    setVisible(false);
    dispose();
  }

  public int result;
}
