package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

import de.schlichtherle.license.AuX;
import solvazo.SolvaZoMain;
import solvazo.Logger;

/**
 * Holds and handles export settings like hue, saturation, exposure, etc.
 */
public class ExportSettings {

	private int hue = 0;			// output hue adjustment
	private int contrast = 0;		// output contrast adjustment
	private int saturation = 0;		// output saturation adjustment
	private int exposure = 0;		// output exposure adjustment
	private int brightness = 0;		// output brightness adjustment
	private int grain = 0;			// output pixel grain
	private int scale = 0;			// output scaling
	private int sharpness = 0;		// output sharpness adjustment
	private int zoom = 0;			// output zoom

	public ExportSettings()
	{
		
	}

	public void setSharpness(int sharpness) {
		this.sharpness = sharpness;
	}

	/**
	 * Cloning constructor.
	 * @param org the settings to clone
	 */
	public ExportSettings(ExportSettings org)
	{
		this.hue = org.getHue();
		this.contrast = org.getContrast();
		this.exposure = org.getExposure();
		this.brightness = org.getBrightness();
		this.saturation = org.getSaturation();
		this.grain = org.getGrain();
		this.scale = org.getScale();
		this.sharpness = org.getSharpness();
		this.zoom = org.getZoom();
	}
	
	/**
	 * Reset all values to their defaults.
	 */
	public void reset() {
		this.hue = 0;
		this.contrast = 0;
		this.exposure = 0;
		this.brightness = 0;
		this.saturation = 0;
		this.grain = 0;
		this.scale = 0;
		this.zoom = 0;
		this.sharpness = 0;
	}

	/**
	 * Return the output zoom
	 * @return the zoom
	 */
	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}
	
	/**
	 * Returns the export scaling.
	 * @return The scale
	 */
	public int getScale() {
		return scale;
	}

	/**
	 * Returns the exposure parameter.
	 * @return The exposure
	 */
	public int getExposure() {
		return exposure;
	}

	/**
	 * Returns the hue parameter. 
	 * @return The hue
	 */
	public int getHue() {
		return hue;
	}

	/**
	 * Returns the grain parameter.
	 * @return The grain
	 */
	public int getGrain() {
		return grain;
	}

	/**
	 * Returns the saturation parameter.
	 * @return The saturation
	 */
	public int getSaturation() {
		return saturation;
	}

	/**
	 * Returns the brightness parameter.
	 * @return The brightness
	 */
	public int getBrightness() {
		return brightness;
	}

	/**
	 * Returns the contrast parameter.
	 * @return The contrast
	 */
	public int getContrast() {
		return contrast;
	}

	/**
	 * Returns the sharpness parameter.
	 * @return The sharpness
	 */
	public int getSharpness() {
		return sharpness;
	}
	
	/**
	 * Set the export exposure.
	 * @param exposure the exposure
	 */
	public void setExposure(int exposure) {
		this.exposure = exposure;
	}

	/**
	 * Set the export hue.
	 * @param hue the hue
	 */
	public void setHue(int hue) {
		this.hue = hue;
	}

	/**
	 * Set the export grain.
	 * @param grain the grain
	 */
	public void setGrain(int grain) {
		this.grain = grain;
	}

	/**
	 * Set the export scale.
	 * @param scale the scale
	 */
	public void setScale(int scale) {
		this.scale = scale;
	}

	/**
	 * Set the export contrast.
	 * @param contrast the contrast
	 */
	public void setContrast(int contrast) {
		this.contrast = contrast;
	}

	/**
	 * Set the export saturation.
	 * @param saturation the saturation
	 */
	public void setSaturation(int saturation) {
		this.saturation = saturation;
	}

	/**
	 * Set the export brightness.
	 * @param brightness the brightness
	 */
	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	/**
	 * Write all values to the given properties.
	 * @param props the properties to write the values to.
	 */
	public void saveTo(ConfigProperties props)
	{
		props.setProperty(AuX.K(""), ""+getHue());
		props.setProperty(KeyText.get(""), ""+getContrast());
		props.setProperty(AuX.K(""), ""+getExposure());
		props.setProperty(KeyText.get(""), ""+getBrightness());
		props.setProperty(AuX.K(""), ""+getSaturation());
		props.setProperty(KeyText.get(""), ""+getGrain());
		props.setProperty(AuX.K(""), ""+getScale());
		props.setProperty(KeyText.get(""), ""+getSharpness());
	}

	/**
	 * Loads values from the given properties. 
	 * @param props the properties to read the values from.
	 */
	public void loadFrom(ConfigProperties props)
	{
		String strVal = props.getProperty(KeyText.get(""));
		int val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setHue(val);
		
		strVal = props.getProperty(AuX.K(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setContrast(val);
		
		strVal = props.getProperty(KeyText.get(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setExposure(val);
		
		strVal = props.getProperty(AuX.K(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setBrightness(val);
		
		strVal = props.getProperty(KeyText.get(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setSaturation(val);
		
		strVal = props.getProperty(AuX.K(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setGrain(val);

		strVal = props.getProperty(KeyText.get(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setScale(val);

		strVal = props.getProperty(AuX.K(""));
		val = 0;
		try
		{
			val = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			// Ignore
		}
		setSharpness(val);

		setZoom(props.getBoolean(KeyText.get(""))?1:0);
	}
	
	/**
	 * Load all export settings of the given output directory.
	 * This method will always read the settings from disk.
	 * It will also update the tree node corresponding to that directory with the newly loaded settings.
	 * @param args commandline arguments to be written into the settings
	 */
	public static void loadSettings(File projectFolder, String[] args)
	{
		File settingsDir = new File(projectFolder.getPath() + File.separator + "");
		if (!settingsDir.exists())
			return;
		File settingsFile = new File(projectFolder.getPath() + File.separator +
				"" + File.separator + "");
		ConfigProperties props = new ConfigProperties();
		FileInputStream strm = null;
		try
		{
			strm = new FileInputStream(settingsFile);
			props.load(strm);
		}
		catch (FileNotFoundException e)
		{
			Logger.log("" + settingsFile.getPath());
		}
		catch (IOException e)
		{
			Logger.log("" + settingsFile.getPath());
		}
		finally
		{
			if(strm != null)
			{
				try 
				{
					strm.close();
				}
				catch(IOException e) 
				{
					

				}
			}
		}
		
		if(props != null)
		{
			props.touch(AuX.K(""));
			
			if(args != null && args.length > 0)
			{
				props.putArray(KeyText.get(""), args);
			}
		}
		storeProperties(settingsFile, props);

		refreshTreeNode(projectFolder, props);
	}
	
	/**
	 * save properties list to file
	 * @param settingsFile settings file
	 * @param props properties
	 */
	private static void storeProperties(File settingsFile,
			ConfigProperties props) {
		FileOutputStream strm = null;
		try 
		{
			strm = new FileOutputStream(settingsFile);
			try 
			{
				props.store(strm, "" + SolvaZoMain.appTitle + "");
			}
			catch(IOException e)
			{
				Logger.log("" + settingsFile.getPath());
			}
		}
		catch(FileNotFoundException e) 
		{
			Logger.log("" + settingsFile.getPath());
		}
		finally 
		{
			if(strm != null)
			{
				try 
				{
					strm.close();
				}
				catch(IOException e) 
				{
					
				}
			}
		}
	}
	
	/**
	 * Refreshes the node representing the given file
	 * @param projectFile the project directory
	 */
	public static void refreshTreeNode(File projectFile, ConfigProperties props)
	{
		DefaultMutableTreeNode treeNode =
				((ExportTreeUI) SolvaZoMain.mainWindow.getFolderTree().getUI()).getNodeFor(projectFile);
		if(treeNode instanceof ExportTreeNode)
		{
			ExportTreeNode node = (ExportTreeNode) treeNode;
		
			// Read the loaded settings
			ExportSettings settings = new ExportSettings();
			settings.loadFrom(props);
			node.setStats(settings);
		}
	}
	
	/**
	 * Reads a specific setting from file
	 * @param setting The setting to read
	 * @return The setting read from file (null if setting was not found in file)
	 */
	public static String readSetting (File projectFolder, String setting) {
		File settingsDir = new File(projectFolder.getPath() + File.separator + "");
		if (!settingsDir.exists())
			return null;
		File settingsFile = new File(projectFolder.getPath() + File.separator +
				"" + File.separator + "");
		// Read settings
		ConfigProperties props = new ConfigProperties(); 
		if(setting != null)
		{
			FileInputStream strm = null;
			try
			{	
				strm = new FileInputStream(settingsFile);
				props.load(strm);
			}
			catch (FileNotFoundException e)
			{
				Logger.log("" + settingsFile.getPath());
			}
			catch (IOException e)
			{
				Logger.log("" + settingsFile.getPath());
			}
			finally
			{
				if(strm != null)
				{
					try 
					{
						strm.close();
					}
					catch(IOException e) 
					{
						
					}
				}
			}
		}
		if(props != null)
		{
			return (String) props.get(setting);
		}
		return null; 
	}
	
	/**
	 * Saves default settings to the given output directory
	 * @param forDir the output directory
	 */
	public static void saveDefaults(File forDir) {
		writeSetting (forDir, null, null);
	}

	/**
	 * Writes a single key and value to the settings file of the selected export
	 * @param key the key to be written
	 * @param value the value to be written
	 */
	public static void writeSetting(File projectFolder, String key, String value) {
		// Create settings directory if it does not exist
				
		File settingsDir = new File(projectFolder.getPath() + File.separator + "");
		if (!settingsDir.exists()) {
			if (!settingsDir.mkdir()) 
			{
				// Directory creation failed
				Logger.error("" + settingsDir.getPath());
			}
		}
		
		// Create output file
		File settingsFile = new File(projectFolder.getPath() + File.separator +
				"" + File.separator + "");

		// Read original settings
		ConfigProperties props = new ConfigProperties(); 
		if(key != null)
		{
			FileInputStream strm = null;
			try
			{	
				strm = new FileInputStream(settingsFile);
				props.load(strm);
			}
			catch (FileNotFoundException e)
			{
				// Ignore
			}
			catch (IOException e)
			{
				Logger.log("" + settingsFile.getPath());
			}
			finally
			{
				if(strm != null)
				{
					try 
					{
						strm.close();
					}
					catch(IOException e) 
					{
						
					}
				}
			}
		}
		props.put(AuX.K(""), SolvaZoMain.appTitle);
		props.put(KeyText.get(""), SolvaZoMain.langRes.getString(AuX.K("")));
		if(key != null)
		{			
			if(key.startsWith(KeyText.get("")))
			{
				props.putPrefixed(key, value);
			}
			else
			{
				// Store the key/value pair
				props.put(key, value);
			}
		}
		
		storeProperties(settingsFile, props);
			
		// Refresh node
		refreshTreeNode(projectFolder, props);
	}
	
	/**
	 * Reads only command line arguments
	 * @return array of loaded args
	 */
	public static String[] readArgs(File projectFolder) {

		File settingsDir = new File(projectFolder.getPath() + File.separator + "");
		if (!settingsDir.exists())
			return null;
		File settingsFile = new File(projectFolder.getPath() + File.separator +
				"" + File.separator + "");
		// Read settings
		ConfigProperties props = new ConfigProperties(); 
		FileInputStream strm = null;
		try
		{	
			strm = new FileInputStream(settingsFile);
			props.load(strm);
		}
		catch (FileNotFoundException e)
		{
			Logger.log("" + settingsFile.getPath());
		}
		catch (IOException e)
		{
			Logger.log("" + settingsFile.getPath());
		}
		finally
		{
			if(strm != null)
			{
				try 
				{
					strm.close();
				}
				catch(IOException e) 
				{
					
				}
			}
		}
		
		if(props != null)
		{
			return props.getArray(AuX.K(""));
		}
		return null;
	}
	
}
