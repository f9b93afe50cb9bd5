package solvazo;

import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.WString;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

import solvazo.photo.DirectoryFilter;
import solvazo.photo.ImageFilenameFilter;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoFileFilter;
import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellRenderer;
import unnamed.SliderRegistry;
import unnamed.ConfigProperties;
import unnamed.DeflickerSettings;
import unnamed.DeflickerToolbar;
import unnamed.ExifToolRunner;
import unnamed.FileUtils;
import unnamed.KeyPoint;
import unnamed.LicenseContext;
import unnamed.LicenseChecker;
import unnamed.LicenseHolder;
import unnamed.LinearSampleSource;
import unnamed.MathUtils;
import unnamed.MessageDialogs;
import unnamed.ParamFiles;
import unnamed.QHa;
import unnamed.RangeControl;
import solvazo.photo.ReferencePoints;
import unnamed.SampleSource;
import unnamed.SplinePath;
import unnamed.TaskPool;
import unnamed.TimeFormat;
import unnamed.WorkerPool;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPException;
import unnamed.iEa;
import unnamed.oc;

public class SolvaZoMain implements LicenseContext
{
	/**
	 * Set once at class load from the default directory of FileSystemView, with a subfolder added
	 * when isMac is true; userFolder, logFilePath and the Mac lock file are built under it.
	 */
	public static final String userFolderBase;
	/**
	 * Created in startApplication right after the MainWindow. loadFolder asks it to copy files
	 * into the folder when the mask version differs, and to count photo files before it enables
	 * editing.
	 */
	public static TimelapseController imageComponent;
	/**
	 * Stays 1 from class load until startApplication stores availableProcessors(). getThreadLimit
	 * and getMaxThreadCount read it, so a call made before that point sees a single core.
	 */
	public static int numberOfCores;
	/**
	 * Written by setVersionInfo and returned unchanged by getVersionInfo; null until something
	 * sets it.
	 */
	private static LabelRecord infoLabel;
	/**
	 * True from class load. While it is true, computeStabilization takes the offset between
	 * diagonal angle and stored angle from the first frame and keeps it for all frames; while
	 * false, the last frame's offset ends up being used.
	 */
	public static boolean lockRotationReference;
	/**
	 * isWindows() evaluated once during class loading, for callers that want the cached answer
	 * instead of reading the system property again.
	 */
	public static boolean onWindows;
	public static String startPathFromCommandLine;
	public static Color transformationColor;
	/**
	 * Millisecond start of the file loop in loadFolder; used to log the elapsed whole seconds and
	 * reset to 0 afterwards, on the normal path and on failure alike.
	 */
	private static long loadStartTime;
	/**
	 * Built at class load from a bundle string, cut before its first character with code 40 and
	 * without the character in front of that one; shortTitle and titleSuffix are taken from it,
	 * and demo mode puts shortTitle in the title label.
	 */
	public static String appTitle;
	/**
	 * Copied from the main window's folder at the start of loadFolder. saveProject,
	 * reloadProjectSettings and deleteTempFiles build the project folder path under it, so they
	 * need a folder to have been loaded first.
	 */
	private static String currentFolder;
	/**
	 * Preferred by loadSettings over configFileName, and the only settings file that
	 * saveWindowState writes.
	 */
	public static final String settingsFileName;
	public static String titleSuffix;
	/**
	 * Set true by every call to showStartupDialog, including calls that return early after the
	 * busy-queue question.
	 */
	public static boolean startupDialogShown = false;
	public static final String userFolderIndicatorFilePath;
	/**
	 * The value checkValueRatio writes into every photo when their common value is nonzero and not
	 * nearly equal to this one.
	 */
	public static double standardRatio;
	/**
	 * Probe result cached by isFfmpegAvailable: -1 not probed yet, 0 missing, 1 found.
	 * dngConverterState and exifToolState use the same three values with their own probe methods,
	 * so each tool is probed once per run.
	 */
	public static int ffmpegState;
	/**
	 * Returned by getInstance. launch assigns a new instance and startApplication then assigns
	 * another, so hasSelectedPhotoWithTag, saveProjectSettings and other callers of getInstance
	 * reach the one set in startApplication.
	 */
	private static SolvaZoMain me;
	public static int dngConverterState;
	// the version of the installed DNG converter, once it is known
	public static String pendingPath = null;
	/**
	 * Platform-dependent folder chosen in the static block; the settings files, the work folder
	 * and the capture and render folders are built from it.
	 */
	public static String appDataPath;
	public static Color deflickerMarkerColor;
	/**
	 * Null until isAppleSilicon first runs with isMac true; then it holds the answer, including
	 * false after a failed probe, so the probing command runs at most once per run.
	 */
	private static Boolean appleSiliconCache;
	/**
	 * Created lazily by getTempDirectory and kept for the whole run; cleanupTempDirectory deletes
	 * matching siblings of this folder, not the folder itself.
	 */
	private static File tempDirectory;
	/**
	 * Built in startApplication; getLicenseText, getLicenseSummary, loadFolder's frame limit and
	 * the core-count offer all read its activation state, so they need startup to have reached
	 * that point.
	 */
	public static LicenseHolder licenseHolder;
	// the TrueLicense check of the licence file; no licence installed: the program runs unlicensed
	public static LicenseChecker licenseChecker;
	// set when the program shuts down, so that the ExifTool reader is not restarted
	public static volatile boolean shutdownRequested = false;
	// the documents folder (userFolderBase) and, on the Mac, the lock file that the render task watcher keeps touched
	public static String defaultDocumentsPath;
	/**
	 * Same File object as lockFile when isMac is true; null on other platforms.
	 */
	public static File runtimeMarkerFile;
	/**
	 * Widest text width in pixels that drawSplashText has drawn so far. It only grows, so the box
	 * cleared before each new line always covers the longest earlier message.
	 */
	static int splash_MaxSplashStringWidth;
	/**
	 * Created in startApplication; nearly every instance method and several static ones
	 * dereference it, so they fail if called before that.
	 */
	public static MainWindow mainWindow;
	public static int exifToolState;
	/**
	 * Stored by launch before startApplication runs; loadSettingsFromFile merges these arguments
	 * into the configuration properties as overrides.
	 */
	private static String[] commandLineArguments;
	/**
	 * Initialized before the static block below, because static initializers run in source order
	 * and that block reads the title and build strings from this bundle.
	 */
	public static ResourceBundle langRes = ResourceBundle.getBundle(QHa.K(""));
	public static int numberOfThreadsForPreview;
	/**
	 * Null when the JVM was started without a splash image; the static block and drawSplashText
	 * then draw nothing.
	 */
	static final SplashScreen splash = SplashScreen.getSplashScreen();
	/**
	 * Folder for the log file; the static block creates it with a single mkdir when it is missing.
	 */
	public static String userFolder;
	public static Color unusedColor;
	/**
	 * Set only when isMac is true; exitApp deletes it when it exists, and the static block touches
	 * it at every start.
	 */
	public static File lockFile;
	/**
	 * True when one system property contains a fixed marker. startApplication shows it on the java
	 * indicator and uses it for the message shown when isLaunchedFromShortcut is true.
	 */
	public static final boolean runtimeFlag;
	/**
	 * True only while loadFolder is creating photos from the folder's files; isProcessing reports
	 * it.
	 */
	private boolean processing = false;
	/**
	 * Set in startApplication and used to size the window when the stored position has to be
	 * reset.
	 */
	public static Dimension screenSize;
	public static Color unusedMarkSelectColor;
	/**
	 * Loaded on the first call to getSplashImage and kept; a failed load leaves null, so the next
	 * call tries again.
	 */
	private static BufferedImage splash_image;
	/**
	 * The fallback configuration file, read by loadSettingsFromFile only when settingsFileName
	 * does not exist, and deleted by saveWindowState when resetSettingsOnExit is set.
	 */
	public static final String configFileName;
	/**
	 * Loaded during class loading by loadLogoImage; getLogoImage returns it without loading
	 * anything.
	 */
	private static BufferedImage logo_image = null;
	public static Color constantFramerateColor;
	// the blue of links and notes
	public static Color colorBlue = Palette.blue;
	public static String shortTitle;
	/**
	 * When true, saveWindowState deletes the settings and configuration files instead of writing
	 * them, so the next start runs on defaults.
	 */
	public static boolean resetSettingsOnExit;
	public static int progressState;
	/**
	 * Upper bound on the core count used by getThreadLimit and getMaxThreadCount: a machine
	 * reporting 64 processors is treated as having 32.
	 */
	public static int maxCores;
	public static final String workFolderPath;
	/**
	 * Log file inside userFolder; Logger.init opens it during class loading, after the code below
	 * has tried to create userFolder.
	 */
	public static String logFilePath;

	static
	{
		// Runs once when the class loads, before launch; the paths and flags set here are used
		// later by startApplication, loadSettings and saveWindowState, and several steps depend on
		// the order noted below.
		splash_image = null;
		appTitle = "";
		shortTitle = "";
		titleSuffix = "";
		constantFramerateColor = new Color(192, 255, 106);
		deflickerMarkerColor = new Color(20, 169, 255);
		transformationColor = new Color(255, 120, 0);
		unusedMarkSelectColor = new Color(200, 50, 200);
		unusedColor = new Color(50, 200, 200);
		userFolderIndicatorFilePath = System.getProperty(oc.K("")) + File.separator + "";
		appDataPath = "";
		startPathFromCommandLine = null;
		infoLabel = null;
		loadStartTime = 0L;
		lockFile = null;
		maxCores = 32;
		resetSettingsOnExit = false;

		// The system property is upper-cased for this check, unlike isMac and isWindows, which
		// lower-case it.
		String osName = System.getProperty(QHa.K("")).toUpperCase();
		if (osName.contains(oc.K("")))
		{
			// register the native call used to set the application user model id
			Native.register(QHa.K(""));
			// The native method must be registered before this call. The shell function returns an
			// HRESULT where 0 means success, so any other value aborts class loading with a
			// RuntimeException.
			if (SetCurrentProcessExplicitAppUserModelID(new WString(oc.K(""))).longValue() != 0L)
			{
				throw new RuntimeException(QHa.K(""));
			}
			// An empty environment value falls back to a fixed path and prints a message on
			// standard error; the variable itself has to be present, because length() is called on
			// what getenv returns.
			if (System.getenv(oc.K("")).length() > 0)
			{
				appDataPath = System.getenv(QHa.K("")) + File.separator + "";
			} else
			{
				System.err.println(oc.K(""));
				appDataPath = "" + File.separator + "";
			}
		} else if (osName.contains(QHa.K("")))
		{
			// On the second platform the application data folder is placed under a directory taken
			// from a system property.
			appDataPath = System.getProperty(oc.K("")) + "";
		} else
		{
			// Any other platform gets a fixed folder name.
			appDataPath = "";
		}
		// Both settings files and the work folder live in appDataPath, which startApplication
		// creates with a single mkdir, so its parent must already exist.
		configFileName = appDataPath + File.separator + "";
		settingsFileName = appDataPath + File.separator + "";
		// When isMac is true a subfolder of the documents directory is used; elsewhere the
		// documents directory itself.
		userFolderBase = isMac() ? FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + File.separator + ""
				: FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
		defaultDocumentsPath = userFolderBase;
		onWindows = isWindows();
		userFolder = userFolderBase + File.separator + "";
		logFilePath = userFolder + File.separator + "";
		workFolderPath = appDataPath + File.separator + "";
		// Placeholder until startApplication counts the processors; thread limits computed before
		// then work from one core.
		numberOfCores = 1;
		System.setProperty(QHa.K(""), oc.K(""));
		System.setProperty(QHa.K(""), oc.K(""));
		System.setProperty(QHa.K(""), oc.K(""));
		System.setProperty(QHa.K(""), oc.K(""));
		// Loads and caches the logo before the splash is drawn.
		loadLogoImage();
		appTitle = langRes.getString(QHa.K(""));
		// The bundle value must contain a character with code 40 at index 1 or later; otherwise
		// the end index passed to substring is negative and class loading fails with an exception.
		appTitle = appTitle.substring(0, appTitle.indexOf(40) - 1);
		// A marker found after the first character splits the title: the part before it becomes
		// shortTitle and the part after it titleSuffix; otherwise shortTitle is the whole title
		// and the suffix is empty.
		if (appTitle.indexOf("") > 0)
		{
			shortTitle = appTitle.substring(0, appTitle.indexOf(""));
			titleSuffix = appTitle.contains("") ? appTitle.substring(appTitle.indexOf("") + 1, appTitle.length()) : "";
		} else
		{
			shortTitle = appTitle;
			titleSuffix = "";
		}
		if (splash != null)
		{
			// createGraphics returns null once the splash screen has been closed, so the drawing
			// is skipped then.
			Graphics2D g = splash.createGraphics();
			if (g != null)
			{
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setPaintMode();
				g.setColor(Color.WHITE);
				String titleText = "" + appTitle;
				String buildText = "" + langRes.getString(oc.K(""));
				g.setFont(new Font(QHa.K(""), Font.PLAIN, 18));
				g.setColor(Color.WHITE);
				// Title and build text share the baseline at y 450, with the build text starting
				// at x 200; drawSplashText later uses the strip just below.
				g.drawString(titleText, 30, 450);
				g.setFont(new Font(oc.K(""), Font.BOLD, 14));
				g.setColor(new Color(220, 220, 220));
				g.drawString(buildText, 200, 450);
				splash.update();
				try
				{
					// Class loading waits one second here with the drawn text on screen; an
					// interrupt only ends the wait early.
					Thread.sleep(1000L);
				} catch (Exception e)
				{
				}
			}
		}
		File userDir = new File(userFolder);
		if (!userDir.exists())
		{
			// mkdir creates only the last folder, so the documents folder must exist; a failure is
			// printed and loading goes on, and the log opened below may then not be writable.
			if (userDir.mkdir())
			{
				System.out.println("" + File.separator + "");
			} else
			{
				System.out.println("" + File.separator + "");
			}
		}
		// The Logger calls in the rest of the block come only after this attempt; a false result
		// leaves a message on standard output.
		if (Logger.init(logFilePath))
		{
			Logger.debug("" + userDir.getPath());
		} else
		{
			System.out.println("" + logFilePath);
		}
		if (isMac())
		{
			// The lock file is touched at every start and removed only in exitApp; a failed touch
			// is only logged.
			lockFile = new File(userFolderBase + File.separator + "" + File.separator + "");
			runtimeMarkerFile = lockFile;
			try
			{
				FileUtils.touch(lockFile);
			} catch (IOException ex)
			{
				Logger.warn("" + lockFile.getPath());
			}
		}
		// -1 marks each external tool as not probed yet, so the first availability check runs its
		// probe.
		exifToolState = -1;
		dngConverterState = -1;
		ffmpegState = -1;
		lockRotationReference = true;
		numberOfThreadsForPreview = 0;
		progressState = 0;
		currentFolder = null;
		me = null;
		standardRatio = 6.6;
		splash_MaxSplashStringWidth = 0;
		appleSiliconCache = null;
		// Computed last, from a system property; nothing earlier in the block reads it.
		runtimeFlag = System.getProperty(QHa.K("")).indexOf(oc.K("")) != -1;
		tempDirectory = null;
	}

	/**
	 * Text that startApplication logs. For an activated licence it joins fixed text with the
	 * licensee name, the trimmed company name (with a separator added when non-empty), the licence
	 * type and the expiry date as TimeFormat formats it; otherwise it is a single fixed text.
	 */
	public String getLicenseText()
	{
		boolean activated = licenseHolder.isActivated();

		if (activated)
		{
			String companyName = licenseHolder.hasCompanyName() ? licenseHolder.getCompanyName().trim() : "";
			if (!companyName.isEmpty()) companyName = companyName + "";

			return new iEa(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()
					+ licenseHolder.getLicenseeName() + "" + companyName + licenseHolder.getLicenseType() + ""
					+ TimeFormat.formatDate(licenseHolder.getExpiryDate()) + " "
					+ new iEa(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
		}

		return new iEa(new long[]{}).toString();
	}

	/**
	 * True when a system property, lower-cased, contains mac; read on every call, not cached.
	 */
	public static boolean isMac()
	{
		String osName = System.getProperty(oc.K("")).toLowerCase();
		return (osName.indexOf("mac") >= 0);
	}

	// the platform its callers ask for: ExifToolRunner then looks for exiftool.exe, DngConverter runs the converter
	// itself instead of opening it
	public static boolean isLinux()
	{
		return isWindows();
	}

	// whether one of the selected photos carries a tag
	public static boolean hasSelectedPhotoWithTag()
	{
		// False until launch and startApplication have set me and mainWindow. With no row or one
		// row selected, getSelectedPhotos returns the whole list, so then every photo's note is
		// checked.
		if (me == null || mainWindow == null)
			return false;
		PhotoList photos = me.getSelectedPhotos();
		for (int i = 0; i < photos.size(); i++)
		{
			String tag = photos.get(i).getNote();
			if (tag != null && tag.length() > 0)
				return true;
		}
		return false;
	}

	/**
	 * Moves the capture subfolders stored under appDataPath for the current capture name into a
	 * subfolder of where. Each subfolder becomes a folder of the same name there, each file is
	 * copied and then deleted, and the source subfolder is deleted only when none of its copies
	 * failed. A missing capture folder, or one without subfolders, leaves everything in place.
	 */
	private void moveCaptureFiles(String folderWhereCheck, File where)
	{
		FileFilter targetFilesFilter = DirectoryFilter.getInstance();

		String capturepp = appDataPath + File.separator + "";
		String capturepath = capturepp + File.separator + TimeFormat.currentCaptureFolderName();

		File source = new File(capturepath);
		if (!source.exists())
		{
			return;
		}

		// DirectoryFilter keeps only subfolders, so loose files directly in the capture folder
		// stay where they are.
		File[] sourceDirectories = source.listFiles(targetFilesFilter);

		if (sourceDirectories.length > 0)
		{
			// where and the subfolder are each made with one mkdir; a failure is logged and stops
			// the whole move before any file is touched.
			if (!where.exists() && !where.mkdir())
			{
				Logger.warn("" + where.getPath());
				return;
			}

			File compressedfileDir = new File(where + File.separator + "");
			if (!compressedfileDir.exists() && !compressedfileDir.mkdir())
			{
				Logger.warn("" + compressedfileDir.getPath());
				return;
			}

			for (int counter = 0; counter < sourceDirectories.length; counter++)
			{
				// Progress shows the index of the folder being moved out of the folder count, and
				// it is reset after each folder.
				mainWindow.setProgress(oc.K(""), Messages.translate(QHa.K("")), counter, sourceDirectories.length);

				File targetDir = new File(compressedfileDir.getPath() + File.separator + sourceDirectories[counter].getName());
				if (targetDir.mkdir())
				{
					Logger.info("" + targetDir.getAbsolutePath());
				}

				// Only plain files are copied; nested folders stay behind, and the delete of their
				// parent source folder below then returns false because that folder is not empty.
				File[] sourceFiles = sourceDirectories[counter].listFiles(new FilesOnlyFilter(this));
				int errorCount = 0;

				for (int counterL2 = 0; counterL2 < sourceFiles.length; counterL2++)
				{
					String newLocation = where + File.separator + "" + File.separator + sourceDirectories[counter].getName()
							+ File.separator + sourceFiles[counterL2].getName();
					try
					{
						// The source is deleted only after its copy returned without an
						// IOException; a failed copy keeps the source file and counts an error for
						// this folder.
						FileUtils.copyFile(sourceFiles[counterL2], new File(newLocation));
						sourceFiles[counterL2].delete();
					} catch (IOException ex)
					{
						Logger.error("" + newLocation, ex);
						errorCount++;
					}
				}

				if (errorCount == 0)
				{
					// all files copied
					sourceDirectories[counter].delete();
					Logger.info("" + sourceDirectories[counter].getPath() + "" + targetDir);
				} else
				{
					Logger.warn(errorCount + "" + sourceDirectories[counter].getName());
				}
				mainWindow.setProgress(oc.K(""), "", 0, 0);
			}
		}
	}

	/**
	 * Core count capped at maxCores and halved with integer division unless isAppleSilicon is
	 * true: 12 cores give 6, 40 cores give 32 and then 16, 10 cores with isAppleSilicon true give
	 * 10, and a single core gives 0. startApplication compares the export thread setting with this
	 * value.
	 */
	public static int getThreadLimit()
	{
		int countvalue = numberOfCores <= maxCores ? numberOfCores : maxCores;

		if (isAppleSilicon())
		{
			return countvalue;
		}

		return countvalue / 2;
	}

	public void saveProjectSettings(File projectDir)
	{
		// An empty or missing photo list writes nothing; otherwise every value is first put into
		// the list's settings data and then stored to one properties file in projectDir.
		if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() != 0)
		{
			String fileName = projectDir.getPath() + File.separator + "";
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), appTitle);
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), langRes.getString(oc.K("")));
			mainWindow.getPhotos().getProjectSettings().writeTo(mainWindow.getPhotos().getSettingsData());
			// Values are stored as strings built by concatenation; loadProjectSettings parses them
			// back and falls back to defaults when a value does not parse.
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + mainWindow.toolbarPanel.getDeflickerToolbar().getSlider().getValue());
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), Boolean.toString(LRTSettings.getInstance().deflickerConstant));
			RangeControl rangeControl = (RangeControl) mainWindow.panelRegistry.getPanel(QHa.K(""));
			DeflickerSettings deflickerSettings = mainWindow.panelRegistry.getDeflickerSettings();
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), "" + rangeControl.getLowerValue());
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + rangeControl.getUpperValue());
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), "" + deflickerSettings.getPasses());
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + deflickerSettings.getAccuracy());
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), QHa.K(""));
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), "" + mainWindow.getPhotos().getProjectSettings().getInitState());
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + mainWindow.getPhotos().getProjectSettings().getWorkflowMode());
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), "" + mainWindow.getPhotos().getProjectSettings().getSyncMode());
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + mainWindow.getPhotos().getProjectSettings().getDeflickerMode());
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), "" + mainWindow.getPhotos().getProjectSettings().getMotionMode());
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + mainWindow.getPhotos().getProjectSettings().getGradientMode());
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), "" + mainWindow.getPhotos().getProjectSettings().getRenderMode());
			// The stored flag is the negation of isAscendingOrder, and loadProjectSettings negates
			// it again when reading.
			mainWindow.getPhotos().getSettingsData().put(QHa.K(""), "" + !mainWindow.isAscendingOrder());
			// The crop list is removed before the entries are added again, so crops cleared since
			// the last save do not linger; each entry begins with the photo index that
			// applyFileLines parses back.
			mainWindow.getPhotos().getSettingsData().removeList(oc.K(""));

			for (int counter = 0; counter < mainWindow.getPhotos().size(); counter++)
			{
				PhotoAdjustments entry = mainWindow.getPhotos().get(counter);
				// Only photos whose crop reference is set get an entry, so the indexes in the list
				// can have gaps.
				if (entry.getCropReference().isSet())
				{
					mainWindow.photoList.getSettingsData().addToList(QHa.K(""),
							counter + "" + entry.getCropReference().getX1() + "" + entry.getCropReference().getY1() + ""
							+ entry.getCropReference().getX2() + "" + entry.getCropReference().getY2());
				}
			}
			// The licence summary from getLicenseSummary is stored with every save.
			mainWindow.getPhotos().getSettingsData().put(oc.K(""), getInstance().getLicenseSummary());

			FileOutputStream fos = null;
			try
			{
				// The folder is made here too, with a single mkdir; if that fails the method logs
				// a warning and returns before opening the file.
				if (!projectDir.exists() && !projectDir.mkdir())
				{
					Logger.warn(QHa.K(""));
					return;
				}
				fos = new FileOutputStream(fileName);
				mainWindow.getPhotos().getSettingsData().store(fos, "" + appTitle + "");
				fos.close();
			} catch (FileNotFoundException ex)
			{
				Logger.error(oc.K(""), ex);
			} catch (IOException ex)
			{
				Logger.error(QHa.K(""), ex);
			} catch (Throwable ex)
			{
				// Anything other than an IO error is only printed; the finally block still closes
				// the stream.
				ex.printStackTrace();
			} finally
			{
				if (fos != null)
				{
					try
					{
						fos.close();
					} catch (IOException ex)
					{
					}
				}
			}
		}
	}

	public void showStartupDialog()
	{
		startupDialogShown = true;

		// Running load, export or preview tasks make the method ask first; the names of queued
		// export tasks go to standard output, and only the first option goes on, anything else
		// returns with the tasks untouched.
		if (MainWindow.loadQueue.isBusy() || MainWindow.exportQueue.isBusy() || MainWindow.previewQueue.isBusy())
		{
			if (MainWindow.exportQueue.isBusy())
			{
				Object[] taskData = MainWindow.exportQueue.getQueuedTasks();
				if (taskData != null)
				{
					for (int i = 0; i < taskData.length; i++)
					{
						System.out.println("" + ((BackgroundTask) (taskData[i])).getName());
					}
				}
			}

			int selection = -1;
			selection = MessageDialogs.showOptionDialog(mainWindow, Messages.translate(QHa.K("")), Messages.translate(oc.K("")),
					0, 3, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));

			if (selection != 0)
			{
				return;
			}
		}

		// Busy is set before the start dialog: answer 1 submits an InitTask to the WorkerPool
		// without clearing busy here, -1 clears it, and any other answer shuts the application
		// down.
		mainWindow.setBusy(true);

		int answer = mainWindow.showStartDialog();

		if (answer == 1)
		{
			BackgroundTask worker = new InitTask(this, QHa.K(""), Messages.translate(oc.K("")), false);
			WorkerPool.getInstance().submit(worker);
		} else if (answer != -1)
		{
			shutdown();
		} else
		{
			mainWindow.setBusy(false);
		}
	}

	public static BufferedImage loadLogoImage()
	{
		// Turns off the ImageIO disk cache for all later reads, then loads the logo resource only
		// while none is cached; an IOException is printed and leaves null, so a later call tries
		// again.
		ImageIO.setUseCache(false);
		if (logo_image == null)
		{
			try
			{
				logo_image = ImageIO.read(SolvaZoMain.class.getResource(QHa.K("")));
			} catch (IOException ex)
			{
				System.out.println("" + ex.getMessage());
				ex.printStackTrace();
			}
		}
		return logo_image;
	}

	/**
	 * Resets the file title column of every photo that has a value there; photos with null keep
	 * null.
	 */
	public void clearFileTitles()
	{
		for (int counter = 0; counter < mainWindow.getPhotos().size(); counter++)
		{
			if (mainWindow.getPhotos().get(counter).getValue(PhotoAdjustments.FILE_TITLE_COLUMN) != null)
			{
				mainWindow.getPhotos().get(counter).setValue(PhotoAdjustments.FILE_TITLE_COLUMN, oc.K(""));
			}
		}
	}

	private void log_environment()
	{
		// Logs every system property except one key at debug level, framed by two info lines.
		Logger.info(oc.K(""));

		Properties props = System.getProperties();
		Enumeration keysEnur = props.keys();

		while (keysEnur.hasMoreElements())
		{
			String key = (String) keysEnur.nextElement();
			String value = (String) props.get(key);

			if (!key.equalsIgnoreCase(QHa.K("")))
			{
				Logger.debug(key + "" + value);
			}
		}

		Logger.info(oc.K(""));
	}

	public static void exitApp(int exitCode)
	{
		// System.exit is called only here in this class, so the lock file created at class load
		// when isMac is true is removed before the JVM stops with the given code.
		if (lockFile != null && lockFile.exists())
		{
			lockFile.delete();
		}
		System.exit(exitCode);
	}

	public void applyFileLines(PhotoList photos)
	{
		// Takes the stored reference list from the list's settings data and hands each entry to
		// the photo whose index starts it: with 10 photos an entry starting with 3 goes to photo
		// 3, while one starting with 12 or with text is ignored.
		String[] targetList = photos.getSettingsData().getList(oc.K(""));

		for (int counter = 0; counter < targetList.length; counter++)
		{
			String[] splitElements = targetList[counter].split(QHa.K(""));

			int photoIndex = -1;
			try
			{
				// A first field that is not a number leaves -1, so the range check below skips the
				// entry.
				photoIndex = Integer.parseInt(splitElements[0]);
			} catch (NumberFormatException nex)
			{
			}

			// take the value directly if only 1 frame is shown
			if (photos.size() == 1 && targetList.length > 0)
			{
				photos.get(0).addReferenceLine(new ReferencePoints(targetList[0], false));
			}

			// Entries go to their indexed photo with the flag true; the single-photo branch above
			// passes false.
			if (photoIndex > -1 && photoIndex < photos.size())
			{
				photos.get(photoIndex).addReferenceLine(new ReferencePoints(targetList[counter], true));
			}
		}

		// References are refreshed once after all entries, not per entry.
		mainWindow.updateReferences(false, photos);
	}

	public static File getTempDirectory() throws IOException
	{
		// Creates one temporary folder in the system temporary directory on the first call and
		// returns the same folder afterwards; cleanupTempDirectory uses its parent to find the
		// folders to delete.
		if (tempDirectory == null)
		{
			tempDirectory = Files.createTempDirectory(oc.K("")).toFile();
			Logger.debug("" + tempDirectory.getPath());
		}

		return tempDirectory;
	}

	public LabelRecord checkLatestVersion()
	{
		LabelRecord info = new LabelRecord();

		// An empty LabelRecord comes back when version checks are off or when the request fails;
		// otherwise its four fields come from a properties text read from a fixed URL.
		if (!LRTSettings.getInstance().checkForNewVersion) return info;

		try
		{
			URL url = new URL(QHa.K(""));

			URLConnection con = url.openConnection();
			con.setDoInput(true);
			// Caches are off, so each check reads the file as it is now rather than a cached copy.
			con.setUseCaches(false);

			Properties props = new Properties();

			InputStream inpStream = con.getInputStream();
			props.load(inpStream);

			info.setTitle(props.getProperty(oc.K("")));
			info.setDetail(props.getProperty(QHa.K("")));
			info.setPath(props.getProperty(oc.K("")));
			info.setNotes(props.getProperty(QHa.K("")));

			inpStream.close();

		} catch (UnknownHostException ex)
		{
			// An unknown host is only a warning; a malformed URL is logged as an error with its
			// stack, and any other IO error as a warning.
			Logger.warn(oc.K(""));
		} catch (MalformedURLException ex)
		{
			Logger.error(QHa.K(""), ex);
		} catch (IOException ex)
		{
			Logger.warn(oc.K(""));
		}

		return info;
	}

	/**
	 * Works only when folderWhereCheck holds image files: non-directory files from the render
	 * folder for that folder are copied into a subfolder of where and deleted one by one, the
	 * render folder is deleted, and moveCaptureFiles then moves the capture folders. A missing
	 * render folder skips both moves.
	 */
	private void moveRenderedFiles(String folderWhereCheck, File where)
	{
		// the base is the parent of the application data folder
		String renderpp = appDataPath + File.separator + "";
		String toplevelPath = new File(renderpp).getParent() + File.separator + "";
		String renderpath = toplevelPath + File.separator + TimeFormat.renderFolderNameFor(folderWhereCheck);

		File target = new File(folderWhereCheck);
		if (target == null)
		{
			return;
		}

		File[] filesInRenderFolder = target.listFiles(ImageFilenameFilter.getInstance());
		if (filesInRenderFolder != null && filesInRenderFolder.length != 0)
		{
			FileFilter targetFilesFilter = new NonDirectoryFilter(this);

			File source = new File(renderpath);

			if (source.exists())
			{
				// NonDirectoryFilter leaves any subfolders of the render folder behind.
				File[] sourceNonDirectories = source.listFiles(targetFilesFilter);

				if (sourceNonDirectories.length > 0)
				{
					if (!where.exists() && !where.mkdir())
					{
						Logger.warn("" + where.getPath());
						return;
					}

					File compressedfileDir = new File(where + File.separator + "");
					if (compressedfileDir.mkdir())
					{
						Logger.info("" + compressedfileDir.getAbsolutePath());
					}
					int fileCount = 0;
					int errorCount = 0;

					for (int counter = 0; counter < sourceNonDirectories.length; counter++)
					{
						mainWindow.setProgress(QHa.K(""), Messages.translate(oc.K("")), counter, sourceNonDirectories.length);

						String filename = FileUtils.getExtension(sourceNonDirectories[counter]) + "";
						if (filename.startsWith(""))
						{
							filename = filename.substring(1);
						}
						String newLocation = where + File.separator + "" + File.separator + filename;
						try
						{
							// Each file is deleted right after its copy succeeds; failures are
							// counted and reported together after the loop.
							FileUtils.copyFile(sourceNonDirectories[counter], new File(newLocation));
							sourceNonDirectories[counter].delete();
							fileCount++;
						} catch (IOException ex)
						{
							Logger.error("" + newLocation, ex);
							errorCount++;
						}
					}

					// all files copied
					source.delete();

					Logger.info("" + fileCount + "" + renderpath + "" + compressedfileDir.getPath());
					if (errorCount > 0)
					{
						Logger.warn(errorCount + "" + renderpath + "" + compressedfileDir.getPath());
					}
					mainWindow.setProgress(QHa.K(""), "", 0, 0);
				}

				// Capture folders are moved only when the render folder exists, even if it held no
				// files.
				moveCaptureFiles(folderWhereCheck, where);
			}
			return;
		}
	}

	public boolean isProcessing()
	{
		return processing;
	}

	public void onPhotoListChanged(PhotoList photos)
	{
	}

	public void convertPhoto(PhotoList photos, int counter, ArrayList<PhotoAdjustments> failedPhotosList)
	{
		// Progress runs from 0 to size - 1, so the last photo shows as complete.
		mainWindow.setProgress(oc.K(""), Messages.translate(QHa.K("")), counter, photos.size() - 1);

		PhotoAdjustments photoAdjustments = photos.get(counter);

		String photoFileName = photoAdjustments.getTargetFileName();

		// Photos that need no conversion are skipped entirely, without a row update.
		if (photoAdjustments.needsConversion())
		{
			File targetFile = new File(mainWindow.getCurrentFolder() + File.separator + photoFileName);

			XMPMeta xmpFile = photoAdjustments.getXmp();

			// load settings from target if none are loaded yet
			if (xmpFile == null)
			{
				photoAdjustments.reloadXmp(photos);
				xmpFile = photoAdjustments.getXmp();
			}

			try
			{
				// The first failure of any kind is logged, the XMP reloaded and the conversion
				// tried once more. Only an XMPException from that retry is caught, and it returns
				// without adding the photo to the failed list; other exceptions from the retry
				// reach the caller.
				photoAdjustments.convert(photos, getColumnHeaders(), true);
			} catch (Exception ex)
			{
				try
				{
					// reload settings and try again
					Logger.warn("" + ex);
					ex.printStackTrace();

					photoAdjustments.reloadXmp(photos);
					xmpFile = photoAdjustments.getXmp();

					photoAdjustments.convert(photos, getColumnHeaders(), true);
				} catch (XMPException ex1)
				{
					Logger.error("" + photoFileName, ex);
					return;
				}
			}

			// After conversion the target file is compared with the XMP taken before the call; a
			// match clears the modified flag, and anything else, including no XMP at all, adds the
			// photo to failedPhotosList.
			if (xmpFile != null && ParamFiles.matches(targetFile, xmpFile))
			{
				photoAdjustments.setModified(false);
			} else
			{
				failedPhotosList.add(photoAdjustments);
				Logger.warn("" + photoFileName);
			}

			final int rowindex = counter;
			// The row refresh is queued on the Swing event thread rather than done here.
			SwingUtilities.invokeLater(new RowUpdateTask(this, rowindex));
		}
	}

	public void interpolateColumns(PhotoList photos, SampleSource source, int column)
	{
		// Fills each eligible value column across photos; fewer than two photos leave everything
		// as is. column -1 means every column, followed by computeStabilization with the same
		// source; any other value limits the work to that column and skips stabilization.
		if (photos.size() < 2)
		{
			return;
		}

		PhotoAdjustments firstEntry = photos.get(0);
		PhotoAdjustments lastEntry = photos.get(photos.size() - 1);

		for (int counter = ColumnConstants.IMAGEHEADER_COL_NUMBER; counter < firstEntry.getValues().length; counter++)
		{
			// An interrupt ends the method at once with the progress bar reset; columns already
			// filled stay filled, and isInterrupted leaves the flag set for the caller.
			if (Thread.currentThread().isInterrupted())
			{
				mainWindow.setProgress(oc.K(""), "", 0, 0);
				return;
			}

			// Four columns, picked by title, never take part.
			if ((column == -1 || counter == column)
					&& !PhotoAdjustments.getColumnTitle(counter).equals(QHa.K(""))
					&& !PhotoAdjustments.getColumnTitle(counter).equals(oc.K(""))
					&& !PhotoAdjustments.getColumnTitle(counter).equals(QHa.K(""))
					&& !PhotoAdjustments.getColumnTitle(counter).equals(oc.K("")))
			{
				final int columnIndex = counter;
				// Both ends need a value; a column empty at the first or the last photo is left
				// alone.
				if (firstEntry.getValue(counter) != null && lastEntry.getValue(counter) != null)
				{
					CheckBoxCellRenderer headerRenderer = (CheckBoxCellRenderer) mainWindow.getTableColumn(counter + ColumnConstants.IMAGEHEADER_COLOFFSET).getHeaderRenderer();
					// The table header checkbox must be on, and the list must not report the
					// column as checked or as locked.
					if (headerRenderer.isChecked() && !photos.isColumnChecked(counter) && !photos.isColumnLocked(counter))
					{
						// Marker type 4 is the default. A title with a given prefix switches to
						// type 5 when countWithEnds(5) on the main list is above 0, and one
						// specific title uses type 0; with no type-5 frames, a prefixed column
						// stays on type 4.
						int keyframeCount = mainWindow.getPhotos().countWithEnds(5);
						int markerType = 4;
						if (PhotoAdjustments.getColumnTitle(counter).startsWith(QHa.K("")) && keyframeCount > 0)
						{
							markerType = 5;
						} else if (PhotoAdjustments.getColumnTitle(counter).equals(oc.K("")))
						{
							markerType = 0;
						}

						int markedIndex = -1;
						int markedCount = 0;
						// Counts the frames carrying the chosen marker and remembers the last one,
						// so with exactly one such frame markedIndex points at it.
						for (int row = 0; row < photos.size(); row++)
						{
							if (photos.get(row).hasMarker(markerType))
							{
								markedCount++;
								markedIndex = row;
							}
						}

						// a single marked frame is copied to all frames
						if (markedCount == 1 && photos.size() == mainWindow.getPhotos().size())
						{
							// Reached only when photos holds as many entries as the main list, so
							// a selection with a single marker is filled by fillColumnValues
							// instead.
							for (int row = 0; row < photos.size(); row++)
							{
								photos.get(row).setValue(counter, photos.get(markedIndex).getValue(counter));
							}
						} else
						{
							fillColumnValues(photos, source, counter);
						}
						// A table refresh for the column is queued on the event thread for each
						// column filled.
						SwingUtilities.invokeLater(new ProgressUpdater(this, columnIndex));
					}
				}
			}
		}

		if (column == -1)
		{
			Logger.debug(QHa.K(""));
			computeStabilization(source, photos);
		}
		mainWindow.getCurvePanel().repaint();
		mainWindow.setProgress(oc.K(""), "", 0, 0);
	}

	public void cleanupTempDirectory()
	{
		try
		{
			// Calling getTempDirectory creates this run's folder if needed, so its parent can be
			// scanned; OldFolderFilter, given the current folder, decides which siblings
			// FileUtils.deleteAll removes. A failure to create the folder only logs a warning.
			File s = getTempDirectory();

			File f = s.getParentFile();

			File[] tempFolders = f.listFiles(new OldFolderFilter(this, s));

			if (tempFolders.length > 0)
			{
				Logger.debug("" + tempFolders.length + "");
			}

			for (File deleteFolder : tempFolders)
			{
				FileUtils.deleteAll(deleteFolder);
			}
		} catch (IOException ex)
		{
			Logger.warn(QHa.K(""));
		}
	}

	/**
	 * Probes once and caches the answer in dngConverterState, so later calls return without
	 * touching the disk. When isWindows is true and one fixed file exists, that path is stored
	 * first. Then the path from resolveDngConverterPath is checked; when it is missing, a platform
	 * default is tried and stored if present. On other platforms a fixed path is stored with state
	 * 0.
	 */
	public static boolean isDngConverterAvailable()
	{
		if (dngConverterState == 1)
		{
			return true;
		}
		if (dngConverterState == 0)
		{
			return false;
		}

		if (isWindows() && new File(oc.K("")).exists())
		{
			setDngConverterPath(QHa.K(""));
			Logger.debug("" + getDngConverterPath());
		}

		if (!new File(resolveDngConverterPath()).exists())
		{
			if (isWindows())
			{
				if (new File(oc.K("")).exists())
				{
					setDngConverterPath(QHa.K(""));
					dngConverterState = 1;
					Logger.debug(oc.K(""));
					return true;
				}
				dngConverterState = 0;
				Logger.debug(QHa.K(""));
				return false;
			}
			if (isMac())
			{
				if (new File(oc.K("")).exists())
				{
					setDngConverterPath(QHa.K(""));
					dngConverterState = 1;
					Logger.debug(oc.K(""));
					return true;
				}
				dngConverterState = 0;
				Logger.debug(QHa.K(""));
				return false;
			}
			setDngConverterPath(oc.K(""));
			dngConverterState = 0;
			return false;
		}
		dngConverterState = 1;
		Logger.debug(QHa.K(""));
		return true;
	}

	public static String getDngConverterPath()
	{
		// The stored setting itself, without the suffix that resolveDngConverterPath may add.
		return LRTSettings.getInstance().pathToDNGConverter;
	}

	/**
	 * Draws one status line below the title on the splash: a dark box at x 28, y 459, as wide as
	 * the widest line so far plus 2 and one font height plus 2 tall, erases the previous line,
	 * then the text goes at x 30 on baseline 475. After a 120 px line, an 80 px line still clears
	 * 122 px, so no tail of the longer line stays visible.
	 */
	public static void drawSplashText(String text)
	{
		if (splash != null)
		{
			// the graphics always have to be retrieved from the splash screen
			Graphics2D g = splash.createGraphics();

			// g is null if the splash isn't visible
			if (g != null)
			{
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setFont(new Font(QHa.K(""), Font.PLAIN, 14));

				g.setPaintMode();

				FontMetrics fm = g.getFontMetrics(g.getFont());
				int h = fm.getHeight();

				int textlength = fm.stringWidth(text);

				if (textlength > splash_MaxSplashStringWidth) splash_MaxSplashStringWidth = textlength;

				Dimension textarea = new Dimension(splash_MaxSplashStringWidth + 2, h + 2);

				g.setColor(new Color(40, 40, 40));
				g.fillRect(28, 459, textarea.width, textarea.height);

				g.setColor(Color.LIGHT_GRAY);
				g.drawString(text, 30, 459 + 16);

				splash.update();
			}
		}
	}

	public void confirmDiscard(PhotoList photos) throws HeadlessException
	{
		// Asks only when the list has unsaved changes. The first option saves through the main
		// window; any other choice, or closing the dialog, keeps the changes unsaved in memory.
		// The first option is also the default button.
		if (photos.hasUnsavedChanges())
		{
			Logger.notice(oc.K(""));

			int selection = -1;

			selection = MessageDialogs.showOptionDialog(mainWindow, Messages.translate(QHa.K("")), Messages.translate(oc.K("")),
					0, 2, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("YES"));

			if (selection == 0)
			{
				mainWindow.saveChanges();
			}
		}
	}

	private void deleteTempFiles()
	{
		// Deletes the files FileNameMatchFilter accepts in a folder two levels below
		// currentFolder; a missing folder makes listFiles return null and nothing happens, and
		// failed deletes are only logged.
		FileFilter tempFilter = new FileNameMatchFilter(this);

		File dir = new File(currentFolder + File.separator + "" + File.separator + "");

		File[] tempFilesList = dir.listFiles(tempFilter);

		if (tempFilesList != null)
		{
			for (int i = 0; i < tempFilesList.length; i++)
			{
				Logger.debug("" + tempFilesList[i].getPath());

				if (!tempFilesList[i].delete())
				{
					Logger.warn(oc.K(""));
				}
			}
		}
	}

	public static String resolveDngConverterPath()
	{
		// Adds a suffix to the stored path on platforms where isWindows and isUnix are both false;
		// setDngConverterPath and saveWindowState strip a suffix before a path is stored.
		if (!isWindows() && !isUnix())
		{
			return LRTSettings.getInstance().pathToDNGConverter + "";
		}

		return LRTSettings.getInstance().pathToDNGConverter;
	}

	public static boolean isFfmpegAvailable()
	{
		// Cached like the other probes. A non-empty configured path that exists wins; otherwise,
		// when isWindows is true, a default file under a system-property folder is looked for, and
		// on other platforms one of two fixed paths picked by isAppleSilicon. A found path is
		// written into LRTSettings, so saveWindowState keeps it for the next start.
		if (ffmpegState == 1)
		{
			return true;
		}
		if (ffmpegState == 0)
		{
			return false;
		}

		if (!LRTSettings.getInstance().pathToFFMPEG.isEmpty() && new File(LRTSettings.getInstance().pathToFFMPEG).exists())
		{
			ffmpegState = 1;
			Logger.debug("" + LRTSettings.getInstance().pathToFFMPEG);
			return true;
		}

		if (isWindows())
		{
			String ffMpegDefault = oc.K("");

			if (new File(System.getProperty(QHa.K("")) + File.separator + ffMpegDefault).exists())
			{
				LRTSettings.getInstance().pathToFFMPEG = System.getProperty(oc.K("")) + File.separator + ffMpegDefault;
				ffmpegState = 1;
				Logger.debug("" + LRTSettings.getInstance().pathToFFMPEG);
				return true;
			}
			ffmpegState = 0;
			Logger.debug(QHa.K(""));
			return false;
		}

		String ffmpegExe = isAppleSilicon() ? oc.K("") : QHa.K("");

		if (new File(ffmpegExe).exists())
		{
			LRTSettings.getInstance().pathToFFMPEG = ffmpegExe;
			ffmpegState = 1;
			Logger.debug("" + LRTSettings.getInstance().pathToFFMPEG);
			return true;
		}
		ffmpegState = 0;
		Logger.debug(oc.K(""));
		return false;
	}

	public PhotoList getSelectedPhotos()
	{
		// With no row or one row selected, the main list itself is returned, so edits reach every
		// photo. With more rows, a new list of the same mask version holds the same entry objects
		// in selection order, so changes made to those entries also show in the main list.
		int rows[] = mainWindow.getTable().getSelectedRows();

		if (rows.length <= 1)
		{
			return mainWindow.getPhotos();
		}

		PhotoList myList = new PhotoList(mainWindow.getPhotos().getMaskVersion());

		for (int counter = 0; counter < rows.length; counter++)
		{
			PhotoAdjustments entry = mainWindow.getPhotos().get(rows[counter]);
			myList.add(entry);
		}
		return myList;
	}

	@Override
	public void onLicenseChanged()
	{
	}

	/**
	 * Stops the application in a fixed order. The flag is set and the window state saved while the
	 * window still has its bounds; then loaders, pools and queues are cancelled, helper threads
	 * interrupted and, after half a second, ExifTool stopped. If the window is still busy the user
	 * is asked, and declining returns without disposing, with the tasks and ExifTool left stopped.
	 * Otherwise the window is disposed, the log closed, and exitApp(0) removes the lock file.
	 */
	final void shutdown()
	{
		shutdownRequested = true;
		saveWindowState();

		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		Logger.debug(QHa.K(""));

		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		Logger.debug(oc.K(""));

		if (mainWindow.loaderFuture != null)
		{
			// cancel(true) interrupts the loader thread, whereas refreshFuture below is cancelled
			// without interrupting a refresh that is running.
			mainWindow.loaderFuture.cancel(true);
		}

		WorkerPool.getInstance().shutdown();

		Logger.debug(QHa.K(""));

		if (MainWindow.refreshFuture != null)
		{
			MainWindow.refreshFuture.cancel(false);
		}

		Logger.debug(oc.K(""));

		MainWindow.loadQueue.cancelAll();

		Logger.debug(QHa.K(""));

		MainWindow.exportQueue.cancelAll();

		Logger.debug(oc.K(""));

		MainWindow.previewQueue.cancelAll();

		Logger.debug(QHa.K(""));

		MainWindow.workerPool.interruptThreads();

		Logger.debug(oc.K(""));

		MainWindow.monitorThread.interrupt();

		Logger.debug(QHa.K(""));

		MainWindow.cacheThread.interrupt();

		try
		{
			// Gives the interrupted threads half a second before ExifTool is stopped.
			Thread.sleep(500);
		} catch (InterruptedException e)
		{
		}

		Logger.debug(oc.K(""));

		ExifToolRunner.getInstance().stop();

		Logger.debug(QHa.K(""));

		if (mainWindow.isBusy())
		{
			if (!mainWindow.confirmExit()) return;

			// wait until shutdown complete
			try
			{
				Thread.sleep(1000);
			} catch (InterruptedException e)
			{
			}
		}

		Logger.debug(oc.K(""));

		mainWindow.setVisible(false);
		mainWindow.dispose();

		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		Logger.info(QHa.K(""));

		try
		{
			Thread.sleep(500);
		} catch (InterruptedException e)
		{
		}

		if (getTempDir() != null)
		{
		}

		Logger.close();

		exitApp(0);
	}

	/**
	 * Handles columns whose values are strings of several numbers. Photo 0's string is split to
	 * count the parts, every photo's parts are parsed into one vector per position, each vector is
	 * smoothed, and the parts are joined again with single spaces and rounded to 6 places. Any
	 * failure, such as a photo with fewer parts, a non-number or a null value, is logged with the
	 * column title, and values already written before it stay.
	 */
	public void fillColumn(PhotoList photos, int rowindex, SampleSource source, Vector photoValues)
	{
		try
		{
			int valueCount = ((String) photos.get(0).getValue(rowindex)).split(QHa.K("")).length;

			Vector vectorList[] = new Vector[valueCount];
			Vector vectorResultList[] = new Vector[valueCount];

			for (int counter = 0; counter < photos.size(); counter++)
			{
				String OSDSValNew = (String) photos.get(counter).getValue(rowindex);
				String[] singleColumns = OSDSValNew.split(oc.K(""));

				for (int counter1 = 0; counter1 < valueCount; counter1++)
				{
					if (vectorList[counter1] == null) vectorList[counter1] = new Vector<>();
					vectorList[counter1].add(Double.valueOf(Double.parseDouble(singleColumns[counter1])));
				}
			}

			for (int counter2 = 0; counter2 < valueCount; counter2++)
			{
				// With a source, each position goes through scaleByMode. Without one,
				// interpolateValues rewrites each vector in place with marker type 4, clamped to
				// 0..1, and the input vectors themselves then serve as the results.
				if (source != null)
				{
					vectorResultList[counter2] = source.scaleByMode(vectorList[counter2], "");
				} else
				{
					interpolateValues(photos, vectorList[counter2], Double.class, Double.valueOf(0.0), Double.valueOf(1.0), 4);
					vectorResultList = vectorList;
				}
			}

			for (int counter = 0; counter < photos.size(); counter++)
			{
				String CMDString = "";
				for (int counter2 = 0; counter2 < valueCount; counter2++)
				{
					CMDString = CMDString + MathUtils.round(((Double) vectorResultList[counter2].get(counter)).doubleValue(), 6);
					if (counter2 < valueCount - 1)
					{
						CMDString = CMDString + " ";
					}
				}

				photos.get(counter).setValue(rowindex, CMDString);
			}

		} catch (Exception e)
		{
			Logger.warn("" + PhotoAdjustments.getColumnTitle(rowindex));
		}
	}

	public static boolean isStabilizationSupported()
	{
		return true;
	}

	public static SolvaZoMain getInstance()
	{
		return me;
	}

	public static void setDngConverterPath(String path)
	{
		// A path ending with a given suffix is cut at the first occurrence of a marker before it
		// is stored in LRTSettings.
		if (path.endsWith(QHa.K("")))
		{
			path = path.substring(0, path.indexOf(oc.K("")));
		}
		LRTSettings.getInstance().pathToDNGConverter = path;
	}

	@Override
	public String getApplicationId()
	{
		return new iEa(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
	}

	public void initializeProjectSettings()
	{
		// Derives project modes from what the loaded photos carry and saves the project when it
		// does so; an empty list changes nothing. Both branches set the init state to 1 and
		// refresh the workflow.
		if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() != 0)
		{
			// only preset the workflow for projects that were not set up yet
			if (mainWindow.getPhotos().getProjectSettings().getVisualMode() <= 1)
			{
				// More than one type-4 marked frame turns on keyframe mode.
				if (mainWindow.getPhotos().countMarked(4) > 1)
				{
					mainWindow.getPhotos().getProjectSettings().setKeyframeMode(1);
				}
				// Deflicker mode needs every photo to have a deflicker value and the first photo's
				// target to be nonzero; a null target keeps it off.
				if (mainWindow.getPhotos().allHaveDeflickerValue() && mainWindow.getPhotos().get(0).getDeflickerTarget() != null
						&& mainWindow.getPhotos().get(0).getDeflickerTarget().doubleValue() != 0.0)
				{
					mainWindow.getPhotos().getProjectSettings().setDeflickerMode(1);
				}
				// Sync mode is judged from the first two photos only: both must be loaded and both
				// included.
				if (mainWindow.getPhotos().size() > 1 && mainWindow.getPhotos().get(0).isLoaded() && mainWindow.getPhotos().get(1).isLoaded()
						&& mainWindow.getPhotos().get(0).isIncluded() && mainWindow.getPhotos().get(1).isIncluded())
				{
					mainWindow.getPhotos().getProjectSettings().setSyncMode(1);
				}
				if (mainWindow.getPhotos().allHavePreviewInfo())
				{
					mainWindow.getPhotos().getProjectSettings().setVisualMode(1);
				} else
				{
					mainWindow.getPhotos().getProjectSettings().setVisualMode(0);
				}
				// Motion mode is raised to 1 only while it is below 1, so a higher stored mode
				// stays.
				if (mainWindow.getPhotos().anyChangedAt() && mainWindow.getPhotos().getProjectSettings().getMotionMode() < 1)
				{
					mainWindow.getPhotos().getProjectSettings().setMotionMode(1);
				}
				mainWindow.getPhotos().getProjectSettings().setInitState(1);
				// saveProject writes into a folder under currentFolder, which loadFolder has set
				// before it calls this method.
				saveProject();
			} else
			{
				mainWindow.getPhotos().getProjectSettings().setInitState(1);
			}
			mainWindow.refreshWorkflow();
		}
	}

	public static boolean isWindows()
	{
		String osName = System.getProperty(oc.K("")).toLowerCase();
		return (osName.indexOf(QHa.K("")) >= 0);
	}

	public void convertAllPhotos(PhotoList photos)
	{
		// Converts every photo in order, saves the project once afterwards and, when any
		// conversion failed, shows one warning with the count and the failed file names one per
		// line. Column 1 of the table is refreshed and the progress bar reset in every case.
		int numberOfPhotos = photos.size();
		new StringBuilder();
		ArrayList failedPhotosList = new ArrayList<>();

		for (int counter = 0; counter < numberOfPhotos; counter++)
		{
			final int counterfinal = counter;
			convertPhoto(photos, counterfinal, failedPhotosList);
		}

		saveProject();

		if (failedPhotosList.size() > 0)
		{
			String failedPhotos = "";
			for (PhotoAdjustments entry : (ArrayList<PhotoAdjustments>) failedPhotosList)
			{
				failedPhotos = failedPhotos + entry.getFile().getName() + "\n";
			}
			Logger.debug("" + failedPhotosList.size() + "" + (failedPhotosList.size() > 0 ? "" : "") + "");
			mainWindow.showWarning(Messages.translate(QHa.K("")),
					Messages.translate(oc.K("")) + " " + failedPhotosList.size() + " " + Messages.translate(QHa.K("")) + ""
					+ Messages.translate(oc.K("")) + "\n\n\n" + failedPhotos);
		}

		mainWindow.getTableModel().fireColumnChanged(1);
		mainWindow.setProgress(QHa.K(""), "", 0, 0);
	}

	public boolean arePhotosReady(PhotoList photos)
	{
		// True for an empty list; otherwise every photo must have XMP data and be loaded, and the
		// first photo failing either check ends the scan with false.
		if (photos.size() == 0)
		{
			return true;
		}

		for (int counter = 0; counter < photos.size(); counter++)
		{
			PhotoAdjustments entryPhotoAdjustments = photos.get(counter);

			// photo is not loaded or sync has failed
			if (entryPhotoAdjustments.getXmp() == null)
			{
				return false;
			}

			if (!entryPhotoAdjustments.isLoaded())
			{
				return false;
			}
		}
		return true;
	}

	public static boolean isAppleSilicon()
	{
		// On platforms where isMac is false the answer is false without running anything.
		// Otherwise a command runs once, the lines ready at that moment are joined and searched,
		// lower-cased, for a marker, and the answer, or false after any exception, is cached in
		// appleSiliconCache.
		if (isMac())
		{
			if (appleSiliconCache == null)
			{
				try
				{
					Process process = Runtime.getRuntime().exec(new String[]{QHa.K(""), oc.K("")});
					BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));

					String s = "";
					while (br.ready())
					{
						s = s + br.readLine();
					}

					if (s.toLowerCase().contains(QHa.K("")))
					{
						appleSiliconCache = true;
					} else
					{
						appleSiliconCache = false;
					}
				} catch (Exception ex)
				{
					Logger.error(oc.K(""), ex);
					appleSiliconCache = false;
				}
			}
			return appleSiliconCache;
		}
		return false;
	}

	public static Vector getColumnHeaders()
	{
		// A new vector of SliderRegistry labels in index order on each call; convertPhoto passes
		// it to PhotoAdjustments.convert.
		Vector columnHeaders = new Vector<>();

		for (int icolumn = 0; icolumn < SliderRegistry.getInstance().getCount(); icolumn++)
		{
			columnHeaders.add(SliderRegistry.getInstance().getLabel(icolumn));
		}

		return columnHeaders;
	}

	/**
	 * Bound through JNA direct mapping by Native.register in the static block; a call without that
	 * registration fails.
	 */
	private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString p0);

	/**
	 * Fills one column across photos according to the unit SliderRegistry gives it. For two units
	 * with a source, source.fill works on a copy of the values and scaleByMode's result is copied
	 * back. Another unit goes to fillColumn, another copies the first non-empty string to every
	 * photo, and any other unit is only logged.
	 */
	public void fillColumnValues(PhotoList photos, SampleSource source, int rowindex)
	{
		Vector nonModifiedCopy = null;
		Vector photoValues = new Vector<>();

		for (int counter = 0; counter < photos.size(); counter++)
		{
			// photoValues holds the current values in photo order, so the source works on a copy
			// while the photos keep their own values until the copy-back below.
			photoValues.add(photos.get(counter).getValue(rowindex));
		}

		String headerX = SliderRegistry.getInstance().getUnit(rowindex);
		mainWindow.getTableModel().getColumnClass(rowindex);

		if (source != null && (headerX.equals("") || headerX.equals(QHa.K(""))))
		{
			source.fill(photoValues);
			nonModifiedCopy = source.scaleByMode(photoValues, headerX);
		} else if (headerX.equals(""))
		{
			fillColumn(photos, rowindex, source, photoValues);
		} else if (headerX.equals(oc.K("")))
		{
			// copy the first non-empty value to all frames
			String nonEmptyValue = null;
			for (int counter = 0; counter < photos.size(); counter++)
			{
				String value = (String) photos.get(counter).getValue(rowindex);
				if (value != null && !value.equals(""))
				{
					nonEmptyValue = value;
					break;
				}
			}

			if (nonEmptyValue != null)
			{
				nonModifiedCopy = new Vector<>();

				for (int counter = 0; counter < photos.size(); counter++)
				{
					nonModifiedCopy.add(nonEmptyValue);
				}
			}
		} else
		{
			Logger.warn("" + PhotoAdjustments.getColumnTitle(rowindex) + "" + headerX);
		}

		// Results are copied back index by index from 0, so the result may not be longer than the
		// photo list; a null or empty result leaves the photos unchanged.
		if (nonModifiedCopy != null && !nonModifiedCopy.isEmpty())
		{
			// copy modified set over to photos
			for (int counter = 0; counter < nonModifiedCopy.size(); counter++)
			{
				photos.get(counter).setValue(rowindex, nonModifiedCopy.elementAt(counter));
			}
		}
	}

	public void interpolateGaps()
	{
		PhotoList photos = mainWindow.getPhotos();

		for (int counter = 0; counter < photos.size(); counter++)
		{
			if (photos.get(counter).getExternalSettings() != null)
			{
			}
		}

		// Each column from IMAGEHEADER_COL_NUMBER on is handled separately, up to the column count
		// of photo 0, so the list must not be empty.
		for (int columnindex = ColumnConstants.IMAGEHEADER_COL_NUMBER; columnindex < photos.get(0).getColumnCount(); columnindex++)
		{
			mainWindow.setProgress(QHa.K(""), Messages.translate(oc.K("")), columnindex - ColumnConstants.IMAGEHEADER_COL_NUMBER,
					photos.get(0).getColumnCount() - ColumnConstants.IMAGEHEADER_COL_NUMBER);

			Object lastValue = null;
			boolean foundGap = false;

			// fill gaps forward
			for (int counter = 0; counter < photos.size(); counter++)
			{
				// [null, 3, null, null, 7, null] becomes [null, 3, 3, 3, 7, 7] in this pass and
				// [3, 3, 3, 3, 7, 7] after the backward pass; a column that is null in every photo
				// stays null.
				Object currentValue = photos.get(counter).getValue(columnindex);

				if (currentValue == null && lastValue != null)
				{
					foundGap = true;
					photos.get(counter).setValue(columnindex, lastValue);
				} else if (currentValue != null)
				{
					lastValue = currentValue;
				}
			}

			// fill remaining gaps backward
			lastValue = null;
			for (int counter = photos.size() - 1; counter >= 0; counter--)
			{
				Object currentValue = photos.get(counter).getValue(columnindex);

				if (currentValue == null && lastValue != null)
				{
					foundGap = true;
					photos.get(counter).setValue(columnindex, lastValue);
				} else if (currentValue != null)
				{
					lastValue = currentValue;
				}
			}

			final int finalColumnIndex = columnindex;
			// A table refresh is queued only for columns where a gap was filled.
			if (foundGap)
			{
				SwingUtilities.invokeLater(new ProgressUpdater(this, finalColumnIndex));
			}
		}

		mainWindow.setProgress(QHa.K(""), Messages.translate(oc.K("")), 0, 0);
		// After all columns, a status message is shown when the list still reports photos that are
		// not complete.
		if (!mainWindow.getPhotos().allComplete())
		{
			mainWindow.showStatus(Messages.translate(QHa.K("")));
		}
	}

	// the values copied from a photo, which the window's apply button puts on others
	public static SharedState sharedState = new SharedState();

	// before a list of photos is worked anew: the cached thumbnails and column states go
	public void resetState()
	{
		mainWindow.refreshCache();
		mainWindow.clearColumnCache();
	}

	// a photo of the list for a file, as createPhoto makes it; stops when the loading thread is interrupted
	public PhotoAdjustments loadPhoto(PhotoList photoList, File file, PhotoAdjustments target) throws InterruptedException
	{
		// isInterrupted leaves the flag set, so the caller's loop still sees the interrupt while
		// it handles the exception.
		if (Thread.currentThread().isInterrupted())
		{
			throw new InterruptedException();
		}
		return createPhoto(photoList, file, target);
	}

	/**
	 * Fills a photo from its file: either the target passed in, whose settings are replaced, or a
	 * new PhotoAdjustments for the file's folder. The method is synchronized on this instance, so
	 * callers on several threads create their photos one at a time.
	 */
	public synchronized PhotoAdjustments createPhoto(PhotoList photoList, File sequenceFile, PhotoAdjustments targetPhotoToReloadSettings)
	{
		if (targetPhotoToReloadSettings == null)
		{
			targetPhotoToReloadSettings = new PhotoAdjustments(sequenceFile.getParentFile().getPath());
		}

		targetPhotoToReloadSettings.setFile(sequenceFile);

		// Except for two suffixes, the last four characters of the name are replaced in the target
		// name: IMG_0001.CR2 has 12 characters and keeps IMG_0001, to which fixed text is
		// appended. A name shorter than four characters makes substring throw.
		if (!sequenceFile.getName().toLowerCase().endsWith("") && !sequenceFile.getName().toLowerCase().endsWith(oc.K("")))
		{
			targetPhotoToReloadSettings.setTargetFileName(sequenceFile.getName().substring(0, sequenceFile.getName().length() - 4) + "");
		} else
		{
			targetPhotoToReloadSettings.setTargetFileName(sequenceFile.getName());
		}

		// load settings from target
		XMPMeta xmpFile = ParamFiles.load(sequenceFile);

		targetPhotoToReloadSettings.setValue(0, sequenceFile.getName());
		targetPhotoToReloadSettings.setDisplayValue(0, sequenceFile.getName());

		// A file without readable settings gets an empty XMPMeta, so arePhotosReady's XMP check
		// does not fail for it.
		if (xmpFile == null)
		{
			// use sample settings
			xmpFile = XMPMetaFactory.create();
		}

		targetPhotoToReloadSettings.setXmp(xmpFile);
		// The photo starts with modified false, even when its XMP was just created empty.
		targetPhotoToReloadSettings.setModified(false);

		targetPhotoToReloadSettings.setPhotoList(photoList);

		if (sequenceFile.getName().toLowerCase().endsWith("") || sequenceFile.getName().toLowerCase().endsWith(QHa.K("")))
		{
			targetPhotoToReloadSettings.setValue(0, sequenceFile.getName());
			targetPhotoToReloadSettings.setDisplayValue(0, sequenceFile.getName());
		}

		return targetPhotoToReloadSettings;
	}

	@Override
	public String getApplicationName()
	{
		return new iEa(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
	}

	public boolean allFramesUnmarked(PhotoList photos)
	{
		// True for an empty list, or when firstDifferentIndex gives -1 for every column from
		// IMAGEHEADER_COL_NUMBER on; checkValueRatio only rewrites values when this holds.
		if (photos.size() == 0) return true;

		for (int columnIndex = ColumnConstants.IMAGEHEADER_COL_NUMBER; columnIndex < photos.get(0).getColumnCount(); columnIndex++)
		{
			if (photos.firstDifferentIndex(columnIndex) > -1)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Reads the fallback configuration file into LRTSettings property by property; a missing file
	 * is only a notice. Command-line arguments are merged in before any value is read, so they
	 * override the file.
	 */
	public void loadSettingsFromFile()
	{
		ConfigProperties configuration_props = new ConfigProperties();
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(configFileName);

			configuration_props.load(fis);

		} catch (FileNotFoundException ex)
		{
			Logger.notice(QHa.K(""));

		} catch (IOException ex)
		{
			Logger.error(oc.K(""), ex);

		} finally
		{
			try
			{
				if (fis != null) fis.close();
			} catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}

		// also add startup options here
		if (commandLineArguments != null && commandLineArguments.length > 0)
		{
			// Each argument that is non-empty, does not start with a given prefix and contains the
			// separator is split at its first separator, so any later separators stay in the
			// value; an empty key or value is ignored.
			for (String scmd : commandLineArguments)
			{
				if (scmd == null || scmd.isEmpty() || scmd.startsWith(""))
				{
					continue;
				}
				if (scmd.contains(QHa.K("")))
				{
					int eqpos = scmd.indexOf(oc.K(""));
					String argkey = scmd.substring(0, eqpos);
					String argvalue = scmd.substring(eqpos + 1);
					if (argkey != null && argvalue != null && !argkey.isEmpty() && !argvalue.isEmpty())
					{
						configuration_props.setProperty(argkey, argvalue);
						Logger.debug("" + argkey + "" + argvalue);
					}
				}
			}
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().startpath = configuration_props.getProperty(oc.K(""));
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().configVersion = configuration_props.getProperty(oc.K(""));
		}

		if (configuration_props.getProperty(QHa.K("")) != null && configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K("")))
		{
			LRTSettings.getInstance().checkForNewVersion = false;
		}
		// Numbers are parsed one setting at a time; a value that fails is logged or ignored and
		// that setting keeps what it had, while the remaining settings are still read.
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int version = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().defaultMaskVersion = version;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().defaultLanguage = configuration_props.getProperty(oc.K(""));
			// A language setting reloads the message bundle right away, so the translated texts
			// used later in startup are in that language.
			Messages.loadBundle();
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int colorManagementActive = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().colorManagementActive = colorManagementActive == 1;
			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().previewIccProfile = configuration_props.getProperty(QHa.K(""));
			// A profile that is empty or missing on disk also turns colour management off,
			// whatever the colour management flag said.
			if (LRTSettings.getInstance().previewIccProfile.isEmpty() || !new File(LRTSettings.getInstance().previewIccProfile).exists())
			{
				Logger.debug(oc.K(""));
				LRTSettings.getInstance().previewIccProfile = "";
				LRTSettings.getInstance().colorManagementActive = false;
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int screenposx1 = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().screenposx1 = screenposx1;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int screenposy1 = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().screenposy1 = screenposy1;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int screenposx2 = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().screenposx2 = screenposx2;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int screenposy2 = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().screenposy2 = screenposy2;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int image_posx1 = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().previewposx1 = image_posx1;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int image_posy1 = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().previewposy1 = image_posy1;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int image_posx2 = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().previewposx2 = image_posx2;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int image_posy2 = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().previewposy2 = image_posy2;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int screenState = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().screenState = screenState;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int dividerlocation = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().dividerlocation = dividerlocation;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().setDefaultCrop = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				int playbackFps = Integer.parseInt(configuration_props.getProperty(QHa.K("")));
				// The playback rate is clamped to 5..60: 2 becomes 5, 120 becomes 60, 30 stays.
				if (playbackFps < 5) playbackFps = 5;
				if (playbackFps > 60) playbackFps = 60;
				LRTSettings.getInstance().playbackFps = playbackFps;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				float defaultReferenceX1 = Float.parseFloat(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().defaultReferenceX1 = defaultReferenceX1;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				float defaultReferenceY1 = Float.parseFloat(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().defaultReferenceY1 = defaultReferenceY1;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				float defaultReferenceX2 = Float.parseFloat(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().defaultReferenceX2 = defaultReferenceX2;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				float defaultReferenceY2 = Float.parseFloat(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().defaultReferenceY2 = defaultReferenceY2;

			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().doNotCheckAsciiPath = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().showPreviewReminder = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().showCaptureTime = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().showPlaybackDuration = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().countFromOne = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().importerSourcePath = configuration_props.getProperty(QHa.K(""));
			// Stored folders that no longer exist fall back: the importer source to the root
			// separator, the destination and the video import folder to a directory from a system
			// property.
			if (LRTSettings.getInstance().importerSourcePath == null || !new File(LRTSettings.getInstance().importerSourcePath).exists())
			{
				LRTSettings.getInstance().importerSourcePath = File.separator;
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().importerDestPath = configuration_props.getProperty(oc.K(""));
			if (LRTSettings.getInstance().importerDestPath == null || !new File(LRTSettings.getInstance().importerDestPath).exists())
			{
				LRTSettings.getInstance().importerDestPath = new File(System.getProperty(QHa.K(""))).getPath();
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				// These keys hold a width; the vertical resolution is width / 16 * 9 in integer
				// arithmetic, so 1920 gives 1080 and 1000 gives 558. The resolution keys are read
				// in order, and a later key that is present overwrites an earlier one.
				LRTSettings.getInstance().lastRenderSettings.setOutputResV(Integer.parseInt(configuration_props.getProperty(oc.K(""))) / 16 * 9);
			} catch (NumberFormatException nex)
			{
			}
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int width = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().lastRenderSettings.setOutputResV(width / 16 * 9);
				// Removing the key changes only this method's local properties, which are
				// discarded when it returns.
				configuration_props.remove(QHa.K(""));

			} catch (NumberFormatException nex)
			{
			}
		}

		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				LRTSettings.getInstance().lastRenderSettings.setOutputResV(Integer.parseInt(configuration_props.getProperty(QHa.K(""))));
			} catch (NumberFormatException nex)
			{
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			// As with the resolution, three keys can set the encoder, and the last one present
			// wins.
			LRTSettings.getInstance().lastRenderSettings.setEncoder(configuration_props.getProperty(QHa.K("")));
		}

		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().lastRenderSettings.setEncoder(configuration_props.getProperty(QHa.K("")));
			configuration_props.remove(oc.K(""));
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().lastRenderSettings.setEncoder(configuration_props.getProperty(oc.K("")));
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int veriticalResolution = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().lastRenderSettings.setOutputResV(veriticalResolution);
			} catch (NumberFormatException nex)
			{
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int codecSlotIndex = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().lastRenderSettings.setOutputQuality(codecSlotIndex);

			} catch (NumberFormatException nex)
			{
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().renderDeleteTemp = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().renderConstrainCrop = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				float renderAR = Float.parseFloat(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().renderAR = renderAR;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			try
			{
				float framerate = Float.parseFloat(configuration_props.getProperty(QHa.K("")));
				LRTSettings.getInstance().lastRenderSettings.setFrameRate("" + framerate);
			} catch (Exception ex)
			{
				Logger.error(oc.K(""), ex);
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().lastRenderSettings.setName(configuration_props.getProperty(oc.K("")));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().renderMotionBlur = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().renderStabilization = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().renderLastPath = configuration_props.getProperty(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().compositionLastPath = configuration_props.getProperty(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().importVideoLastPath = configuration_props.getProperty(oc.K(""));
			if (LRTSettings.getInstance().importVideoLastPath == null || !new File(LRTSettings.getInstance().importVideoLastPath).exists())
			{
				LRTSettings.getInstance().importVideoLastPath = new File(System.getProperty(QHa.K(""))).getPath();
			}
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().renderCopyrightEnabled = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().renderCopyrightText = configuration_props.getProperty(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().renderTimeOverlay = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().renderSharpen = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().renderSound = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().renderReveal = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().showBuildNumber = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().disableTooltips = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().demoMode = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().showHiddenFolders = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int numberOfThreads = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().numberOfThreads = numberOfThreads;

			} catch (NumberFormatException nex)
			{
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int renderMotionBlurLevel = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().renderMotionBlurLevel = renderMotionBlurLevel;

			} catch (NumberFormatException nex)
			{
			}
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().compositionOverwrite = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}

		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().compositionDirection = configuration_props.getProperty(QHa.K(""));
		}

		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().compositionInvert = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int transition = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().compositionTransition = transition;

			} catch (NumberFormatException nex)
			{
			}
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int numberOfStripes = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().compositionStripes = numberOfStripes;

			} catch (NumberFormatException nex)
			{
			}
		}

		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().deflickerMultipass = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().dismissDialogCores = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			LRTSettings.getInstance().deflickerMarkAsFinished = configuration_props.getProperty(oc.K("")).equalsIgnoreCase(QHa.K(""));
		}
		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().deflickerIncreaseRating = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
		if (configuration_props.getProperty(QHa.K("")) != null)
		{
			try
			{
				int volume = Integer.parseInt(configuration_props.getProperty(oc.K("")));
				LRTSettings.getInstance().volumeLevel = volume;

			} catch (Exception ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}

		if (configuration_props.getProperty(oc.K("")) != null)
		{
			LRTSettings.getInstance().restrictFoldersOn = configuration_props.getProperty(QHa.K("")).equalsIgnoreCase(oc.K(""));
		}
	}

	/**
	 * Rewrites photoValues in place so that the frames between key frames follow a spline through
	 * them, then redraws short spans as straight lines and flattens spans between equal markers.
	 * Key frames are the frames with markerType plus the first and last frame, type says whether
	 * values are Double or Integer, and spline values are clamped to minValue..maxValue. Lists of
	 * two photos or fewer are left as they are.
	 */
	public void interpolateValues(PhotoList photoList, Vector photoValues, Class type, Double minValue, Double maxValue, int markerType)
	{
		if (photoList.size() <= 2)
		{
			return;
		}

		int maxInBetween = 1;
		if (markerType > 3)
		{
			maxInBetween = markerType;
		}

		int markersSet = 0;

		double max = Double.NEGATIVE_INFINITY, min = Double.POSITIVE_INFINITY;

		List keyPoints = new Vector<>();

		// collect the key points: marked frames plus first and last frame
		for (int counter = 0; counter < photoList.size(); counter++)
		{
			// Only Double and Integer values become key points; a null key value under type Double
			// is skipped here, and for any other type no key point is added.
			if (photoList.get(counter).hasMarker(markerType) || counter == 0 || counter == photoList.size() - 1)
			{
				markersSet++;
				Object value = photoValues.get(counter);

				Double diValue = null;
				if (type.equals(Double.class)) diValue = (Double) value;
				if (type.equals(Integer.class)) diValue = ((Integer) value).doubleValue();

				if (diValue != null)
				{
					max = (max < diValue.doubleValue()) ? diValue.doubleValue() : max;
					min = (min > diValue.doubleValue()) ? diValue.doubleValue() : min;

					keyPoints.add(new KeyPoint(counter, diValue.floatValue()));
				}
			}
		}

		SplinePath splinePath = new SplinePath(keyPoints);
		// Marker type 0 uses curvature 0; otherwise curvature is (100 - smoothing) / 500, so
		// smoothing 100 gives 0, 50 gives 0.1 and 0 gives 0.2.
		if (markerType == 0)
		{
			splinePath.setCurvature(0.0F);
		} else
		{
			splinePath.setCurvature((100 - mainWindow.getSmoothingControl().getValue()) / 500.0F);
		}

		List path = new Vector<>();
		// Twice as many path points as photos are requested from the spline.
		path = splinePath.computePoints(photoList.size() * 2);

		// delete all in-between points
		for (int counter = 0; counter < photoValues.size(); counter++)
		{
			// Every non-key value is cleared first, so the loop below fills just the cleared slots
			// and key frames keep their own values.
			if (!photoList.get(counter).hasMarker(markerType) && counter != 0 && counter != photoValues.size() - 1)
			{
				photoValues.set(counter, null);
			}
		}

		for (int counter = 0; counter < path.size(); counter++)
		{
			KeyPoint point = (KeyPoint) path.get(counter);

			double attribute = point.y < minValue.doubleValue() ? minValue.doubleValue() : point.y;
			attribute = attribute > maxValue.doubleValue() ? maxValue.doubleValue() : attribute;

			// A path point's y is clamped to the bounds, its x truncated to a frame index and kept
			// inside the list; only the first point that reaches a cleared slot fills it, and
			// later points for the same frame are ignored.
			int indexInPhotoList = (int) point.x;

			indexInPhotoList = (indexInPhotoList < 0 ? 0 : indexInPhotoList);
			indexInPhotoList = (indexInPhotoList >= photoList.size() ? photoList.size() - 1 : indexInPhotoList);

			if (indexInPhotoList >= 0 && indexInPhotoList < photoList.size() && photoValues.get(indexInPhotoList) == null)
			{
				if (type.equals(Double.class))
				{
					photoValues.set(indexInPhotoList, attribute);
				}

				if (type.equals(Integer.class))
				{
					photoValues.set(indexInPhotoList, (int) MathUtils.round(attribute, 0));
				}
			}

			// skip path points while consecutive rows are marked
			if (indexInPhotoList < photoList.size() - 1 && photoList.get(indexInPhotoList).hasMarker(markerType)
					&& photoList.get(indexInPhotoList + 1).hasMarker(markerType))
			{
				// When this frame and the next are both marked, counter jumps to the last path
				// point whose index equals the next frame, so the points between two adjacent key
				// frames are passed over.
				for (int counter1 = counter; counter1 < path.size(); counter1++)
				{
					int skipIndexInPhotoList = (int) ((KeyPoint) path.get(counter1)).x;

					if (skipIndexInPhotoList == indexInPhotoList + 1)
					{
						counter = counter1;
					}
				}
			}
		}

		if (type.equals(Double.class) || type.equals(Integer.class))
		{
			// linear interpolation between close key points
			int MAX_INTERPOLATION_WIDTH = 15;
			// Between two key frames fewer than 15 frames apart, the values are redrawn as a
			// straight line: keys at 10 with 2.0 and 14 with 4.0 give frame 12 the value 2 + 2 * 2
			// / 4 = 3.0. Spans of 15 or more keep the spline values. Key values must not be null
			// here.
			int lastCheckPos = -1;

			for (int counter = 0; counter < photoValues.size(); counter++)
			{
				if (photoList.get(counter).hasMarker(markerType) || counter == 0 || counter == photoValues.size() - 1)
				{
					if (lastCheckPos != -1 && counter - lastCheckPos < MAX_INTERPOLATION_WIDTH)
					{
						for (int counter1 = lastCheckPos; counter1 <= counter; counter1++)
						{
							double startPos = 0.0;
							double endPos = 0.0;

							if (type.equals(Double.class))
							{
								startPos = (Double) photoValues.get(lastCheckPos);
								endPos = (Double) photoValues.get(counter);
							} else if (type.equals(Integer.class))
							{
								startPos = ((Integer) photoValues.get(lastCheckPos)).intValue();
								endPos = ((Integer) photoValues.get(counter)).intValue();
							}

							double diff = endPos - startPos;
							double val = startPos + diff * (counter1 - lastCheckPos) / (counter - lastCheckPos);

							if (type.equals(Double.class))
							{
								photoValues.set(counter1, val);
							}
							if (type.equals(Integer.class))
							{
								// Integer columns get the straight-line value rounded to a whole
								// number.
								photoValues.set(counter1, (int) MathUtils.round(val, 0));
							}
						}
					}
					lastCheckPos = counter;
				}
			}
		}

		if (type.equals(Double.class) || type.equals(Integer.class))
		{
			int fcounter = 0;
			int next = photoList.size() - 1;

			for (int counter = 0; counter < photoList.size(); counter++)
			{
				PhotoAdjustments photoAdjustments = photoList.get(counter);

				if (photoAdjustments.hasMarker(markerType))
				{
					fcounter = counter;

					if (counter < photoList.size() - 1)
					{
						// search for the next marker
						for (int fcounter1 = counter + 1; fcounter1 < photoList.size(); fcounter1++)
						{
							if (photoList.get(fcounter1).hasMarker(markerType))
							{
								next = fcounter1;
								break;
							}
						}

						// equal values at both markers are kept constant in between
						if (photoValues.get(fcounter).equals(photoValues.get(next)))
						{
							// Markers at 3 and 8 both holding 0.5 set frames 4 to 7 to 0.5,
							// replacing what the earlier passes wrote there; the frame at next
							// keeps its own value.
							for (int counter1 = fcounter; counter1 < next; counter1++)
							{
								if (counter1 != fcounter)
								{
									photoValues.set(counter1, photoValues.get(fcounter));
								}
							}
						}
					}
				}
			}
		}
	}

	public void setVersionInfo(LabelRecord label)
	{
		infoLabel = label;
	}

	protected void startApplication()
	{
		// Replaces the instance launch created; getInstance returns this new one from here on.
		me = new SolvaZoMain();

		Calendar runningNow = Calendar.getInstance();
		Calendar licenseUntil = Calendar.getInstance();
		licenseUntil.set(2022, 5, 1);

		File configFileWindowsPath = new File(appDataPath);
		// A missing application data folder is created with one mkdir; if that fails the method
		// returns before any window exists, and the process is not ended here.
		if (!configFileWindowsPath.exists())
		{
			boolean mkdirsWasSuccessfulFlag = configFileWindowsPath.mkdir();
			if (!mkdirsWasSuccessfulFlag)
			{
				Logger.warn("" + configFileWindowsPath);

				return;
			}
		}

		drawSplashText(Messages.translate(oc.K("")));

		// Settings are loaded before the look and feel and the theme defaults, so their values are
		// in place when those run.
		loadSettings();

		try
		{
			// invokeAndWait runs the look-and-feel task on the event thread and blocks until it is
			// done; its failures are only printed.
			SwingUtilities.invokeAndWait(new LookAndFeelTask(this));
		} catch (InterruptedException ex)
		{
			ex.printStackTrace();
		} catch (InvocationTargetException ex)
		{
			ex.printStackTrace();
		} catch (Throwable ex2)
		{
			ex2.printStackTrace();
		}

		try
		{
			ThemeDefaults.installDefaults(this);
		} catch (Exception ex)
		{
			Logger.error(QHa.K(""), ex);
		}

		String header = "" + langRes.getString(oc.K("")) + "" + langRes.getString(QHa.K(""));

		String sysproperties = "" + System.getProperty(oc.K("")) + "" + System.getProperty(QHa.K("")) + "" + System.getProperty(oc.K(""));

		Logger.info(header);
		Logger.info("" + Calendar.getInstance().get(Calendar.YEAR) + "");
		Logger.info(QHa.K(""));
		Logger.info(sysproperties);
		Logger.info("" + System.getProperty(oc.K("")) + "" + Locale.getDefault());

		if (isWindows())
		{
			boolean launchedFromShortcut = isLaunchedFromShortcut();
			Logger.info("" + (launchedFromShortcut ? QHa.K("") : oc.K("")));
		} else if (isAppleSilicon())
		{
			Logger.info(QHa.K(""));
		}

		Logger.info("" + System.getProperty(oc.K("")));

		// From here on getThreadLimit and getMaxThreadCount use the real processor count.
		numberOfCores = Runtime.getRuntime().availableProcessors();

		Logger.info("" + (runtimeFlag ? QHa.K("") : oc.K("")));
		Logger.info("" + numberOfCores + "");

		licenseHolder = new LicenseHolder(this);
		licenseChecker = new LicenseChecker(this);

		Logger.info(getLicenseText());

		// Without an activated licence the thread counts go back to their defaults and the core
		// dialog is enabled again, whatever the settings file held.
		if (!licenseHolder.isActivated())
		{
			LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
			LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
			LRTSettings.getInstance().dismissDialogCores = false;
		}

		Logger.debug("" + LRTSettings.getInstance().numberOfThreads + "");
		Logger.debug("" + LRTSettings.getInstance().numberOfThreadsExport + "");

		// An empty or different stored config version draws a splash message and calls the empty
		// onStartupComplete hook; startup goes on either way.
		if (isConfigVersionOutdated())
		{
			drawSplashText(Messages.translate(QHa.K("")));
			onStartupComplete();
		}

		drawSplashText(Messages.translate(oc.K("")));
		Iterator iterator = ImageIO.getImageReadersByFormatName(QHa.K(""));

		while (iterator.hasNext())
		{
			Logger.debug("" + iterator.next());
		}

		mainWindow = new MainWindow(this);
		mainWindow.titleLabel.setText(""
				+ (licenseHolder.hasCompanyName() ? new iEa(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() + " " : "")
				+ (LRTSettings.getInstance().demoMode ? shortTitle : appTitle)
				+ ""
				+ (LRTSettings.getInstance().showBuildNumber ? "" + langRes.getString(oc.K("")) : "")
				+ "");

		// The probes run after the MainWindow exists, because isExifToolAvailable reports a
		// missing tool to it.
		boolean exifAvailabilityFlag = isExifToolAvailable();
		boolean dngAvailabilityFlag = isDngConverterAvailable();
		boolean ffmpegAvailabilityFlag = isFfmpegAvailable();

		// Each indicator turns olive when its check passed and dim red when not, with a matching
		// tooltip.
		mainWindow.javaIndicator.setBackground(runtimeFlag ? Palette.olive : Palette.dimRed);
		mainWindow.javaIndicator.setText(runtimeFlag ? QHa.K("") : oc.K(""));
		mainWindow.javaIndicator.setToolTipText(runtimeFlag ? Messages.translate(QHa.K("")) : Messages.translate(oc.K("")));

		mainWindow.exifIndicator.setBackground(exifAvailabilityFlag ? Palette.olive : Palette.dimRed);
		mainWindow.exifIndicator.setToolTipText(exifAvailabilityFlag ? Messages.translate(QHa.K("")) : Messages.translate(oc.K("")));

		mainWindow.dngIndicator.setBackground(dngAvailabilityFlag ? Palette.olive : Palette.dimRed);
		mainWindow.dngIndicator.setToolTipText(dngAvailabilityFlag ? Messages.translate(QHa.K("")) : Messages.translate(oc.K("")));

		mainWindow.ffmpegIndicator.setBackground(ffmpegAvailabilityFlag ? Palette.olive : Palette.dimRed);
		mainWindow.ffmpegIndicator.setToolTipText(ffmpegAvailabilityFlag ? Messages.translate(QHa.K("")) : Messages.translate(oc.K("")));

		imageComponent = new TimelapseController(this, mainWindow);

		screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		GraphicsEnvironment ce = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] allDevices = ce.getScreenDevices();

		// The widths of all screens are summed as if they stood side by side, to judge whether the
		// stored window lies on any of them.
		int totalWidth = 0;

		Logger.info("" + allDevices.length + (allDevices.length == 1 ? QHa.K("") : oc.K("")) + "");

		for (int counter = 0; counter < allDevices.length; counter++)
		{
			Logger.info("" + (counter + 1) + "" + allDevices[counter].getDisplayMode().getWidth() + " " + allDevices[counter].getDisplayMode().getHeight());
			totalWidth += allDevices[counter].getDisplayMode().getWidth();
		}

		// reset the window position if it is undefined or outside of all screens
		if (LRTSettings.getInstance().screenposx1 == -1 || LRTSettings.getInstance().screenposy1 == -1 || LRTSettings.getInstance().screenposx2 == -1
				|| LRTSettings.getInstance().screenposy2 == -1 || LRTSettings.getInstance().screenposx2 > totalWidth + 16)
		{
			Logger.debug(QHa.K(""));
			// Two screens 1920 wide sum to 3840; a stored right edge of 3900 exceeds 3856, so the
			// window is placed at 50, 50 with its far corner 100 pixels inside the screen size.
			LRTSettings.getInstance().screenposx1 = 50;
			LRTSettings.getInstance().screenposy1 = 50;
			LRTSettings.getInstance().screenposx2 = screenSize.width - 100;
			LRTSettings.getInstance().screenposy2 = screenSize.height - 100;
		}

		Logger.debug(oc.K(""));

		// Settings store two corners, so width and height are their differences; saveWindowState
		// writes them the same way.
		mainWindow.setBounds(LRTSettings.getInstance().screenposx1, LRTSettings.getInstance().screenposy1,
				LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1,
				LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1);

		// show license panel
		if (!licenseHolder.getEdition().equals(new iEa(new long[]{4783100392430065585L, -991847623430317658L}).toString()))
		{
			showStartupDialog();
		}

		mainWindow.setExtendedState(LRTSettings.getInstance().screenState);

		// After a fixed cutoff day an unlicensed start shows a notice and the licence dialog, and
		// then the startup dialog again if the licence is still not activated.
		if (runningNow.after(licenseUntil) && !licenseHolder.isActivated())
		{
			mainWindow.showInfo("", Messages.translate(QHa.K("")));

			mainWindow.openLicenseDialog();

			if (!licenseHolder.isActivated())
			{
				showStartupDialog();
			}
		}

		// Divider positions under 250 pixels are ignored, which also rules out the -1 default.
		if (LRTSettings.getInstance().dividerlocation != -1 && LRTSettings.getInstance().dividerlocation >= 250)
		{
			mainWindow.setDividerLocation(LRTSettings.getInstance().dividerlocation);
		}

		Logger.debug(oc.K(""));

		// repaint components
		mainWindow.repaintComponents();

		Logger.debug(QHa.K(""));

		mainWindow.setVisible(true);
		mainWindow.toFront();
		mainWindow.repaint();

		if (LRTSettings.getInstance().firstLaunch)
		{
			String mask2 = oc.K("");
			String mask1 = QHa.K("");

			int selection = -1;

			selection = MessageDialogs.showOptionDialog(mainWindow, "" + Messages.translate(oc.K("")) + "", Messages.translate(QHa.K("")),
					0, 3, null, new String[]{mask1, mask2}, mask1);

			// The first option selects mask version 2 and the second version 1; closing the dialog
			// keeps the configured default.
			if (selection == 0)
			{
				LRTSettings.getInstance().defaultMaskVersion = 2;

			} else if (selection == 1)
			{
				LRTSettings.getInstance().defaultMaskVersion = 1;
			}
		}

		Logger.debug(oc.K(""));

		mainWindow.finishStartup();

		if (!exifAvailabilityFlag || !ffmpegAvailabilityFlag)
		{
			mainWindow.showWarning(Messages.translate(QHa.K("")), Messages.translate(oc.K("")));
		}

		if (!dngAvailabilityFlag)
		{
			String suggestedPath = isWindows() ? QHa.K("") : oc.K("");

			mainWindow.showInfo(Messages.translate(QHa.K("")), Messages.translate(oc.K("")) + "" + suggestedPath + "" + Messages.translate(QHa.K("")));
		}

		// When isLaunchedFromShortcut is true and runtimeFlag is false, an info message including
		// three system properties is shown.
		if (isLaunchedFromShortcut() && !runtimeFlag)
		{
			mainWindow.showInfo(Messages.translate(oc.K("")), Messages.translate(QHa.K("")) + "" + Messages.translate(oc.K("")) + " "
					+ System.getProperty(QHa.K("")) + "" + System.getProperty(oc.K("")) + "" + System.getProperty(QHa.K("")) + ""
					+ Messages.translate(oc.K("")));
		}

		Logger.debug(QHa.K(""));

		// Temporary folders left by earlier runs are removed once the window is up.
		cleanupTempDirectory();

		// offer to use all cores
		if (licenseHolder.isActivated())
		{
			// Licensed users are offered all cores when either thread setting is below its limit
			// or export threads are 0, unless they dismissed the offer before. Accepting raises
			// both settings and replaces the shared worker pool with a new TaskPool after
			// interrupting the old one's threads; declining stores the dismissal, which
			// saveWindowState keeps.
			if ((LRTSettings.getInstance().numberOfThreads < getMaxThreadCount() || LRTSettings.getInstance().numberOfThreadsExport < getThreadLimit()
					|| LRTSettings.getInstance().numberOfThreadsExport == 0) && !LRTSettings.getInstance().dismissDialogCores)
			{
				int selectionCores = -1;

				selectionCores = MessageDialogs.showOptionDialog(mainWindow,
						"" + Messages.translate(oc.K("")) + "" + numberOfCores + "" + Messages.translate(QHa.K("")) + ""
						+ Messages.translate(oc.K("")) + "",
						Messages.translate(QHa.K("")),
						0, 2, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("YES"));

				if (selectionCores == 0)
				{
					// change the number of threads permanently
					LRTSettings.getInstance().numberOfThreads = getMaxThreadCount();
					LRTSettings.getInstance().numberOfThreadsExport = getThreadLimit();
					MainWindow.workerPool.interruptThreads();
					MainWindow.workerPool = new TaskPool(oc.K(""));
					MainWindow.workerPool.resetQueues();
				} else if (selectionCores == 1)
				{
					LRTSettings.getInstance().dismissDialogCores = true;
				}
			}
		} else
		{
			LRTSettings.getInstance().dismissDialogCores = false;
			LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
			LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
		}

		// The last folder is opened at the very end; saveWindowState stores currentFolder as
		// startpath on exit, so the next start reopens it.
		mainWindow.openFolder(new File(LRTSettings.getInstance().startpath));

		// A log file that could not be written produces a warning once the window and folder are
		// up.
		if (!Logger.isWritable())
		{
			mainWindow.showWarning(Messages.translate(QHa.K("")), "" + Messages.translate(oc.K("")) + "" + Messages.translate(QHa.K("")));
		}
	}

	public boolean isConfigVersionOutdated()
	{
		// saveWindowState stores the current build string as configVersion, so after one normal
		// exit with this build the next start returns false.
		return LRTSettings.getInstance().configVersion.isEmpty() || !LRTSettings.getInstance().configVersion.equals(langRes.getString(oc.K("")));
	}

	public Vector getColumnNames()
	{
		// Slider names in index order, in a new vector on each call, unlike getColumnHeaders,
		// which collects the labels.
		Vector columnNames = new Vector<>();

		for (int icolumn = 0; icolumn < SliderRegistry.getInstance().getCount(); icolumn++)
		{
			columnNames.add(SliderRegistry.getInstance().getName(icolumn));
		}

		return columnNames;
	}

	public static BufferedImage getLogoImage()
	{
		// Returns the logo loaded during class loading without trying again; null when that load
		// failed.
		ImageIO.setUseCache(false);
		return logo_image;
	}

	@Override
	public Class getResourceClass()
	{
		return getClass();
	}

	public static boolean isUnix()
	{
		String osName = System.getProperty(oc.K("")).toLowerCase();
		// True when the lower-cased property contains either of two markers anywhere, or a third
		// one after its first character.
		return osName.indexOf(QHa.K("")) >= 0 || osName.indexOf(oc.K("")) >= 0 || osName.indexOf(QHa.K("")) > 0;
	}

	public void loadSettings()
	{
		// The settings file wins when it exists; its load errors are logged and the message bundle
		// is reloaded anyway. The fallback configuration file is read only when the settings file
		// is absent, and with neither file LRTSettings keeps its defaults.
		File configFile = new File(configFileName);
		File settingsFile = new File(settingsFileName);

		if (settingsFile.exists())
		{
			try
			{
				if (!settingsFile.exists())
				{
					throw new IOException(QHa.K(""));
				}

				Logger.info("" + settingsFile.getPath());

				try
				{
					LRTSettings.load(settingsFile);
				} catch (Exception ex)
				{
					Logger.error(oc.K(""), ex);
				}

				Messages.loadBundle();

			} catch (IOException ex)
			{
				Logger.warn(oc.K(""));
			}
		} else if (configFile.exists())
		{
			// fall back to the older configuration file
			Logger.debug("" + configFileName);
			loadSettingsFromFile();
		}
	}

	public static boolean isExifToolAvailable()
	{
		// Starts ExifTool once and caches the outcome; on success its reply to a command is logged
		// on one line. On failure mainWindow is told, so the first call needs the window to exist.
		if (exifToolState == 1)
		{
			return true;
		}
		if (exifToolState == 0)
		{
			return false;
		}
		if (ExifToolRunner.getInstance().start2())
		{
			Logger.info("" + ExifToolRunner.getInstance().executeCommand(oc.K("")).trim().replace("\r\n", QHa.K("")));
			exifToolState = 1;
			Logger.debug(oc.K(""));
			return true;
		}
		exifToolState = 0;
		Logger.debug(QHa.K(""));
		mainWindow.markExifToolMissing();
		return false;
	}

	public void reloadProjectSettings()
	{
		// Depends on currentFolder, which loadFolder sets first. When the project folder is
		// missing, rendered and capture files are moved into it before its settings are read, and
		// the window controls are updated because settingsOnly is false.
		File projectDir = new File(currentFolder + File.separator + "");
		if (!projectDir.exists())
		{
			moveRenderedFiles(mainWindow.getCurrentFolder(), projectDir);
		}
		loadProjectSettings(projectDir, mainWindow.getPhotos(), false);
	}

	@Override
	public String getKeyAlgorithm()
	{
		return new iEa(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}

	/**
	 * Saves window geometry and paths into the settings file on shutdown, or removes both settings
	 * files when resetSettingsOnExit is set. firstLaunch is cleared in both cases, but only the
	 * saving path writes it out.
	 */
	public void saveWindowState()
	{
		File settingsFile = new File(settingsFileName);
		File configFile = new File(configFileName);

		LRTSettings.getInstance().firstLaunch = false;

		// remove all stored settings instead of saving them
		if (resetSettingsOnExit)
		{
			if (settingsFile.exists())
			{
				if (settingsFile.delete())
				{
					Logger.debug(QHa.K(""));
				} else
				{
					Logger.debug(oc.K(""));
				}
			}
			if (configFile.exists())
			{
				if (configFile.delete())
				{
					Logger.debug(QHa.K(""));
				} else
				{
					Logger.debug(oc.K(""));
				}
			}
			return;
		}

		// The current build string is stored, so isConfigVersionOutdated is false on the next
		// start.
		LRTSettings.getInstance().configVersion = langRes.getString(QHa.K(""));
		LRTSettings.getInstance().screenposx1 = mainWindow.getBounds().x;
		LRTSettings.getInstance().screenposy1 = mainWindow.getBounds().y;
		// Bounds are stored as two corners: a window at 50, 50 sized 800 by 600 stores 850 and
		// 650.
		LRTSettings.getInstance().screenposx2 = mainWindow.getBounds().x + mainWindow.getBounds().width;
		LRTSettings.getInstance().screenposy2 = mainWindow.getBounds().y + mainWindow.getBounds().height;
		LRTSettings.getInstance().screenState = mainWindow.getExtendedState();

		if (mainWindow.getPreviewWindow() != null)
		{
			LRTSettings.getInstance().previewposx1 = mainWindow.getPreviewWindow().getBounds().x;
			LRTSettings.getInstance().previewposy1 = mainWindow.getPreviewWindow().getBounds().y;
			LRTSettings.getInstance().previewposx2 = mainWindow.getPreviewWindow().getBounds().x + mainWindow.getPreviewWindow().getBounds().width;
			LRTSettings.getInstance().previewposy2 = mainWindow.getPreviewWindow().getBounds().y + mainWindow.getPreviewWindow().getBounds().height;
		}

		LRTSettings.getInstance().dividerlocation = mainWindow.getDividerLocation();

		// The DNG converter path is cut the same way setDngConverterPath cuts it.
		if (LRTSettings.getInstance().pathToDNGConverter.endsWith(oc.K("")))
		{
			LRTSettings.getInstance().pathToDNGConverter = LRTSettings.getInstance().pathToDNGConverter
					.substring(0, LRTSettings.getInstance().pathToDNGConverter.indexOf(QHa.K("")));
		}

		// A workflow selection is stored only when one was stored before; -1 stays -1.
		if (LRTSettings.getInstance().manualWorkflowSelection > -1)
		{
			LRTSettings.getInstance().manualWorkflowSelection = mainWindow.getWorkflowSelection();
		} else
		{
			LRTSettings.getInstance().manualWorkflowSelection = -1;
		}

		// startpath takes currentFolder, which startApplication opens on the next start.
		LRTSettings.getInstance().startpath = getCurrentFolder();

		Logger.debug("" + settingsFile.getPath());
		LRTSettings.getInstance().save(settingsFile);
	}

	@Override
	public String getVendorName()
	{
		return oc.K("");
	}

	/**
	 * Keeps the stored rotation values within +/- 45 degrees by shifting them by 90 degrees.
	 */
	public void normalizeRotation()
	{
		String[] normalizationTitles = {QHa.K(""), oc.K("")};

		for (int keyIndex = 0; keyIndex < normalizationTitles.length; keyIndex++)
		{
			for (int entryIndex = 0; entryIndex < mainWindow.getPhotos().size(); entryIndex++)
			{
				PhotoAdjustments photoAdjustments = mainWindow.getPhotos().get(entryIndex);

				Double rotateValue = (Double) photoAdjustments.getSetting(normalizationTitles[keyIndex]);

				if (rotateValue != null)
				{
					// Each value is shifted at most once per direction: -50 becomes 40 and 100
					// becomes 10, but 150 becomes 60 and stays outside the range. Unset values
					// stay null, and only photos of the main list are changed.
					if (rotateValue < -45.0)
					{
						rotateValue = rotateValue + 90.0;
						photoAdjustments.setSetting(normalizationTitles[keyIndex], rotateValue);
					}

					if (rotateValue > 45.0)
					{
						rotateValue = rotateValue - 90.0;
						photoAdjustments.setSetting(normalizationTitles[keyIndex], rotateValue);
					}
				}
			}
		}
	}

	public String getStartPath()
	{
		return LRTSettings.getInstance().startpath;
	}

	@Override
	public InputStream openKeyStream() throws FileNotFoundException
	{
		String resourceName = new iEa(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
		// The resource is looked up relative to this class; a missing one throws
		// FileNotFoundException with its name instead of returning null.
		InputStream stream = getClass().getResourceAsStream(resourceName);
		if (stream == null)
		{
			throw new FileNotFoundException(resourceName);
		}
		return stream;
	}

	@Override
	public String getSignatureAlgorithm()
	{
		return new iEa(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}

	LabelRecord getVersionInfo()
	{
		return infoLabel;
	}

	public void importCropSettings()
	{
		// Builds the crop list from each photo's XMP only when the project settings hold none yet,
		// then applies the list either way. A photo whose XMP flag has a given value contributes
		// its index and four crop values, stored in the order first, third, second, fourth; XMP
		// and number errors are logged per photo and the next photo is tried.
		if (!mainWindow.getPhotos().getSettingsData().containsList(oc.K("")))
		{
			for (int counter = 0; counter < mainWindow.getPhotos().size(); counter++)
			{
				try
				{
					XMPMeta xmpData = mainWindow.getPhotos().get(counter).getXmp();
					String cropFlag = xmpData.getPropertyString(ParamFiles.NAMESPACE, QHa.K(""));
					if (cropFlag != null && cropFlag.equals(oc.K("")))
					{
						String cropValue1 = xmpData.getPropertyString(ParamFiles.NAMESPACE, QHa.K(""));
						String cropValue2 = xmpData.getPropertyString(ParamFiles.NAMESPACE, oc.K(""));
						String cropValue3 = xmpData.getPropertyString(ParamFiles.NAMESPACE, QHa.K(""));
						String cropValue4 = xmpData.getPropertyString(ParamFiles.NAMESPACE, oc.K(""));
						mainWindow.photoList.getSettingsData().addToList(QHa.K(""),
								counter + "" + cropValue1 + "" + cropValue3 + "" + cropValue2 + "" + cropValue4);
					}
				} catch (XMPException ex)
				{
					Logger.error(oc.K(""), ex);
				} catch (NumberFormatException ex)
				{
					Logger.error(QHa.K(""), ex);
				}
			}
		}
		applyFileLines(mainWindow.getPhotos());
	}

	public String getCurrentFolder()
	{
		return currentFolder;
	}

	public void convertPhotoList(PhotoList photoList, int column)
	{
		// Fills every checked value column across the frames, or only column when it is not -1. A
		// list of fewer than two photos is replaced by the main list, and if that one is also that
		// small nothing happens.
		if (photoList.size() < 2)
		{
			photoList = mainWindow.getPhotos();
		}
		if (photoList.size() < 2)
		{
			return;
		}

		int firstRow = 0;
		int lastRow = photoList.size() - 1;

		PhotoAdjustments firstEntry = photoList.get(firstRow);
		photoList.get(lastRow);

		for (int counter = ColumnConstants.IMAGEHEADER_COL_NUMBER; counter < firstEntry.getValues().length; counter++)
		{
			if (Thread.currentThread().isInterrupted())
			{
				mainWindow.setProgress(QHa.K(""), "", 0, 0);
				Logger.debug(oc.K(""));
				return;
			}

			// One titled column is switched on if unchecked; when the first photo's file title has
			// a given value, the first frame's date, time, interval and duration are cleared and
			// those four columns toggled.
			if (PhotoAdjustments.getColumnTitle(counter).equals(QHa.K("")))
			{
				// check the marker column if it is unchecked
				if (!photoList.isColumnChecked(counter))
				{
					mainWindow.toggleColumn(counter + ColumnConstants.IMAGEHEADER_COLOFFSET);
				}

				if (photoList.get(0).getValue(PhotoAdjustments.FILE_TITLE_COLUMN).equals(oc.K("")))
				{
					// clear the time values of the first frame
					photoList.get(0).setValue(PhotoAdjustments.CAPTURE_DATE_COLUMN, null);
					photoList.get(0).setValue(PhotoAdjustments.CAPTURE_TIME_COLUMN, null);
					photoList.get(0).setValue(PhotoAdjustments.INTERVAL_COLUMN, null);
					photoList.get(0).setValue(PhotoAdjustments.DURATION_COLUMN, null);

					// deselect time columns
					mainWindow.toggleColumn(PhotoAdjustments.CAPTURE_DATE_COLUMN + ColumnConstants.IMAGEHEADER_COLOFFSET);
					mainWindow.toggleColumn(PhotoAdjustments.CAPTURE_TIME_COLUMN + ColumnConstants.IMAGEHEADER_COLOFFSET);
					mainWindow.toggleColumn(PhotoAdjustments.INTERVAL_COLUMN + ColumnConstants.IMAGEHEADER_COLOFFSET);
					mainWindow.toggleColumn(PhotoAdjustments.DURATION_COLUMN + ColumnConstants.IMAGEHEADER_COLOFFSET);
				}
			}

			// A column empty at the first photo and not checked in the list is cleared for every
			// photo.
			if (firstEntry.getValue(counter) == null)
			{
				if (!photoList.isColumnChecked(counter))
				{
					for (int counter1 = 0; counter1 < photoList.size(); counter1++)
					{
						photoList.get(counter1).setValue(counter, null);
					}
				}
			} else
			{
				CheckBoxCellRenderer headerRenderer = (CheckBoxCellRenderer) mainWindow.getTableColumn(counter + ColumnConstants.IMAGEHEADER_COLOFFSET).getHeaderRenderer();

				if (headerRenderer.isChecked() && !PhotoAdjustments.getColumnTitle(counter).equals(QHa.K(""))
						&& !PhotoAdjustments.getColumnTitle(counter).equals(oc.K(""))
						&& !PhotoAdjustments.getColumnTitle(counter).equals(QHa.K(""))
						&& !PhotoAdjustments.getColumnTitle(counter).equals(oc.K("")))
				{
					// Type 5 replaces type 4 for columns with a given prefix when any type-5 frame
					// is marked.
					int markerTypeOther = 4;

					if (PhotoAdjustments.getColumnTitle(counter).startsWith(QHa.K("")))
					{
						if (photoList.countMarked(5) > 0)
						{
							markerTypeOther = 5;
						} else
						{
							markerTypeOther = 4;
						}
					}

					// Type-5 columns are handled only when their title also starts with a second
					// prefix.
					if ((markerTypeOther != 5 || PhotoAdjustments.getColumnTitle(counter).startsWith(oc.K(""))) && (column == -1 || counter == column))
					{
						int i = photoList.countWithEnds(markerTypeOther);
						int j = photoList.countMarked(markerTypeOther);

						// When allSameAtIndex holds, the value of the first marked frame, or of
						// the first photo when none is marked, is copied to all frames and no
						// interpolation runs.
						if (photoList.allSameAtIndex(counter, markerTypeOther))
						{
							PhotoAdjustments refEntry = photoList.findFirstMarked(markerTypeOther);
							if (refEntry == null) refEntry = firstEntry;

							// copy the reference value to all frames
							for (int counter1 = 0; counter1 < photoList.size(); counter1++)
							{
								photoList.get(counter1).setValue(counter, refEntry.getValue(counter));
							}
							final int refreshColumn = counter;
							SwingUtilities.invokeLater(new ProgressUpdater(this, refreshColumn));
						} else
						{
							// A prefixed column with fewer than two marked frames is toggled
							// instead of filled, and one specific title is toggled when it is
							// unchecked.
							if (j < 2 && PhotoAdjustments.getColumnTitle(counter).startsWith(QHa.K("")))
							{
								mainWindow.toggleColumn(counter + ColumnConstants.IMAGEHEADER_COLOFFSET);
							} else if (PhotoAdjustments.getColumnTitle(counter).equals(oc.K("")) && !photoList.isColumnChecked(counter))
							{
								mainWindow.toggleColumn(counter + ColumnConstants.IMAGEHEADER_COLOFFSET);
							} else if (i >= 3 && (!PhotoAdjustments.getColumnTitle(counter).startsWith(QHa.K("")) || photoList.countWithEnds(5) >= 3))
							{
								// fill in values using keyframe interpolation
								interpolateColumn(photoList, markerTypeOther, counter);
							} else
							{
								// With fewer than three key frames, or a prefixed column with
								// fewer than three type-5 ones, the column is filled through
								// interpolateColumns with a LinearSampleSource for that column
								// alone; three key frames are enough for interpolateColumn, two
								// are not.
								interpolateColumns(photoList, new LinearSampleSource(), counter);
							}

							// After filling, a column that now holds the same value everywhere is
							// set again from the first marked frame of the main list.
							if (photoList.allSameAtIndex(counter, markerTypeOther))
							{
								PhotoAdjustments refEntry = mainWindow.photoList.findFirstMarked(markerTypeOther);
								if (refEntry == null) refEntry = firstEntry;

								for (int counter1 = 0; counter1 < photoList.size(); counter1++)
								{
									photoList.get(counter1).setValue(counter, refEntry.getValue(counter));
								}
							}
						}
					}
				}
			}
		}

		if (column == -1)
		{
			// Stabilization uses a linear source with fewer than three type-5 key frames and the
			// spline of interpolateValues otherwise.
			if (photoList.countWithEnds(5) < 3)
			{
				computeStabilization(new LinearSampleSource(), photoList);
			} else
			{
				computeStabilization(null, photoList);
			}
		}

		// normalizeRotation works on the main list, not on photoList.
		normalizeRotation();

		photoList.refresh();

		mainWindow.setProgress(oc.K(""), "", 0, 0);
		mainWindow.refreshView();
	}

	public static boolean hasWorkflowMarker()
	{
		// False before the window exists, with no list or an empty one, or when the first photo
		// has no workflow.
		return mainWindow != null && mainWindow.getPhotos() != null && mainWindow.getPhotos().size() > 0
				&& mainWindow.getPhotos().get(0).getWorkflow() != null
				&& mainWindow.getPhotos().get(0).getWorkflow().equals(oc.K(""));
	}

	public void logMemoryUsage()
	{
		// Memory in MiB, counting heap not yet taken from the system as free: max 4096, total 1024
		// and free 200 give 3272 free and 824 used.
		long maxMemory = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
		long totalMemory = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
		long notAllocated = maxMemory - totalMemory;
		long freeMemory = Runtime.getRuntime().freeMemory() / 1024L / 1024L + notAllocated;
		long usedMemory = maxMemory - freeMemory;
		Logger.debug("" + maxMemory + "" + usedMemory + "" + freeMemory + "");
	}

	public void checkMixedFileTypes()
	{
		// Counts photos per extension of their original file; with more than one extension it
		// shows the counts and selects, on the event thread, the rows of the rarest one. On a tie
		// the first in Hashtable iteration order wins, and that order is not defined.
		Hashtable typeCounts = new Hashtable<>(5);

		for (PhotoAdjustments entry : mainWindow.getPhotos())
		{
			Integer count = (Integer) typeCounts.get(FileUtils.getExtension(entry.getOriginalFile()));
			if (count == null)
			{
				count = 1;
			} else
			{
				count = count.intValue() + 1;
			}
			typeCounts.put(FileUtils.getExtension(entry.getOriginalFile()), count);
		}

		if (typeCounts.entrySet().size() > 1)
		{
			String summary = "";
			Set fileTypes = typeCounts.keySet();
			int minCount = Integer.MAX_VALUE;
			String rarestType = null;

			for (String fileType : (Set<String>) fileTypes)
			{
				Integer count = (Integer) typeCounts.get(fileType);
				summary = summary + "" + fileType + "" + count + "";
				if (count.intValue() < minCount)
				{
					minCount = count;
					rarestType = fileType;
				}
			}

			mainWindow.showInfo(Messages.translate(oc.K("")),
					"" + Messages.translate(QHa.K("")) + "" + summary + "" + Messages.translate(oc.K("")) + ""
					+ Messages.translate(QHa.K("")));

			String selectedType = rarestType;
			SwingUtilities.invokeLater(new SelectRowByNameTask(this, selectedType));
		}
	}

	public static void launch(String[] args)
	{
		// Arguments are stored before startup, so loadSettingsFromFile can merge them.
		commandLineArguments = args;

		me = new SolvaZoMain();

		try
		{
			// Any throwable from startup is logged and ends the process with -1 through exitApp.
			me.startApplication();
		} catch (Throwable ex)
		{
			Logger.error(QHa.K(""), ex);

			exitApp(-1);
		}
	}

	public void onStartupComplete()
	{
	}

	public static boolean isLaunchedFromShortcut()
	{
		// Only when isWindows is true can the answer be true. It depends on whether the first
		// environment variable ends with a given suffix and the second, when present, with
		// another; a missing second variable counts as not ending with it.
		if (isWindows())
		{
			String env1 = System.getenv(QHa.K(""));
			String env2 = System.getenv(oc.K(""));

			String buildMode = !env1.endsWith(QHa.K("")) && (env2 == null || !env2.endsWith(oc.K(""))) ? oc.K("") : QHa.K("");

			return buildMode.equals(QHa.K(""));
		}
		return false;
	}

	public File getTempDir()
	{
		// Unlike getTempDirectory this never creates the folder and gives null before it exists.
		return tempDirectory;
	}

	public void loadFolder()
	{
		// The previous folder's window state is cleared first, including the saved preset and
		// export names, so loadProjectSettings can fill them from the new folder.
		mainWindow.savedPresetName = null;
		mainWindow.savedExportName = null;
		mainWindow.setDeflickerHint(false);
		mainWindow.setEditable(true);
		mainWindow.resetPreview();
		mainWindow.resetCurves();
		mainWindow.resetSelection();

		RangeControl rangeControl = (RangeControl) mainWindow.panelRegistry.getPanel(QHa.K(""));
		rangeControl.reset();

		String folderPath = mainWindow.getCurrentFolder();
		// currentFolder is set before reloadProjectSettings, which builds the project folder path
		// from it.
		currentFolder = folderPath;
		Logger.info("" + currentFolder);

		reloadProjectSettings();

		File projectDir = new File(currentFolder + File.separator + "");
		// Checked again after reloading: if the project folder still does not exist, rendered
		// files are moved into it.
		if (!projectDir.exists())
		{
			moveRenderedFiles(folderPath, projectDir);
		}

		File cacheDir = new File(projectDir.getPath() + File.separator + "");
		// The cache subfolder of the project folder is deleted on every load.
		FileUtils.deleteAll(cacheDir);

		File folder = new File(folderPath);
		FileFilter sequenceFilter = PhotoFileFilter.getInstance();
		File[] sequenceFiles = folder.listFiles(sequenceFilter);

		// A folder and first file that both start with given prefixes trigger a confirmation; only
		// the first option goes on.
		if (sequenceFiles != null && sequenceFiles.length > 0 && folder.getName().startsWith(oc.K(""))
				&& sequenceFiles[0].getName().startsWith(QHa.K("")))
		{
			int selection = -1;
			selection = MessageDialogs.showOptionDialog(mainWindow, "" + Messages.translate(oc.K("")) + "", Messages.translate(QHa.K("")),
					0, 2, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("YES"));

			if (selection != 0)
			{
				return;
			}
		}

		// limit the number of frames without an activated license
		if (sequenceFiles != null && sequenceFiles.length > Integer.parseInt(new iEa(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())
				&& !licenseHolder.isActivated())
		{
			// Without an activated licence, a folder with more files than a fixed limit gets a
			// message and no photos.
			mainWindow.showMessage(Messages.translate(new iEa(new long[]{}).toString()), (String) null, false);
			return;
		}

		// A fresh pool for this load takes every photo after the first.
		TaskPool workerPool = new TaskPool();

		if (sequenceFiles != null)
		{
			loadStartTime = System.currentTimeMillis();

			mainWindow.setProgress(oc.K(""), Messages.translate(QHa.K("")), 0, sequenceFiles.length - 1);

			try
			{
				try
				{
					if (sequenceFiles.length > 0)
					{
						File firstFile = sequenceFiles[0];
						// When the default mask version differs from the one detected in the first
						// file, imageComponent copies files into the folder before any photo is
						// created.
						if (firstFile != null && LRTSettings.getInstance().defaultMaskVersion != mainWindow.getPhotos().detectMaskVersion(firstFile))
						{
							imageComponent.copyFilesInto(folder);
						}
					}

					processing = true;

					for (int counter = 0; counter < sequenceFiles.length; counter++)
					{
						// An interrupt between files stops the loop; the catch below only logs it,
						// and the method goes on to finish the load with the photos made so far.
						if (Thread.currentThread().isInterrupted())
						{
							throw new InterruptedException();
						}

						File sequenceFile = sequenceFiles[counter];

						if (sequenceFile.isFile())
						{
							// the first photo is loaded directly, the others in the background
							if (mainWindow.getTableModel().getRowCount() == 0)
							{
								// Only an empty table takes this direct path; once this photo is
								// added the row count is above 0, so every later file goes to the
								// pool. Crop settings are imported and the first row selected
								// right after it.
								PhotoAdjustments photo = createPhoto(mainWindow.getPhotos(), sequenceFile, null);
								mainWindow.getTableModel().addPhoto(photo);
								importCropSettings();
								SwingUtilities.invokeLater(new SelectFirstRowTask(this));
							} else
							{
								ActionBase task = new PhotoImportWorker(this, oc.K(""), QHa.K(""), true, sequenceFile, sequenceFiles);
								// Each task is submitted with its file index.
								workerPool.submit(task, counter);
							}
						}
					}

					workerPool.finish(true);

				} catch (InterruptedException ex)
				{
					Logger.debug(QHa.K(""));
				}
			} catch (Throwable ex)
			{
				// On any other failure the timing, processing flag and progress bar are reset as
				// on the normal path before the throwable is rethrown.
				Logger.debug("" + (System.currentTimeMillis() - loadStartTime) / 1000L + "");
				loadStartTime = 0L;
				processing = false;
				mainWindow.setProgress(QHa.K(""), "", 0, 0);
				Logger.debug(mainWindow.getPhotos().getName().toUpperCase() + "" + mainWindow.getPhotos().size() + "");
				throw ex;
			}

			Logger.debug("" + (System.currentTimeMillis() - loadStartTime) / 1000L + "");
			loadStartTime = 0L;
			processing = false;
			mainWindow.setProgress(oc.K(""), "", 0, 0);
			Logger.debug(mainWindow.getPhotos().getName().toUpperCase() + "" + mainWindow.getPhotos().size() + "");

			mainWindow.refreshView();

			// Lists of more than one photo are sorted in the stored direction before
			// applyFileLines assigns reference lines by index.
			if (mainWindow.photoList.size() > 1)
			{
				if (mainWindow.isAscendingOrder())
				{
					mainWindow.photoList.sortByOrder();
				} else
				{
					mainWindow.photoList.sortDescending();
				}
			}

			applyFileLines(mainWindow.getPhotos());

			// The slider reset is queued on the event thread.
			SwingUtilities.invokeLater(new SliderResetTask(this));
		} else
		{
			// A folder that cannot be listed leaves the progress bar at maximum 0 and skips
			// sorting and reference lines.
			mainWindow.getProgressBar().setMaximum(0);
		}

		mainWindow.getCurvePanel().repaint();
		mainWindow.setEditable(imageComponent.countPhotoFiles() > 0);
		mainWindow.updateWorkflowState();
		mainWindow.updateControls();

		// Temporary files in the project folder are deleted after the load, whether or not any
		// photo was found.
		deleteTempFiles();

		if (mainWindow.getPhotos().size() > 0)
		{
			logMemoryUsage();
		}

		if (sequenceFiles != null)
		{
			// Project modes are derived only when the folder could be listed, and deflicker mode
			// with photos lacking values turns on the deflicker hint.
			initializeProjectSettings();

			if (mainWindow.getPhotos().getProjectSettings().getDeflickerMode() == 1 && !mainWindow.getPhotos().allHaveDeflickerValue())
			{
				mainWindow.setDeflickerHint(true);
			}
		}
	}

	@Override
	public String getLicenseFileName()
	{
		return new iEa(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
	}

	public static URLStreamHandler getUrlStreamHandler(String protocol)
	{
		// Calls a private static method of URL by name through reflection, passing the protocol;
		// any exception, including a refused setAccessible, gives null.
		try
		{
			Method method = URL.class.getDeclaredMethod(oc.K(""), String.class);
			method.setAccessible(true);
			return (URLStreamHandler) method.invoke(null, protocol);
		} catch (Exception ex)
		{
			return null;
		}
	}

	/**
	 * Compares, over all photos that have all five settings, the distance from reference point 1
	 * to point 2 divided by the distance from point 1 to point 3; photos missing a setting are
	 * skipped. Point 2 offset by 3 and 4 and point 3 by 6 and 8 give 5 / 10 = 0.5. The first ratio
	 * is the reference, and any ratio that differs after rounding to two places returns false.
	 */
	public boolean checkPerspectiveConsistency(PhotoList photos)
	{
		double prevRatio = Double.NEGATIVE_INFINITY;

		for (int counter = 0; counter < photos.size(); counter++)
		{
			PhotoAdjustments entry = photos.get(counter);

			Double srcX1 = (Double) entry.getSetting(QHa.K(""));
			Double srcY1 = (Double) entry.getSetting(oc.K(""));
			Double srcX2 = (Double) entry.getSetting(QHa.K(""));
			Double srcY2 = (Double) entry.getSetting(oc.K(""));
			Double v = (Double) entry.getSetting(QHa.K(""));

			if (srcX1 != null && srcY1 != null && srcX2 != null && srcY2 != null && v != null)
			{
				ReferencePoints refPoints = ReferencePoints.fromValues(srcX1, srcY1, srcX2, srcY2, v);

				double ratioa = refPoints.x2 - refPoints.x1;
				double ratiob = refPoints.y2 - refPoints.y1;
				double ratioSrc = Math.sqrt(ratioa * ratioa + ratiob * ratiob);

				ratioa = refPoints.x3 - refPoints.x1;
				ratiob = refPoints.y3 - refPoints.y1;
				double ratioTarget = Math.sqrt(ratioa * ratioa + ratiob * ratiob);

				double ratio = ratioSrc / ratioTarget;
				if (prevRatio == Double.NEGATIVE_INFINITY)
				{
					prevRatio = ratio;
				}
				String prevRatioStr = "" + MathUtils.round(prevRatio, 2);
				String ratioStr = "" + MathUtils.round(ratio, 2);

				if (!ratioStr.equals(prevRatioStr))
				{
					Logger.debug("" + prevRatioStr + "" + ratioStr);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Smooths crop placement over the frames. Each frame's two crop corners become a centre, a
	 * half diagonal and a diagonal angle; these four series are smoothed with the source or the
	 * spline of interpolateValues, and the corners and angle are rebuilt from them. False means
	 * nothing was written or every frame stayed in range; true means at least one frame went out
	 * of range and was clamped.
	 */
	public boolean computeStabilization(SampleSource source, PhotoList photos)
	{
		int markerType = 4;
		// Type 5 replaces type 4 as soon as countWithEnds(5) on the main list is above 0.
		if (mainWindow.getPhotos().countWithEnds(5) > 0)
		{
			markerType = 5;
		}

		if (photos.countCurvePoints() == 0)
		{
			return false;
		}

		Vector scaleXList = new Vector<>();
		Vector mirrorAxisXList = new Vector<>();
		Vector mirrorAxisYList = new Vector<>();
		Vector rotationList = new Vector<>();

		Double prevrotation = null;

		double ratio = 1.5;
		boolean rotationOutOfLimitsDetected = false;

		// check if photos have external settings
		CheckBoxCellRenderer headerRenderer = (CheckBoxCellRenderer) mainWindow.getTableColumn(PhotoAdjustments.CROP_COLUMN + ColumnConstants.IMAGEHEADER_COLOFFSET).getHeaderRenderer();

		// Nothing is done while the crop column's header checkbox is off.
		if (!headerRenderer.isChecked())
		{
			return false;
		}

		mainWindow.setProgress(QHa.K(""), "", 0, 0);

		double prevR = Double.NEGATIVE_INFINITY;
		boolean hasRotation = false;

		for (int counter = 0; counter < photos.size(); counter++)
		{
			PhotoAdjustments entry = photos.get(counter);

			double w = entry.getWidth();
			double h = entry.getHeight();
			ratio = w / h;

			Double srcX1 = (Double) entry.getSetting(oc.K(""));
			Double srcY1 = (Double) entry.getSetting(QHa.K(""));
			Double srcX2 = (Double) entry.getSetting(oc.K(""));
			Double srcY2 = (Double) entry.getSetting(QHa.K(""));
			Double v = (Double) entry.getSetting(oc.K(""));

			// One photo without all five settings aborts the whole run before anything is written.
			if (srcX1 == null || srcY1 == null || srcX2 == null || srcY2 == null || v == null)
			{
				// no crop settings found
				mainWindow.setProgress(QHa.K(""), "", 0, 0);
				return false;
			}

			// x values are multiplied by the width-to-height ratio, so distances and angles are
			// measured in square units, and divided back before storing. With ratio 1.5 and
			// corners 0.2, 0.2 and 0.8, 0.8, x becomes 0.3 and 1.2, the centre 0.75, 0.5, the half
			// diagonal about 0.541 and the angle atan(0.6 / 0.9), about 0.588 radians.
			double x1 = srcX1 != null ? srcX1.doubleValue() * ratio : 0.0;
			double y1 = srcY1 != null ? srcY1.doubleValue() : 0.0;
			double x2 = srcX2 != null ? srcX2.doubleValue() * ratio : 1.0 * ratio;
			double y2 = srcY2 != null ? srcY2.doubleValue() : 1.0;
			double angle = v != null ? v.doubleValue() : 1.0;

			double leftX = x1 < x2 ? x1 : x2;
			double rightX = x2 > x1 ? x2 : x1;
			double topY = y1 < y2 ? y1 : y2;
			double bottomY = y2 > y1 ? y2 : y1;

			double centerX = leftX + (rightX - leftX) / 2.0;
			double centerY = topY + (bottomY - topY) / 2.0;

			double maxZ = Math.sqrt((centerX - leftX) * (centerX - leftX) + (topY - centerY) * (topY - centerY));

			double r = Math.atan((y2 - y1) / (x2 - x1));
			double radAngle = Math.toRadians(angle);

			// With the reference locked, the offset between diagonal angle and stored angle comes
			// from the first frame and is kept; unlocked, it is replaced on each frame, so the
			// last frame's offset is used below.
			if (lockRotationReference)
			{
				if (prevrotation == null)
				{
					prevrotation = r - radAngle;
				} else
				{
					radAngle = r - prevrotation;
				}
			} else
			{
				prevrotation = r - radAngle;
			}

			mirrorAxisXList.add(Double.valueOf(centerX));
			mirrorAxisYList.add(Double.valueOf(centerY));
			scaleXList.add(Double.valueOf(maxZ));
			rotationList.add(Double.valueOf(r));

			// hasRotation turns true when any frame's diagonal angle differs from the one before
			// it; the same angle in all frames ends the run with false.
			if (prevR != r)
			{
				if (prevR != Double.NEGATIVE_INFINITY)
				{
					hasRotation = true;
				}
				prevR = r;
			}
		}

		if (!hasRotation)
		{
			return false;
		}

		// The source is used only with fewer than three type-5 key frames in the main list;
		// otherwise the spline pass runs without bounds.
		if (source != null && mainWindow.getPhotos().countWithEnds(5) < 3)
		{
			mirrorAxisXList = source.scaleByMode(mirrorAxisXList, "");
			mirrorAxisYList = source.scaleByMode(mirrorAxisYList, "");
			scaleXList = source.scaleByMode(scaleXList, "");
			rotationList = source.scaleByMode(rotationList, "");
		} else
		{
			interpolateValues(photos, mirrorAxisXList, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), markerType);
			interpolateValues(photos, mirrorAxisYList, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), markerType);
			interpolateValues(photos, scaleXList, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), markerType);
			interpolateValues(photos, rotationList, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), markerType);
		}

		for (int counter = 0; counter < photos.size(); counter++)
		{
			mainWindow.setProgress(oc.K(""), Messages.translate(QHa.K("")), counter, photos.size());

			PhotoAdjustments entry = photos.get(counter);

			double rotation = (Double) rotationList.get(counter);
			double localMirrorAxisX = (Double) mirrorAxisXList.get(counter);
			double localMirrorAxisY = (Double) mirrorAxisYList.get(counter);
			double scale = (Double) scaleXList.get(counter);

			double currentAngle = rotation - prevrotation;

			// The corners are rebuilt from centre, half diagonal and angle: the example above
			// gives left 0.75 - 0.45 = 0.30 and top 0.5 - 0.3 = 0.2, and after x is divided by
			// 1.5, left is 0.2 again.
			double srcTop = localMirrorAxisY - scale * Math.sin(rotation);
			double srcLeft = localMirrorAxisX - scale * Math.cos(rotation);
			double srcRight = scale * Math.cos(rotation) + localMirrorAxisX;
			double srcBottom = scale * Math.sin(rotation) + localMirrorAxisY;

			// x != x holds only for NaN, so a NaN corner or ratio, or a ratio of 0, ends the run;
			// the frames before this one already hold their new values.
			if (srcTop != srcTop || srcLeft != srcLeft || srcRight != srcRight || srcBottom != srcBottom || ratio != ratio || ratio == 0.0)
			{
				mainWindow.setProgress(oc.K(""), "", 0, 0);
				return false;
			}

			// scale the x values back to the image width
			srcLeft /= ratio;
			srcRight /= ratio;

			currentAngle = Math.toDegrees(currentAngle);

			double roundedTop = MathUtils.round(srcTop, 2);
			double roundedLeft = MathUtils.round(srcLeft, 2);
			double roundedRight = MathUtils.round(srcRight, 2);
			double roundedBottom = MathUtils.round(srcBottom, 2);
			double roundedAngle = MathUtils.round(currentAngle, 2);

			// The flag looks at values rounded to two places while the clamp below uses the raw
			// ones, so a value just below 0 can be clamped without setting the flag.
			if (roundedTop < 0.0 || roundedLeft < 0.0 || roundedRight > 1.0 || roundedBottom > 1.0 || roundedAngle > 45.0 || roundedAngle < -45.0)
			{
				rotationOutOfLimitsDetected = true;
			}

			// clamp values that are out of bounds
			if (srcTop < 0.0 || srcLeft < 0.0 || srcRight > 1.0 || srcBottom > 1.0 || currentAngle > 45.0 || currentAngle < -45.0)
			{
				srcTop = srcTop < 0.0 ? 0.0 : srcTop;
				srcLeft = srcLeft < 0.0 ? 0.0 : srcLeft;
				srcRight = srcRight > 1.0 ? 1.0 : srcRight;
				srcBottom = srcBottom > 1.0 ? 1.0 : srcBottom;
				currentAngle = currentAngle > 45.0 ? 45.0 : currentAngle;
				currentAngle = currentAngle < -45.0 ? -45.0 : currentAngle;
			}

			entry.setSetting(QHa.K(""), Double.valueOf(srcLeft));
			entry.setSetting(oc.K(""), Double.valueOf(srcTop));
			entry.setSetting(QHa.K(""), Double.valueOf(srcRight));
			entry.setSetting(oc.K(""), Double.valueOf(srcBottom));
			entry.setSetting(QHa.K(""), Double.valueOf(currentAngle));
		}

		// Five table columns are refreshed by title once all frames are written.
		mainWindow.getTableModel().fireColumnChanged(PhotoAdjustments.getColumnIndex(oc.K("")));
		mainWindow.getTableModel().fireColumnChanged(PhotoAdjustments.getColumnIndex(QHa.K("")));
		mainWindow.getTableModel().fireColumnChanged(PhotoAdjustments.getColumnIndex(oc.K("")));
		mainWindow.getTableModel().fireColumnChanged(PhotoAdjustments.getColumnIndex(QHa.K("")));
		mainWindow.getTableModel().fireColumnChanged(PhotoAdjustments.getColumnIndex(oc.K("")));
		mainWindow.setProgress(QHa.K(""), "", 0, 0);

		return rotationOutOfLimitsDetected;
	}

	public void saveProject()
	{
		// Writes project settings into a folder under currentFolder; a failed mkdir is logged, and
		// saveProjectSettings tries again before giving up. An empty list writes nothing.
		if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() != 0)
		{
			File projectDir = new File(currentFolder + File.separator + "");
			if (!projectDir.exists() && !projectDir.mkdir())
			{
				Logger.warn("" + projectDir.getPath());
			}
			saveProjectSettings(projectDir);
		}
	}

	/**
	 * Reads a folder's project settings into photos and, unless settingsOnly is set, into the
	 * deflicker and range controls. The sort order, stored path list and project settings are
	 * handled in both cases, so mainWindow has to exist either way. A null projectDir skips the
	 * reset and the file read and uses the settings already held by photos.
	 */
	public static void loadProjectSettings(File projectDir, PhotoList photos, boolean settingsOnly)
	{
		RangeControl rangeControl = null;
		DeflickerSettings deflickerSettings = null;
		DeflickerToolbar deflickerToolbar = null;

		if (!settingsOnly)
		{
			rangeControl = (RangeControl) mainWindow.panelRegistry.getPanel(QHa.K(""));
			deflickerSettings = mainWindow.panelRegistry.getDeflickerSettings();
			deflickerToolbar = mainWindow.toolbarPanel.getDeflickerToolbar();
		}

		if (projectDir != null)
		{
			// Resetting first keeps the keys of a previously loaded project from surviving when
			// the new file lacks them.
			photos.resetSettings();
			try
			{
				String fileName = projectDir.getPath() + File.separator + "";
				Logger.debug("" + fileName);
				// A missing settings file is only a notice; the controls below then keep their
				// values or get the defaults the code gives them.
				photos.loadSettings(new FileInputStream(fileName));
			} catch (FileNotFoundException ex)
			{
				Logger.notice(oc.K(""));
			} catch (IOException ex)
			{
				Logger.error(QHa.K(""), ex);
			}
		}

		if (!settingsOnly)
		{
			String constantValue = photos.getSettingsData().getProperty(oc.K(""));
			String sliderValue = photos.getSettingsData().getProperty(QHa.K(""));

			if (constantValue != null)
			{
				LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(constantValue);
				deflickerToolbar.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
				deflickerSettings.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
			}

			if (sliderValue != null)
			{
				try
				{
					deflickerToolbar.getSlider().setValue(Integer.parseInt(sliderValue));
				} catch (NumberFormatException ex)
				{
					Logger.error(oc.K(""), ex);
				}
			}

			String lowerValue = photos.getSettingsData().getProperty(QHa.K(""));
			if (lowerValue != null)
			{
				try
				{
					float value = Float.parseFloat(lowerValue);
					rangeControl.setLowerValue(value);
				} catch (NumberFormatException ex)
				{
					// A value that does not parse resets the bound to its default; a missing value
					// leaves the control as it is.
					rangeControl.setLowerValue(RangeControl.DEFAULT_LOWER);
				}
			}

			String upperValue = photos.getSettingsData().getProperty(oc.K(""));
			if (upperValue != null)
			{
				try
				{
					float value = Float.parseFloat(upperValue);
					rangeControl.setUpperValue(value);
				} catch (NumberFormatException ex)
				{
					rangeControl.setUpperValue(RangeControl.DEFAULT_UPPER);
				}
			}

			String passesValue = photos.getSettingsData().getProperty(QHa.K(""));
			if (passesValue != null)
			{
				try
				{
					int passes = Integer.parseInt(passesValue);
					deflickerSettings.setPasses(passes);
				} catch (NumberFormatException ex)
				{
					// Passes and accuracy fall back to the LRTSettings defaults both when missing
					// and when malformed.
					deflickerSettings.setPasses(LRTSettings.getInstance().deflickerPasses);
				}
			} else
			{
				deflickerSettings.setPasses(LRTSettings.getInstance().deflickerPasses);
			}

			String accuracyValue = photos.getSettingsData().getProperty(oc.K(""));
			if (accuracyValue != null)
			{
				try
				{
					int accuracy = Integer.parseInt(accuracyValue);
					deflickerSettings.setAccuracy(accuracy);
				} catch (NumberFormatException ex)
				{
					deflickerSettings.setAccuracy(LRTSettings.getInstance().deflickerAccuracy);
				}
			} else
			{
				deflickerSettings.setAccuracy(LRTSettings.getInstance().deflickerAccuracy);
			}

			// Saved names are taken only when not already set; loadFolder clears them before
			// loading.
			if (mainWindow.savedExportName == null)
			{
				mainWindow.savedExportName = photos.getSettingsData().getProperty(QHa.K(""));
			}
			if (mainWindow.savedPresetName == null)
			{
				mainWindow.savedPresetName = photos.getSettingsData().getProperty(oc.K(""));
			}
		}

		String orderValue = photos.getSettingsData().getProperty(QHa.K(""));
		if (orderValue != null)
		{
			// The stored flag is negated, matching the way saveProjectSettings writes it.
			mainWindow.setAscendingOrder(!Boolean.parseBoolean(orderValue));
		}

		photos.getSettingsData().getList(oc.K(""));

		if (projectDir != null)
		{
			// keep only the paths that still exist
			String[] storedPaths = photos.getSettingsData().getList(QHa.K(""));
			// Paths that no longer exist on disk are dropped, and the filtered list replaces the
			// stored one before readFrom runs.
			if (storedPaths != null && storedPaths.length > 0)
			{
				List existingPaths = new ArrayList<>();
				for (int counter = 0; counter < storedPaths.length; counter++)
				{
					File storedFile = new File(storedPaths[counter]);
					if (storedFile.exists())
					{
						existingPaths.add(storedFile.getPath());
					} else
					{
						Logger.debug("" + storedFile.getPath());
					}
				}
				photos.getSettingsData().removeList(oc.K(""));
				photos.getSettingsData().setList(QHa.K(""), (String[]) existingPaths.toArray(new String[existingPaths.size()]));
			}
		}

		photos.getProjectSettings().readFrom(photos.getSettingsData());

		if (!settingsOnly)
		{
			boolean gradientMode = photos.getProjectSettings().getGradientMode() != 0;
			// Gradient mode is switched only when it differs from the current one, so an unchanged
			// mode is not applied again.
			if (mainWindow.isGradientMode() != gradientMode)
			{
				mainWindow.setGradientMode(photos.getProjectSettings().getGradientMode() != 0);
			}
			// The overlay panel follows the main list's overlay count, not the count of photos.
			mainWindow.getOverlayPanel().setVisible(mainWindow.getPhotos().getProjectSettings().getOverlayCount() > 0);
		}
	}

	public void checkValueRatio(PhotoList photos)
	{
		// For a non-empty list that is unlocked, ready, free of differing columns and of one image
		// size, a common value that is nonzero and not nearly standardRatio is replaced by
		// standardRatio in every photo and the warning hidden; a common value of 0 or close to
		// standardRatio leaves the warning as it was. A list failing those checks shows the
		// warning. confirmDiscard follows for every non-empty list, and an empty or null one only
		// hides the warning.
		if (photos != null && photos.size() != 0)
		{
			boolean locked = photos.isLocked();
			if (!locked && arePhotosReady(photos) && allFramesUnmarked(photos) && photos.sameImageSize())
			{
				double ratio = photos.commonValue();
				if (ratio != 0.0 && !MathUtils.nearlyEqual(ratio, standardRatio))
				{
					for (PhotoAdjustments entry : photos)
					{
						entry.setSetting(oc.K(""), Double.valueOf(standardRatio));
					}
					Logger.debug(QHa.K(""));
					mainWindow.setRatioWarningVisible(false);
				}
			} else
			{
				mainWindow.setRatioWarningVisible(true);
			}
			confirmDiscard(photos);
			return;
		}
		mainWindow.setRatioWarningVisible(false);
	}

	public static BufferedImage getSplashImage()
	{
		// Same lazy load as loadLogoImage, for the splash image: a failure prints the error and
		// leaves null, so the next call tries again.
		ImageIO.setUseCache(false);
		if (splash_image == null)
		{
			try
			{
				splash_image = ImageIO.read(SolvaZoMain.class.getResource(oc.K("")));
			} catch (IOException ex)
			{
				System.out.println("" + ex.getMessage());
				ex.printStackTrace();
			}
		}
		return splash_image;
	}

	public String getLicenseSummary()
	{
		// Summary that saveProjectSettings stores in each project file: fixed text with appTitle,
		// the licensee and company for an activated licence, and an expiry date only for licences
		// that are neither lifetime, subscription nor trial.
		boolean activated = licenseHolder.isActivated();
		String companyName = licenseHolder.hasCompanyName() ? licenseHolder.getCompanyName().trim() : "";
		String summary = new iEa(new long[]{7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString() + " " + appTitle;

		if (activated)
		{
			summary = summary + new iEa(new long[]{-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString()
					+ " " + licenseHolder.getLicenseeName() + "" + companyName;
			if (!licenseHolder.isLifetime() && !licenseHolder.isSubscription() && !licenseHolder.isTrial())
			{
				summary = summary + "" + TimeFormat.formatDate(licenseHolder.getExpiryDate()) + " " + new iEa(new long[]{}).toString();
			}
		} else
		{
			summary = summary + new iEa(new long[]{}).toString();
		}
		return summary;
	}

	public static int getMaxThreadCount()
	{
		// numberOfCores capped at maxCores and, unlike getThreadLimit, not halved: 8 cores give 8,
		// 40 give 32.
		int countvalue = numberOfCores <= maxCores ? numberOfCores : maxCores;

		if (isAppleSilicon())
		{
			return countvalue;
		}

		return countvalue;
	}

	public void interpolateColumn(PhotoList photos, int markerType, int column)
	{
		// Fills one column between key frames of markerType; a list of one photo or none is left
		// as is. The table's column class picks the method: strings copy the first non-empty value
		// to every photo, one class name goes to fillColumn without a source, and other classes go
		// through interpolateValues and are written back. A table refresh for the column is queued
		// in every case.
		if (photos.size() <= 1)
		{
			return;
		}

		Vector photoValues = new Vector<>();

		for (int counter = 0; counter < photos.size(); counter++)
		{
			Object oValue = photos.get(counter).getValue(column);
			photoValues.add(oValue);
		}

		// The class is looked up at the table offset, while values are read at the photo column
		// index.
		Class columnClass = mainWindow.getTableModel().getColumnClass(column + ColumnConstants.IMAGEHEADER_COLOFFSET);

		if (columnClass.equals(String.class))
		{
			// copy the first non-empty value to all frames
			String nonEmptyValue = null;
			for (int counter = 0; counter < photos.size(); counter++)
			{
				String value = (String) photos.get(counter).getValue(column);
				if (value != null && !value.equals(""))
				{
					nonEmptyValue = value;
					break;
				}
			}

			if (nonEmptyValue != null)
			{
				for (int counter = 0; counter < photos.size(); counter++)
				{
					photos.get(counter).setValue(column, nonEmptyValue);
				}
			}
		} else if (columnClass.getName().equals(""))
		{
			fillColumn(photos, column, null, photoValues);
		} else
		{
			Double minValue = SliderRegistry.getInstance().getMinimum(column);
			Double maxValue = SliderRegistry.getInstance().getMaximum(column);

			// The slider minimum and maximum from SliderRegistry bound each value the spline
			// writes.
			interpolateValues(photos, photoValues, columnClass, minValue, maxValue, markerType);

			for (int counter = 0; counter < photos.size(); counter++)
			{
				photos.get(counter).setValue(column, photoValues.get(counter));
			}
		}

		SwingUtilities.invokeLater(new ProgressUpdater(this, column));
	}
}
