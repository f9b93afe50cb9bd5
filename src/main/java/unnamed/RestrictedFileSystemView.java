/*
 * File chooser view that, when folder restriction is on in LRTSettings, offers only those
 * configured folders that exist as roots, and otherwise falls back to the platform roots.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import solvazo.Logger;
import solvazo.settings.LRTSettings;

public class RestrictedFileSystemView extends FileSystemView {

    

    private static RestrictedFileSystemView instance = null;

    /**
     * Lazily creates a single shared view on the first call and returns it on every later call.
     */
    public static RestrictedFileSystemView getInstance() {
		if (instance == null) {
			instance = new RestrictedFileSystemView();
		}
		
		return instance;
	}
    
	@Override
	public File createNewFolder(File containingDir) throws IOException {
		// Creates nothing and hands back the containing directory itself.
		return containingDir;
	}

	@Override
	public File[] getRoots() {
        ArrayList<String> roots = LRTSettings.getInstance().restrictedFolders;

        // Restriction applies only when it is switched on and the folder list is non-null and
        // non-empty.
        if(LRTSettings.getInstance().restrictFoldersOn && roots != null && roots.size() > 0){
            Logger.logDebug(ControlKeys.decode(""));

            Logger.logDebug(roots.toString());

            List<File> folder = new ArrayList<File>(roots.size());

            for(String fname : roots){
                File f = new File(fname);
                // Paths that do not exist are dropped, so if none exist the chooser gets an empty
                // root array rather than the default roots.
                if(f.exists()) {
                    folder.add(f);
                }
            }

            return folder.toArray(new File[folder.size()]);
        }

		return super.getRoots();
	}
}
