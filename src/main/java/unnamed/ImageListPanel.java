/*
 * Shows a list of files in a dialog and lets the user select one, open it through the
 * TimelapseController, remove it from the list, or close the dialog. The list model is filled from
 * the given array before the layout is built, because buildLayout binds the list to it. Selection
 * changes and removals both end in updateButtons, which keeps the remove and open buttons enabled
 * only while a row is selected. onCancel and onClose cast the top-level ancestor to JDialog, so
 * the panel must sit inside a JDialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;

import solvazo.Messages;
import solvazo.TimelapseController;

public class ImageListPanel extends JPanel {

    private JPanel buttonPanel;


    /*
     * Layout
     */
    private void buildLayout() {
        // All components are created before any is configured. model must already be assigned here
        // because the list is bound to it below.
        scrollPane = new JScrollPane();
        list = new JList();
        openButton = new JButton();
        cancelButton = new JButton();
        removeButton = new JButton();
        buttonPanel = new JPanel();
        hintLabel = new JLabel();
        titleLabel = new JLabel();
        setMinimumSize(new Dimension(500, 400));
        list.setModel(model);
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedIndex identifies the only
        // chosen row.
        list.setSelectionMode(0);
        list.addListSelectionListener(new FileListSelectionListener(this));
        scrollPane.setViewportView(list);
        openButton.setText(Messages.translate(TaskPool.decode("")));
        // Open and remove start disabled until updateButtons sees a selection.
        openButton.setEnabled(false);
        openButton.addActionListener(new OpenButtonListener(this));
        cancelButton.setText(Messages.translate(StringDecoder2.decode("")));
        cancelButton.addActionListener(new CancelButtonListener(this));
        removeButton.setText(Messages.translate(TaskPool.decode("")));
        removeButton.setEnabled(false);
        removeButton.addActionListener(new RemoveButtonListener(this));
        hintLabel.setText(Messages.translate(StringDecoder2.decode("")));
        titleLabel.setText(Messages.translate(TaskPool.decode("")));
        GroupLayout gl_buttonPanel = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(gl_buttonPanel);
        // buttonPanel holds only the two labels, and the vertical group places the hint above the
        // title.
        gl_buttonPanel.setHorizontalGroup(gl_buttonPanel.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(titleLabel).addComponent(hintLabel));
        gl_buttonPanel.setVerticalGroup(gl_buttonPanel.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                gl_buttonPanel.createSequentialGroup().addContainerGap().addComponent(hintLabel, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(titleLabel, -2, -1, -2).addContainerGap(-1, 32767)));
        GroupLayout gl_thisPane = new GroupLayout(this);
        setLayout(gl_thisPane);
        // The list and the label panel stretch with the panel; the list's preferred width is 562
        // and its maximum is 32767. In the button row, remove stays at the left, and open and
        // cancel sit at the right with an 18-pixel gap between them. The size arguments -1 and -2
        // are GroupLayout.DEFAULT_SIZE and PREFERRED_SIZE.
        gl_thisPane.setHorizontalGroup(gl_thisPane.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                gl_thisPane.createSequentialGroup().addGap(0, 0, 0)
                        .addGroup(
                                gl_thisPane.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(scrollPane, GroupLayout.Alignment.LEADING, -1, 562, 32767)
                                        .addComponent(buttonPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                                        .addGroup(
                                                gl_thisPane
                                                        .createSequentialGroup()
                                                        .addComponent(removeButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 186, 32767)
                                                        .addComponent(openButton).addGap(18, 18, 18).addComponent(cancelButton)))
                        .addGap(0, 0, 0)));
        // Axis 0 is SwingConstants.HORIZONTAL, so open and cancel always get the same width.
        gl_thisPane.linkSize(0, new Component[] { cancelButton, openButton });
        // Vertically, the labels come first, then the list, which absorbs extra height with a
        // preferred height of 304, then the three buttons aligned on their text baseline.
        gl_thisPane.setVerticalGroup(gl_thisPane.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                gl_thisPane.createSequentialGroup().addComponent(buttonPanel, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollPane, -1, 304, 32767)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                                gl_thisPane.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton)
                                        .addComponent(openButton).addComponent(removeButton))));
    }

    final void onSelectionChanged(ListSelectionEvent evt) {
        updateButtons();
    }

    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JList list;
    private javax.swing.JButton cancelButton;
    public FileListModel model;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton openButton;
    public TimelapseController owner;


    /**
     * Hides, then disposes, the enclosing window. The cast requires that window to be a JDialog.
     */
    final void onCancel(ActionEvent evt) {
        getTopLevelAncestor().setVisible(false);
        ((JDialog) getTopLevelAncestor()).dispose();
    }

    /**
     * Nothing happens when no valid row is selected, because getSelectedFile returns null then.
     */
    final void onOpen(ActionEvent evt) {
        File selected = getSelectedFile();
        if (selected != null) owner.confirmAndRun(selected);
    }

    /**
     * Works like onCancel but clears the selection first, so a later getSelectedFile on this panel
     * returns null.
     */
    final void onClose(java.awt.event.ActionEvent evt) {
        list.clearSelection();
        getTopLevelAncestor().setVisible(false);
        ((JDialog) getTopLevelAncestor()).dispose();
    }

    /**
     * The bounds check returns null for no selection (-1) and for an index at or beyond the model
     * size.
     */
    public File getSelectedFile() {
        int pos = list.getSelectedIndex();
        if (pos < 0 || pos >= model.getSize()) return null;
        return model.getFileAt(pos);
    }

    /**
     * Expects a selected row: with no selection, pos is -1 and goes to removeAt unchanged. When
     * the last row is removed, the selection moves to the new last row. For example, removing
     * index 4 of 5 selects index 3, while removing the only row (pos 0) leaves nothing selected.
     */
    public void removeSelected() {
        final int pos = list.getSelectedIndex();
        model.removeAt(pos);
        if (pos >= list.getModel().getSize()) {
            if (pos > 0) {
                list.setSelectedIndex(list.getModel().getSize() - 1);
            }
        }
        list.invalidate();
        list.repaint();
        // Re-evaluates the buttons against the selection that remains after removal.
        updateButtons();
    }

    /** Creates new form ImageListPanel */
    public ImageListPanel(File[] list, final TimelapseController owner) {
        // owner and model are set before buildLayout reads model. Each file is appended at the
        // current end, so the list order matches the array order.
        this.owner = owner;
        model = new FileListModel();
        for (int i = 0; i < list.length; i++) {
            model.insertAt(model.getSize(), list[i]);
        }
        buildLayout();
    }

    /**
     * Both buttons follow one rule: they are enabled only when a row is selected and the model
     * holds at least one entry.
     */
    public void updateButtons() {
        if (list.getSelectedIndex() < 0 || list.getModel().getSize() <= 0) {
            removeButton.setEnabled(false);
            openButton.setEnabled(false);
        }
        // otherwise there are files available - enable buttons
        else {
            removeButton.setEnabled(true);
            openButton.setEnabled(true);
        }
    }
}
