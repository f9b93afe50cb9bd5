/*
 * Swing tree node that loads its children lazily on the first child-count query. It records a
 * locked flag in the main window's shared node-state map, keyed by the node's path. The key is
 * built from each path node's text, so renaming or moving a node changes its key, and its old lock
 * state no longer applies.
 */
package unnamed;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import solvazo.SolvaZoMain;

public abstract class LockableTreeNode extends DefaultMutableTreeNode {
   private boolean loaded = false;

   public void setLocked(boolean shouldLock) {
      if (shouldLock) {
         SolvaZoMain.mainWindow.getNodeStates().put(this.getLockKey(), "locked");
      } else {
         SolvaZoMain.mainWindow.getNodeStates().remove(this.getLockKey());
      }

   }

   public LockableTreeNode() {
   }

   public LockableTreeNode(Object obj) {
      super(obj);
   }

   public LockableTreeNode(Object obj, boolean allowsChildren) {
      super(obj, allowsChildren);
   }

   public abstract void loadChildren();

   /**
    * The next getChildCount call loads the children afresh.
    */
   public void reload() {
      this.removeAllChildren();
      this.loaded = false;
   }

   // children are loaded lazily on first access
   @Override
   public int getChildCount() {
      synchronized(this) {
         if (!this.loaded) {
            // The flag is set before loading, so a getChildCount call made from inside
            // loadChildren on the same thread does not start loading again.
            this.loaded = true;
            this.loadChildren();
         }
      }

      return super.getChildCount();
   }

   public boolean isLoaded() {
      return this.loaded;
   }

   public boolean isLocked() {
      // Returns false when the main window or its state map is not yet available.
      if (SolvaZoMain.mainWindow != null && SolvaZoMain.mainWindow.getNodeStates() != null) {
         String value = (String)SolvaZoMain.mainWindow.getNodeStates().get(this.getLockKey());
         return value != null && value.equals("locked");
      } else {
         return false;
      }
   }

   public String getLockKey() {
      String identifier = "";
      TreeNode[] pathItems = this.getPath();

      for(int i = 0; i < pathItems.length; ++i) {
         // For a root labelled A with a child B, the key is /A/B where the file separator is a
         // slash.
         identifier = identifier + File.separator + pathItems[i].toString();
      }

      return identifier;
   }
}
