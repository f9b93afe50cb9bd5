package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import solvazo.Messages;

/**
 * The licence files, and the folders to find them in, for the file dialog of the licence panel.
 */
public class ChooserFileFilter extends FileFilter
{
    public final FileSelectPanel owner;

    public ChooserFileFilter(FileSelectPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean accept(File f)
    {
        // Folders always pass, so the user can walk into them. Files pass on a lower-cased name
        // suffix.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(PanelStrings.decode(""));
    }

    @Override
    public String getDescription()
    {
        // The description is looked up through Messages each time it is asked for.
        return Messages.translate(PanelText.decode(""));
    }
}
