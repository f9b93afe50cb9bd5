/*
 * A Swing tree node for one directory in an export tree. Child directories and photo counts are
 * loaded on a BackgroundLoader thread started by ensureLoaded or getPhotoCount. Changes to the
 * settings state and stats are posted to the event thread as NodeChangedTask, so the tree model is
 * notified there. The children are kept in the order set by compareTo, and loadChildren leaves out
 * hidden and excluded folders.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.photo.ImageFilenameFilter;
import solvazo.settings.LRTSettings;

public class ExportTreeNode extends LockableTreeNode implements Comparable {
	

	  private ExportSettings stats;
	  public final ExportTreeUI app;
	  private File f = null; 
	  /**
	   * settingsState is 1 when loadStats finds the settings file and 0 otherwise.
	   */
	  private int settingsState = 0; 

	  /**
	   * -1 means no photo count has been stored yet.
	   */
	  int cachedPhotoCount = -1;

	  boolean loading = false;
	  
	  public boolean isLeaf()
	  {
	    // a node whose children are not loaded yet must stay expandable
	    if (!isLoaded()) {
	      return false;
	    }
	    return super.isLeaf();
	  }

	  public ExportTreeNode(ExportTreeUI app, File f)
	  {
	    super(f);
	    this.app = app;
	    this.stats = new ExportSettings();
	    this.f = f;
	  }

	  /**
	   * Anything that is not an ExportTreeNode sorts after this one. A node for a root, a drive,
	   * or a name containing the given text compares equal. Other nodes are ordered by
	   * File.compareTo.
	   */
	  public int compareTo(Object o)
	  {
	    if (!(o instanceof ExportTreeNode)) {
	      return 1;
	    }
	    ExportTreeNode node2 = (ExportTreeNode)o;
	    // Two nodes that compare equal keep their relative order, because Arrays.sort on objects
	    // is stable.
	    if ((app.chooser.getFileSystemView().isRoot(node2.getFile())) || (app.chooser.getFileSystemView().isDrive(node2.getFile())) || (node2.f.getName().contains(SampleSet.unscrambleText("")))) {
	      return 0;
	    }
	    return getFile().compareTo(((ExportTreeNode)o).getFile());
	  }

	  /**
	   * Starts a loader only when loading is not already set.
	   */
	  public void ensureLoaded()
	  {
	    if (!loading) {
	      startLoader();
	    }
	  }

	  /**
	   * After reloading, the model is told the whole subtree changed so the JTree redraws this
	   * node's children.
	   */
	  public void reload()
	  {
	    super.reload();
	    ((DefaultTreeModel)app.tree.getModel()).nodeStructureChanged(this);
	  }

	  public ExportSettings getStats()
	  {
	    return stats;
	  }

	  /**
	   * Counts the image files that ImageFilenameFilter accepts. Files ending in the given suffix
	   * are left out unless they make up at least 75% of the list. For example, 3 of 10 gives 7,
	   * and 8 of 10 gives 10. A non-directory or unreadable list gives 0.
	   */
	  final int countPhotos()
	  {
	    int fileCount = 0;
	    if ((f != null) && (f.isDirectory())) {
	      String[] files = f.list(ImageFilenameFilter.getInstance());
	      if (files != null) {
	        int rawFileCount = 0;
	        for (int i = 0; i < files.length; i++)
	          if (files[i].toLowerCase().endsWith(TextCipher.decryptString(""))) {
	            rawFileCount++;
	          }
	        if (rawFileCount < files.length * 0.75D)
	          return files.length - rawFileCount;
	        return files.length;
	      }
	    }
	    return fileCount;
	  }

	  public File getFile() {
	    return (File)getUserObject();
	  }

	  /**
	   * Returns 0 for a node with the excluded name, and the cached count once set. Otherwise it
	   * starts a loader and returns cachedPhotoCount as it stands, which is -1 if nothing has set
	   * it yet.
	   */
	  public int getPhotoCount()
	  {
	    if (f.getName().equals(TextCipher.decryptString(""))) {
	      return 0;
	    }
	    if (cachedPhotoCount != -1) {
	      return cachedPhotoCount;
	    }

	    if (!loading) {
	      startLoader();
	      return cachedPhotoCount;
	    }

	    return -1;
	  }

	  /**
	   * Only unloaded nodes can be expanded, and never floppy drives or file system roots, so the
	   * tree avoids touching those devices.
	   */
	  public boolean canExpand()
	  {
	    return (!isLoaded()) && (!app.chooser.getFileSystemView().isFloppyDrive(getFile())) && (!app.chooser.getFileSystemView().isFileSystemRoot(getFile()));
	  }

	  /**
	   * Counts this node and each ancestor, then subtracts one, so the root has depth 0.
	   */
	  public int getDepth()
	  {
	    int depth = 0;
	    for (TreeNode parent = this; parent != null; parent = parent.getParent()) {
	      depth++;
	    }
	    return depth -1;
	  }

	  public String toString()
	  {
	    return app.chooser.getFileSystemView().getSystemDisplayName((File)getUserObject());
	  }

	  public int getSettingsState()
	  {
	    return settingsState;
	  }

	  /**
	   * The NodeChangedTask is queued with invokeLater, so these setters can be called from the
	   * loader thread while the model changes only on the event thread.
	   */
	  public void setSettingsState(int state)
	  {
	    settingsState = state;
	    SwingUtilities.invokeLater(new NodeChangedTask(this));
	  }

	  /**
	   * Stores a new ExportSettings built from s, not s itself.
	   */
	  public void setStats(ExportSettings s)
	  {
	    stats = new ExportSettings(s);
	    SwingUtilities.invokeLater(new NodeChangedTask(this));
	  }

	  /**
	   * Keeps only the directories, as new nodes, and sorts them with compareTo.
	   */
	  private ExportTreeNode[] listChildren() {
	    File[] files = app.chooser.getFileSystemView().getFiles(getFile(), app.chooser.isFileHidingEnabled());
	    ArrayList children = new ArrayList();
	    if (files != null) {
	      int max = files.length;
	      for (int i = 0; i < max; i++) {
	        if (files[i].isDirectory()) {
	          children.add(new ExportTreeNode(app, files[i]));
	        }
	      }
	    }
	    ExportTreeNode[] nodes = (ExportTreeNode[])children.toArray(new ExportTreeNode[0]);
	    Arrays.sort(nodes);
	    return nodes;
	  }

	  /**
	   * The settings file path is built from this directory's path and separators, and whether
	   * that file exists sets settingsState. An IOException while loading is logged with the
	   * filename. loadFrom still runs on whatever was read, and errors on close are ignored.
	   */
	  public void loadStats() {
	    String filename = getFile().getPath() + File.separator +"" + File.separator + "";

	    settingsState = new File(filename).exists() ? 1 : 0;
	    if (settingsState == 1) {
	      ConfigProperties props = new ConfigProperties();
	      FileInputStream in = null;
	      try {
	        in = new FileInputStream(filename);
	        if (in != null) props.load(in);
	      } catch (IOException e) {
	        Logger.logMessage(""+filename);
	      } finally {
	        try {
	          if (in != null) in.close(); } catch (IOException e) {
	        }
	      }
	      stats.loadFrom(props);
	    }
	  }

	  private void startLoader() {
	    BackgroundLoader loader = new BackgroundLoader(this);
	    loader.start();
	  }

	  /**
	   * Adds child nodes that are not hidden and do not match the excluded names or prefix. On
	   * Mac, unless showHiddenFolders is set, a fixed set of paths is also skipped.
	   */
	  public void loadChildren()
	  {
	    ExportTreeNode[] files = listChildren();
	    int num = files.length;
	    for (int i = 0; i < num; i++) {
	      File f = files[i].getFile();
	      if ((!f.isHidden()) && (!f.getName().equals(SampleSet.unscrambleText(""))) && (!f.getName().startsWith("")))
	        if ((!SolvaZoMain.isMac()) || (LRTSettings.getInstance().showHiddenFolders) || ((!f.getPath().equals(TextCipher.decryptString(""))) && (!f.getPath().equals(SampleSet.unscrambleText(""))) && (!f.getPath().equals(TextCipher.decryptString(""))) && (!f.getPath().equals(SampleSet.unscrambleText(""))) && (!f.getPath().equals(TextCipher.decryptString(""))) && (!f.getPath().equals(SampleSet.unscrambleText(""))) && (!f.getPath().equals(TextCipher.decryptString(""))) && (!f.getPath().equals(SampleSet.unscrambleText(""))) && (!f.getPath().equals(TextCipher.decryptString(""))) && (!f.getPath().equals(SampleSet.unscrambleText(""))) && (!f.getPath().equals(TextCipher.decryptString(""))) && (!f.getPath().equals(SampleSet.unscrambleText(""))) && (!f.getPath().equals(TextCipher.decryptString("")))))
	          add(files[i]);
	    }
	  }

}
