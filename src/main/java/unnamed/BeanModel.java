package unnamed;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FileChooserUI;

import solvazo.MainWindow;

/**
 * File chooser that uses the custom {@link ExportTreeUI} as its UI delegate.
 * 
 *
 */
public class BeanModel extends JFileChooser
{
	private boolean multiSelectionDefault = false;
	
	private boolean enabledFlag = false;

	/**
	 * Constructor.
	 * 
	 * @param file The root (initial) directory.
	 */
	public BeanModel(File file)
	{
		super(file);
	}

	/**
	 * Constructor.
	 * 
	 * @param str The path of the root directory (a string).
	 * @param fileSystemView
	 */
	public BeanModel(String str, FileSystemView fileSystemView)
	{
		super(str, fileSystemView);
	}

	public void setEnabledFlag(boolean enabledFlag)
	{
		this.enabledFlag = enabledFlag;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JFileChooser#setMultiSelectionEnabled(boolean)
	 */
    @Override
    public void setMultiSelectionEnabled(boolean multiSelectionEnabled)
    {
        super.setMultiSelectionEnabled(multiSelectionEnabled);
        ((ExportTreeUI) getUI()).setMultiSelection(multiSelectionEnabled);
    }

    /* (non-Javadoc)
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	@Override
    public void setEnabled(boolean b)
	{
		super.setEnabled(b);
        ((ExportTreeUI) getUI()).setEnabledState(b);
	}

	

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JFileChooser#createDialog(java.awt.Component)
	 */
	@Override
    public JDialog createDialog(Component parent) throws HeadlessException
	{
		JDialog dialog = super.createDialog(parent);

		((JComponent) dialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder( MainWindow.BORDER_WIDTH,  MainWindow.BORDER_WIDTH,  MainWindow.BORDER_WIDTH,  MainWindow.BORDER_WIDTH));
		
		return dialog;
	}

	/**
	 * Asks the UI delegate for the file belonging to the given directory.
	 * 
	 * @param currentDirectory The initial folder.
	 * @return The file returned by the UI delegate.
	 */
	public File showDialog(File currentDirectory)
	{		
		return ((ExportTreeUI) getUI()).resolveVisibleFile(this, currentDirectory);
	}

	/**
	 * Constructor.
	 */
	public BeanModel()
	{
		this.multiSelectionDefault = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JFileChooser#setUI(javax.swing.plaf.ComponentUI)
	 */
    @Override
    public void setUI(ComponentUI newUI)
    {
        // Super.setUI only allowed with chooserUI derivatives
        // Any other UI is replaced by an ExportTreeUI
        if ((newUI instanceof ChooserListener) && (newUI instanceof FileChooserUI)) {
            super.setUI(newUI);
        }
        else {
            this.setUI(new ExportTreeUI(this));
        }
    }

    /**
	 * Passes the default file to the UI delegate. If exactly one file is
	 * selected and no file is given, the selected file is used.
	 * 
	 * @param file
	 */
	public void setSelectedFileDefault(File file)
	{
		if(this.getSelectedFiles().length == 1 && file == null) file = this.getSelectedFile();
		
		((ExportTreeUI)this.getUI()).refreshModel(file);
	}
	
	/**
	 * Reloads the folder tree of the UI delegate.
	 */
	public void refresh()
	{
		((ExportTreeUI)this.getUI()).reloadTree();
	}

	public void confirmSelection()
	{
		if(this.getSelectedFiles().length > 0)
		{
			this.setSelectedFileDefault(this.getSelectedFile());
		}
		else
		{
			this.setSelectedFileDefault(null);
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param filename
	 */
	public BeanModel(String filename)
	{
		super(filename);		
	}
	
	// the folders show their photo counts and workflow steps while the details button is down
	public boolean isDetailView()
	{
		return getFileUi().isSelected();
	}
	public DarkButton getFileUi()
	{
		return ((ExportTreeUI)this.getUI()).getDetailsButton();
	}

	public boolean isEnabledFlag()
	{
		return this.enabledFlag;
	}

	/**
	 * @param dir
	 * @param fsv
	 */
	public BeanModel(File dir, FileSystemView fsv)
	{
		super(dir, fsv);	
	}

	/**
	 * @return multiSelectionDefault
	 */
	public boolean isMultiSelectionDefault()
	{
		return this.multiSelectionDefault;
	}
    
    /**
     * @param fsv
     */
    public BeanModel(FileSystemView fsv)
    {
        super(fsv);
    }

	
}
