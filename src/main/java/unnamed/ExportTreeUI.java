/*
 * Swing file-chooser UI that shows directories as a tree instead of a file list. The tree uses a
 * FileTreeModel inside a scroll pane, with a footer toggle button and a right-click popup menu.
 * installComponents builds the tree and its helpers. Selection changes flow through
 * updateSelection into the chooser's selected files. resolveDirectory and buildTreePath walk a
 * File up to its roots and then back down the loaded tree nodes, so the matching node can be
 * expanded, selected and scrolled to. Child nodes are loaded by a static TreeEventDispatcher that
 * loadChildren starts when needed, and busy is cleared while a path is resolved and set again in a
 * finally block that queues reloadTree.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import solvazo.UiScale;
import solvazo.settings.LRTSettings;

public class ExportTreeUI extends BasicFileChooserUI implements ChooserListener {
	/**
	 * Picks a node color by priority. Invalid comes first. Next are paths starting with the
	 * decoded prefix, darker at depth 0. Then come depth 0, type 9, flag 1, and types 1 to 7
	 * except 6, with light grey for everything else. For example, a valid node at depth 2 outside
	 * the prefix with type 6 and flag 0 falls through every test and gets (220,220,220).
	 */
	public Color colorFor(int depth, String path, boolean valid, int flag, int type) {
		if(!valid) {
			return new Color(200, 140, 140);
		} else if(path.startsWith(Strings2.decode(""))) {
			if(depth == 0) {
				return new Color(120, 130, 160);
			} else {
				return new Color(150, 170, 210);
			}
		} else {
			if(depth == 0) {
				return new Color(170, 170, 170);
			} else {
				if(type == 9) {
					return new Color(150, 150, 150);
				} else {
					if(flag == 1) {
						return new Color(150, 210, 170);
					} else {
						if(type > 0 && type < 8 && type != 6) {
							return new Color(250, 230, 180);
						} else {
							return new Color(220, 220, 220);
						}
					}
				}
			}
		}
	}
	/**
	 * BasicFileChooserUI installs components before listeners, so tree already exists here and can
	 * take the selection listener that feeds updateSelection.
	 */
	@Override
	public void installListeners(JFileChooser fc) {
		super.installListeners(fc);
		tree.addTreeSelectionListener(new SelectionListener2(this));
	}
	private void resetChooser(JFileChooser chooser) {
		
	}
	public ClickAwareTree getTree() {
		return tree;
	}
	/**
	 * getClosestPathForLocation returns the last row even for points below every row. A y past
	 * that row's bottom edge is therefore empty space and yields null.
	 */
	public File fileAt(int x, int y) {
		TreePath tp = tree.getClosestPathForLocation(x, y);
		ExportTreeNode atn = (ExportTreeNode) tp.getLastPathComponent();
		Rectangle r = tree.getRowBounds(tree.getRowForPath(tp));
		if(y > r.y + r.height) {
			return null;
		}
		return atn.getFile();
	}
	/**
	 * Acts on whichever button detailsButton holds, which is the footer toggle only after
	 * installComponents has run.
	 */
	public void setEnabledState(boolean state) {
		tree.setEnabled(state);
		detailsButton.setEnabled(state);
	}
	public void installRenderer() {
		tree.setCellRenderer(
			new FileTreeCellRenderer(this));
	}
	/**
	 * A fresh model collapses every row, so the expansion state and viewport position are captured
	 * before setModel and restored after it.
	 */
	public void refreshModel(File f) {
		String treeState = TreeState.getState(tree, 0);
		Point p = scrollPane.getViewport().getViewPosition();
		tree.setModel(new FileTreeModel(this, chooser.getFileSystemView()));
		TreeState.setState(tree, 0, treeState);
		scrollPane.getViewport().setViewPosition(p);
		// With a file given, the tree is expanded to and selects its directory, and then the
		// chooser's selection is set to the file itself.
		if(f != null) {
			resolveDirectory(f, (f != null), false);
			chooser.setSelectedFile(f);
		}
	}
	public File getSelectedFile() {
		return selectedFile;
	}
	
	/**
	 * Set by handleMouse when the popup opens and by setSelectedFile. It is kept apart from the
	 * chooser's own selection.
	 */
	private File selectedFile = null;
	public void setSelectedFile(File f) {
		selectedFile = f;
	}
	/**
	 * Queued on the event thread, so it runs after the current event finishes.
	 */
	public void repaintLater() {
		SwingUtilities.invokeLater(new WaitCursorTask(this));
	}
	@Override
	public void installComponents(JFileChooser fc) {
		// The chooser must be a BeanModel; any other JFileChooser fails this cast.
		chooser = (BeanModel) fc;
		fc.setLayout(new BorderLayout(0, 5));
		// Only directories can be chosen, which matches the tree showing folders.
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		Component accessory = fc.getAccessory();
		if(accessory != null) {
			fc.add(Strings2.decode(""), fc.getAccessory());
		}
		// The tree and scroll pane exist only from here on, so every method that uses tree or
		// scrollPane needs installComponents to have run first.
		tree = new TreeToolTipHandler(this);
		tree.addTreeExpansionListener(new ExpansionListener(this));
		tree.setModel(new FileTreeModel(this, fc.getFileSystemView()));
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new FileTreeCellRenderer(this));
		tree.setToolTipText(LabelStrings.xorDecode(""));
		tree.setUI(new NoKeyTreeUI(this));

		fc.add(Strings2.decode(""), scrollPane = new JScrollPane(tree));
		this.popupMenu.setOpaque(true);
		this.popupMenu.setLightWeightPopupEnabled(true);
		scrollPane.setBorder(
			BorderFactory.createEmptyBorder(
				UiScale.getInstance().scaleBy(5, 0.5f),
				UiScale.getInstance().scaleBy(5, 0.5f),
				UiScale.getInstance().scaleBy(5, 0.5f),
				UiScale.getInstance().scaleBy(5, 0.5f)
			));
		// Replaces the DarkButton the field started with; enable-state and icon changes apply to
		// this toggle.
		detailsButton = new ToggleButton();
		detailsButton.setText(null);

		detailsButton.setIcon(largeIcon);
		detailsButton.setDisabledIcon(disabledLargeIcon);
		detailsButton.addActionListener(new RefreshListener(this));

		JPanel footer = new JPanel();
		footer.setLayout(new BoxLayout(footer, BoxLayout.X_AXIS));
		footer.add(Box.createHorizontalGlue());
		footer.add(detailsButton);
		fc.add(footer, LabelStrings.xorDecode(""));
		
		resetChooser(fc);
	}

	private final JPopupMenu popupMenu = new JPopupMenu();

	ClickAwareTree tree;
	BeanModel chooser;
	/**
	 * False while resolveDirectory or getNodeFor builds a path and true again afterwards; it
	 * starts as false before any call.
	 */
	boolean busy;
	public DarkButton detailsButton = new DarkButton();
	
	private JTextComponent fieldEditor;
	private JScrollPane scrollPane;
	
	
	
	/**
	 * Icons drawn by FontSpec from a glyph and a size argument: 13 for most, 12 for the small and
	 * step icons, 20 for the footer button.
	 */
	ImageIcon folderIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon fileIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon homeIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon upIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon desktopIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon deleteIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon newFolderIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon renameIcon =
			new FontSpec(Strings2.decode(""), 13);
	ImageIcon detailsIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon trashIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon copyIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon smallRefreshIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon refreshIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon listIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon smallFileIcon =
		new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon smallUpIcon =
		new FontSpec(Strings2.decode(""), 12);
	ImageIcon smallFolderIcon =
		new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon smallDeleteIcon =
		new FontSpec(Strings2.decode(""), 12);
	ImageIcon smallHomeIcon =
		new FontSpec(LabelStrings.xorDecode(""), 12);
	// the icons of the folder renderer: marked, root, drive and special folders, and each workflow step done or not
	ImageIcon markedIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon rootIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon driveIcon =
		new FontSpec(LabelStrings.xorDecode(""), 13);
	ImageIcon specialFolderIcon =
		new FontSpec(Strings2.decode(""), 13);
	ImageIcon step1OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step1OnIcon = new FontSpec(Strings2.decode(""), 12);
	ImageIcon step2OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step2OnIcon = new FontSpec(Strings2.decode(""), 12);
	ImageIcon step3OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step3OnIcon = new FontSpec(Strings2.decode(""), 12);
	ImageIcon step4OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step4OnIcon = new FontSpec(Strings2.decode(""), 12);
	ImageIcon step5OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step5OnIcon = new FontSpec(Strings2.decode(""), 12);
	ImageIcon step6OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step6OnIcon = new FontSpec(Strings2.decode(""), 12);
	ImageIcon step7OffIcon = new FontSpec(LabelStrings.xorDecode(""), 12);
	ImageIcon step7OnIcon = new FontSpec(Strings2.decode(""), 12);
	private ImageIcon largeIcon =
		new FontSpec(Strings2.decode(""), 20);
	private ImageIcon disabledLargeIcon =
		new FontSpec(LabelStrings.xorDecode(""), 20);
	
	/**
	 * One FileView is shared and returned for any chooser passed to getFileView.
	 */
	private final FileView fileView = new FileViewImpl(this);
	private final Action approveAction = new unnamed.ApproveSelectionAction(this);
	/**
	 * Static, so every ExportTreeUI shares one loader thread; loadChildren replaces it once its
	 * thread has ended.
	 */
	private static TreeEventDispatcher loader;
	/**
	 * Switches between one selected row and any set of rows; updateSelection passes every selected
	 * row on to the chooser.
	 */
	public void setMultiSelection(boolean f) {
		if(f) {
			tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		} else {
			tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
	}
	public DarkButton getDetailsButton() {
		return detailsButton;
	}
	/**
	 * Synchronized so two callers cannot both find the loader dead and start two threads. Nodes
	 * whose canExpand is false are never queued.
	 */
	synchronized void loadChildren(ExportTreeNode exportTreeNode,
		JTree jTree) {
		if(loader == null ||
			!loader.isAlive()) {
			loader = new TreeEventDispatcher(this, chooser);
			loader.start();
		}
		if(exportTreeNode.canExpand()) {
			loader.enqueue(exportTreeNode, jTree);
		}
	}
	@Override
	public void installStrings(JFileChooser chooser2) {
		super.installStrings(chooser2);
	}

	/**
	 * Presses outside any row are ignored. A popup trigger shows the menu and records the row's
	 * file in selectedFile without changing the tree selection.
	 */
	public void handleMouse(MouseEvent e) {
		int row = tree.getRowForLocation(e.getX(), e.getY());
		if(row == -1) {
			return;
		}
		if (e.isPopupTrigger()) {
			popupMenu.show((JComponent)e.getSource(), e.getX(), e.getY());
			TreePath path =
				tree.getClosestPathForLocation(e.getX(), e.getY());
			selectedFile = ((ExportTreeNode) path.getLastPathComponent()).getFile();
		}
	}
	/**
	 * Hands the chooser the files of all selected nodes in the order of the selection paths. An
	 * empty selection clears the chooser, and a path ending in anything other than an
	 * ExportTreeNode returns without changing it.
	 */
	final void updateSelection() {
		TreePath[] path = tree.getSelectionPaths();
		if(path == null || path.length == 0) {
			chooser.setSelectedFile(null);
			return;
		}
		List<File> paths = new ArrayList<File>();
		for(int i = 0, len = path.length; i < len; i++) {
			File f = null;
			//if the last component is not an ExportTreeNode
			//return immediately
			if(!(path[i].getLastPathComponent() instanceof ExportTreeNode)) {
				return;
			}
			f = ((ExportTreeNode) path[i].getLastPathComponent()).getFile();
			paths.add(f);
		}
		chooser.setSelectedFiles(paths.toArray(new File[] {}));
	}
	@Override
	public FileView getFileView(JFileChooser chooser2) {
		return fileView;
	}
	/**
	 * Walks up from file to the nearest existing directory and falls back to a system property
	 * path when none is found or a check throws. It then canonicalizes that directory, expands its
	 * node, optionally selects it and scrolls to it. The returned value is the directory it
	 * settled on, not the canonical form.
	 */
	final File resolveDirectory(File file,
		boolean selectPath, boolean collapseChildren) {
		repaintLater();
		try {
			while(!(file.isDirectory() &&
				file.exists()) && file != null) {
				file = file.getParentFile();
			}
		} catch (Exception e1) {
			file = null;
		}
		if(file == null) {
			file = new File(System.getProperty(Strings2.decode("")));
		}
		File canonicalDir = null;
		try {
			canonicalDir = file.getCanonicalFile();
		} catch (Exception e) {
			file = new File(System.getProperty(LabelStrings.xorDecode("")));
		}
		// Cleared for the length of the path build; the finally block sets it back even if
		// building throws.
		busy = false;
		
		try {
			TreePath exportTreePath = buildTreePath(canonicalDir);
			if(exportTreePath.getLastPathComponent() instanceof ExportTreeNode) {
				if(collapseChildren) {
					((ExportTreeNode) exportTreePath.getLastPathComponent()).reload();
				} 
			}
			tree.expandPath(exportTreePath);
			
			if(selectPath) {
				tree.setSelectionPath(exportTreePath);
			}
			tree.scrollPathToVisible(exportTreePath);
			// scrollPathToVisible can shift the view sideways, so the horizontal bar is put back
			// at the left edge.
			scrollPane.getHorizontalScrollBar().setValue(0);
		} finally {
			busy = true;
			reloadTree();
		}
		return file;
	}
	@Override
	public PropertyChangeListener createPropertyChangeListener(
			JFileChooser chooser2) {
		return new PropertyListener(this);
	}
	/**
	 * Returns null for null, a non-directory, or a path that cannot be canonicalized. Otherwise it
	 * returns the deepest loaded node on the path, which is an ancestor of f when f's own node is
	 * not loaded yet.
	 */
	public LockableTreeNode getNodeFor(File f) {
		repaintLater();
		if(f == null || !f.isDirectory()) {
			return null;
		}
		File canonicalDir = null;
		try {
			canonicalDir = f.getCanonicalFile();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		busy = false;
		LockableTreeNode node = null;
		try {
			TreePath exportTreePath = buildTreePath(canonicalDir);
			node = (LockableTreeNode) exportTreePath.getLastPathComponent();
		} finally {
			busy = true;
			reloadTree();
		}
		return node;
	}
	/**
	 * Locks or unlocks the node getNodeFor finds, which may be an ancestor of f rather than f
	 * itself.
	 */
	public void selectFile(File f, boolean b) {
		LockableTreeNode target = getNodeFor(f);
		target.setLocked(b);
	}
	/**
	 * Asks a platform class, found by reflection, for the file's image at large or small size. Any
	 * exception or non-Image result falls back to FileSystemView's system icon.
	 */
	public static Icon getFileIcon(File fil, boolean preferLarge) {
		Icon icon = null;
		
		try {
			Class fileSystem = Class.forName(LabelStrings.xorDecode(""));
			Method getInst = fileSystem.getMethod(
				Strings2.decode(""), File.class);
			getInst.setAccessible(true);
			Object fsInstance = getInst.invoke(null, fil);
			Method getImage = fsInstance.getClass().getMethod(
				LabelStrings.xorDecode(""), boolean.class);
			getImage.setAccessible(true);
			Object im = getImage.invoke(fsInstance, preferLarge);
			if(im instanceof java.awt.Image) {
				icon = new ImageIcon((java.awt.Image) im);
			}
		} catch (Exception e) {
		}
		if(icon == null) {
			icon = FileSystemView.getFileSystemView().getSystemIcon(fil);
		}
		return icon;
	}
	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}
	/**
	 * Uses only the lead selection path, so with several rows selected it returns one node; with
	 * nothing selected it returns null.
	 */
	public LockableTreeNode getSelectedNode() {
		LockableTreeNode selectedNode =
			tree.getSelectionPath() != null ?
				(LockableTreeNode)
				tree.getSelectionPath()
				.getLastPathComponent() :
					null;
		return selectedNode;
	}
	public void reloadTree() {
		SwingUtilities.invokeLater(new CursorResetTask2(this));
	}
	@Override
	public void uninstallComponents(JFileChooser chooser2) {
		chooser2.remove(fieldEditor);
		chooser2.remove(scrollPane);
	}
	public ExportTreeUI(BeanModel chooser2) {
		super(chooser2);
	}
	@Override
	public void uninstallListeners(JFileChooser chooser2) {
		super.uninstallListeners(chooser2);
	}
	/**
	 * Returns the directory resolveDirectory selected, not the file passed in; null passes through
	 * untouched.
	 */
	public File resolveVisibleFile(JFileChooser chooser2, File dopplerFile) {
		if(dopplerFile != null) {
			dopplerFile = resolveDirectory(dopplerFile, true, false);

			super.ensureFileIsVisible(chooser2, dopplerFile);
		}
		return dopplerFile;
	}
	@Override
	public void rescanCurrentDirectory(JFileChooser chooser2) {
		super.rescanCurrentDirectory(chooser2);
	}
	/**
	 * Works in two passes. The first collects child and its ancestors from the file system view,
	 * root first. The second descends from the model root, matching each file against the child
	 * nodes' files.
	 */
	private TreePath buildTreePath(File child) {
		List<File> parents = new ArrayList<File>();
		File temp = child;
		parents.add(temp);
		outer:
		while((temp = (File) chooser.getFileSystemView().getParentDirectory(temp)) != null) {
			parents.add(0, temp);
			// When folder restriction is on, the climb stops just after adding a listed folder, so
			// that folder becomes the top of the path.
			if(LRTSettings.getInstance().restrictFoldersOn) {
				if(LRTSettings.getInstance().restrictedFolders != null &&
					LRTSettings.getInstance().restrictedFolders.size() > 0) {
					for(String f : LRTSettings.getInstance().restrictedFolders) {
						if(temp.getPath().equals(f)) {
							break outer;
						}
					}
				}
			}
		}
		List<Object> objs = new ArrayList<Object>();
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) tree.getModel().getRoot();
		objs.add(parent);
		boolean match = true;
		// Stops at the first ancestor with no matching child. For example, for /a/b/c with nodes
		// loaded only down to /a/b, the path ends at the /a/b node.
		while(parents.size() > 0 && match) {
			match = false;
			for(int i = 0, j = parent.getChildCount(); i < j; i++) {
				DefaultMutableTreeNode exportTreeNode = (DefaultMutableTreeNode) parent.getChildAt(i);
				File f = ((ExportTreeNode) exportTreeNode).getFile();
				// File.equals compares paths, so callers canonicalize first to match the files
				// stored in the nodes.
				if(parents.get(0).equals(f)) {
					objs.add(exportTreeNode);
					parents.remove(0); 
					parent = exportTreeNode;
					match = true;
					break;
				}
			}
		}
		TreePath tp = new TreePath(objs.toArray());
		return tp;
	}

	@Override
	public Action getApproveSelectionAction() {
		return approveAction;
	}

	/**
	 * Skipped when two or more rows are selected so a multi-selection is not disturbed. Otherwise
	 * it expands to the enclosing directory without selecting it.
	 */
	@Override
	public void ensureFileIsVisible(JFileChooser fc, File f) {
		if(f != null && tree.getSelectionCount() < 2) {
			f = resolveDirectory(f, false, false);

			super.ensureFileIsVisible(fc, f);
		}
	}
}
