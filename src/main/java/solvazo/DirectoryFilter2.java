/*
 * File filter that accepts only directories; the stored owner window is never consulted.
 */
package solvazo;

import java.io.File;

class DirectoryFilter2 implements java.io.FileFilter 
{
	@Override
	public boolean accept(File pathname)
	{
		return pathname.isDirectory();
	}
	
	final MainWindow owner;
	DirectoryFilter2(MainWindow a)
	{
		owner = a;
	}
}
