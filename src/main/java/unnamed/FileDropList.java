/*
 * List of display strings on a dark background, backed by its own DefaultListModel, with a
 * transfer handler, cell renderer, selection listener and mouse listener attached. It also holds a
 * File that is kept apart from the shown text. All five DropTargetListener methods do nothing.
 */
package unnamed;

import java.awt.Color;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;

import solvazo.UiScale;

public class FileDropList
        extends JList
        implements DropTargetListener {

    /**
     * The same model is set on the list, so changes made through it show at once.
     */
    public DefaultListModel model;
    public File file = null;

    public FileDropList() {
        super();
        model = new DefaultListModel();
        this.setModel(model);
        this.setDragEnabled(true);
        this.setTransferHandler(new TransferHelper(this));
        this.setFont(this.getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()));
        this.setBackground(new Color(80, 80, 80));
        this.setOpaque(true);
        this.setForeground(new Color(150, 150, 150));
        this.setBorder(BorderFactory.createLineBorder(new Color(60, 60, 60), 1));
        StyledListCellRenderer r = new StyledListCellRenderer(this);
        this.setCellRenderer(r);
        this.addListSelectionListener(new ClearSelectionListener(this));
        this.addMouseListener(new FileListMouseListener(this));
    }

    /**
     * Puts the label at index 0 and stores the file; the label and the file are not linked in any
     * other way.
     */
    public FileDropList(String l, File file) {
        this();
        model.add(0, l);
        this.file = file;
    }

    /**
     * Replaces every entry with the single label; the file field is left unchanged.
     */
    public void setSingleItem(String l) {
        model.removeAllElements();
        model.addElement(l);
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }
}
