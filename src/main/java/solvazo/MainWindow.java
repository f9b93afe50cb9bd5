package solvazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.dnd.DropTarget;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilenameFilter;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.table.TableColumn;

import solvazo.photo.ImageFilenameFilter;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.CurvePanel;
import unnamed.ImagePanel;
import unnamed.ImportDialog;
import unnamed.MessageDialogs;
import unnamed.TaskQueue;
import unnamed.TaskPool;
import unnamed.WorkerPool;

/**
 * The program's main frame: the photo table, the preview, the tool bar, the side panels, the
 * status line with the progress bar and the indicators of the outside tools.
 */
public class MainWindow extends JFrame
{
	// empty border around dialogs and panels
	public static final int BORDER_WIDTH = 10;
	// the files that the window shows as photos
	public static final FilenameFilter PHOTO_FILTER = new ImageFilenameFilter();

	// background queues and threads, shared by all tasks of the program
	public static TaskQueue taskQueue = new TaskQueue();
	/**
	 * Shared by every window, being static; a second window would use the same queues and threads.
	 */
	public static TaskQueue loadQueue = new TaskQueue();
	public static TaskQueue exportQueue = new TaskQueue();
	public static TaskQueue previewQueue = new TaskQueue();
	/**
	 * One pool for all work spread over threads, such as the deflicker passes.
	 */
	public static TaskPool workerPool = new TaskPool("");
	public static Thread monitorThread;
	public static Thread cacheThread;
	public static Future<?> refreshFuture;
	public static ImportDialog importDialog;

	// status shared with the tasks
	public static int clickedColumn = -1;
	/**
	 * currentColumn is a model index, -1 while no cell is chosen.
	 */
	public static int currentColumn = -1;
	public static boolean autoRefresh = true;
	public static boolean hasPendingChanges = false;
	public static boolean playing = false;
	public static boolean playbackFinished = true;

	/**
	 * Static, so ControlButtons can return it before the window exists.
	 */
	public static FadingProgressBar progressBar = new FadingProgressBar();
	public static JPanel mainPanel = new JPanel(new BorderLayout());
	public static ControlButtons controls = new ControlButtons();
	/**
	 * buttons and controls are the same panel, under a final and a static name.
	 */
	public final ControlButtons buttons = controls;

	public final SolvaZoMain main;

	// title line and the indicators of java, exiftool, the DNG converter and ffmpeg
	public final JLabel titleLabel = new JLabel();
	public final JLabel javaIndicator = new unnamed.BorderedLabel("");
	public final JLabel exifIndicator = new unnamed.BorderedLabel("");
	public final JLabel dngIndicator = new unnamed.BorderedLabel("");
	public final JLabel ffmpegIndicator = new unnamed.BorderedLabel("");

	public final PanelRegistry panelRegistry = new PanelRegistry();
	public final ToolbarPanel toolbarPanel = new ToolbarPanel();
	public final MainToolBar toolbar = new MainToolBar();
	// the view options of the preview
	public final MainToolBar viewOptions = toolbar;
	public final IconSet iconSet = new IconSet();
	// the icons, under the names the panels and tasks use
	public final IconSet icons = iconSet;
	public final IconSet resources = iconSet;
	// the window's menu and tool bar actions
	public final ControlSet actions = new ControlSet(iconSet);
	// the program's model behind the window
	public final SolvaZoMain backend;
	public final FolderCopier copier = new FolderCopier(this);
	// the photo under the mouse in the table, and the play button's state
	final RowHoverHandler hoverHandler = new RowHoverHandler(this);
	// marks the frame whose value was edited in the table as a key frame
	private final CellEditListener keyFrameMarker = new CellEditListener(this);
	public final PlaybackControl playbackControl = new PlaybackControl(this);
	public final EditApplier applyHandler = new EditApplier(this);
	/**
	 * editor and applyHandler are one object.
	 */
	public final EditApplier editor = applyHandler;
	public final RenderQueue renderQueue = new RenderQueue(this);
	private final ProjectRenderer renderer = new ProjectRenderer();
	// the folder tree, which the help menu's refresh reads again
	public static unnamed.BeanModel sessionRefresher;
	// the same tree, under the name the import dialog's refresh uses
	public static unnamed.BeanModel scheduler;
	/**
	 * The tool bar's key frame panel is shown in its own tab of the side panel.
	 */
	public final unnamed.RangeControl rangeControl = toolbar.getKeyframePanel();
	public unnamed.SettingsPanel settingsPanel;
	public final DeflickerFolderProcessor deflickerProcessor = new DeflickerFolderProcessor(this);
	private final unnamed.DeflickerAction deflickerAction = new unnamed.DeflickerAction(this);
	// the constant mode of the deflicker, under the names the settings panel's tasks use
	public final DeflickerModeControl deflickerControl = new DeflickerModeControl(this);
	/**
	 * All three names refer to one DeflickerModeControl.
	 */
	public final DeflickerModeControl deflickerSettings = deflickerControl;
	public final DeflickerModeControl syncSettings = deflickerControl;
	// the shape of a change between key frames, which the control panel's sliders set and its graph shows
	public final unnamed.TransitionCurve sliderSettings = new unnamed.TransitionCurve();
	public final unnamed.SampleBase graphModel = sliderSettings;

	// the photos of the opened folder and the ones that are selected
	public PhotoList photoList = new PhotoList();
	public PhotoList selection = new PhotoList();
	public PhotoAdjustments hoveredPhoto;
	public File hoveredFile;
	public long hoverStartTime;
	/**
	 * Filled from background threads, hence the concurrent map. Like any ConcurrentHashMap, it
	 * rejects null keys and null values.
	 */
	public final Map<String, BufferedImage> thumbnailCache = new ConcurrentHashMap<String, BufferedImage>();
	private final Map<String, String> nodeStates = new HashMap<String, String>();

	/**
	 * Built over photoList; fireTableDataChanged is needed after the list changes.
	 */
	public final PhotoTableModel tableModel = new PhotoTableModel(photoList, SolvaZoMain.getColumnHeaders());
	// the photo table, which shows the popup menu on the rows
	public final JTable table = new PopupSelectionAdapter(this, tableModel);
	public final JPopupMenu columnPopupMenu = new JPopupMenu();
	public final JPopupMenu popupMenu = new JPopupMenu();
	private JPopupMenu treeMenu;
	public boolean selectionFilterEnabled = false;

	/**
	 * Minimum, maximum and value start at 0; updateControls sets the maximum to the last row.
	 */
	public final FrameSlider frameSlider = new FrameSlider(this, SwingConstants.HORIZONTAL, 0, 0, 0);
	public final javax.swing.BoundedRangeModel selectionModel = frameSlider.getModel();

	/**
	 * previewPanel and timelinePanel are the same view.
	 */
	public final FrameView previewPanel = new FrameView();
	// the frame view, which follows the current frame while its auto mode is on
	public final FrameView timelinePanel = previewPanel;
	// the chart of the selected photos' curves
	public final ImagePanel chartView = new ImagePanel();
	/**
	 * chartPanel and chartView are the same panel.
	 */
	public final ImagePanel chartPanel = chartView;
	// the frames with their curves, markers and reference area
	public solvazo.photo.TimelapsePreviewPanel chart;
	public unnamed.PhotoEditPanel editorPanel;
	public final JToggleButton chartToggle = new JToggleButton();
	// the values of the photos before they were edited, to put them back
	public PhotoList savedParams;
	// the undo and redo steps: the photo and its values before the change
	private final java.util.Deque<Object[]> undoSteps = new java.util.ArrayDeque<Object[]>();
	private final java.util.Deque<Object[]> redoSteps = new java.util.ArrayDeque<Object[]>();
	public final JPanel imagePanel = new JPanel(new BorderLayout());
	public final JPanel overlayPanel = new JPanel(new BorderLayout());
	public final JPanel sidePanel = new JPanel(new BorderLayout());
	public final JPanel treePanel = new JPanel(new BorderLayout());
	private final ViewSidebar sidebar = new ViewSidebar(this);
	// exports the frames as images, made when first needed
	private unnamed.SequenceExporter sequenceExporter;
	public final CurvePanel curvePanel = new CurvePanel();
	public final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	// the folder tree, under both names its listeners use: they read the chosen folder from the ExportTreeUI that
	// BeanModel sets
	public final unnamed.BeanModel exportTree = new unnamed.BeanModel();
	/**
	 * fileChooser and exportTree are the same component.
	 */
	public final JFileChooser fileChooser = exportTree;
	public JDialog toolWindow;
	public final JToggleButton toolWindowToggle = new JToggleButton();

	public final JLabel statusLabel = new JLabel();
	public final JLabel modeLabel = new JLabel();
	public final JLabel noteLabel = new JLabel();
	public final JLabel infoLabel = new JLabel();
	public final JLabel hintLabel = new JLabel();
	public final JLabel maskLabel = new JLabel();
	public final JLabel previewReminder = new JLabel();
	public final JLabel swatchLabel = new JLabel();
	public final JLabel swatchInfo = new JLabel();
	private final JLabel ratioWarningLabel = new JLabel();
	private final JLabel deflickerHintLabel = new JLabel();

	public final JCheckBox autoCheckBox = new JCheckBox();
	public final JCheckBox autoRefreshBox = new JCheckBox();
	public final JCheckBox busyCheck = new JCheckBox();
	public final JCheckBox optionCheckBox = new JCheckBox();
	public final JCheckBox maskBox = new JCheckBox();
	public final MaskOptions maskOptions = new MaskOptions(maskBox);
	public final JCheckBox tooltipCheckBox = new JCheckBox();
	public final JCheckBox stateToggle = new JCheckBox();
	public final JCheckBox gridCheckBox = new JCheckBox();
	public final JCheckBox overlayCheckBox = new JCheckBox();
	public final JCheckBox timelineAutoBox = new JCheckBox();
	public final JCheckBox headerCheckBox = new JCheckBox();
	private final JComboBox<String> fontBox = new JComboBox<String>();
	public final JToggleButton busyToggle = new JToggleButton();
	public final JPanel sharedControl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	public final JPanel extraPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	public final JToggleButton toggleState = new JToggleButton();
	public final JToggleButton modeToggle = toolbar.getModeToggle();
	// the tool bar's play toggle, which plays the frames while it is on
	public final JToggleButton renderToggle = toolbar.getPlayToggle();
	public final JToggleButton previewToggle = new JToggleButton();
	public final JToggleButton syncToggle = new JToggleButton();
	public final JToggleButton gradientToggle = new JToggleButton();
	public javax.swing.JComponent linkedControl;

	public final JButton exportButton = new JButton();
	public final JButton processButton = new JButton();
	public final JButton reloadButton = new JButton();
	public final JButton settingsButton = new JButton();
	public final JButton workflowButton = new JButton();
	public final JButton renderButton = new JButton();
	public final JButton openButton = new ToolbarButton(this, null);
	public final JButton refreshButton = new ToolbarButton(this, null);
	public final JButton sidePanelButton = new ToolbarButton(this, null);
	public final JComboBox<String> workflowBox = new JComboBox<String>();
	private final JSlider smoothingSlider = new JSlider(0, 100, 50);
	public final JTabbedPane tabbedPane = new JTabbedPane();
	// the tasks of the task queue, the running one first
	public final PreviewTable taskTable = new PreviewTable(new TaskTableModel(taskQueue));

	public Font uiFont = new Font(Font.DIALOG, Font.PLAIN, 12);
	public Font tableFont = new Font(Font.DIALOG, Font.PLAIN, 12);
	public Font headerFont = new Font(Font.DIALOG, Font.BOLD, 12);
	/**
	 * The sRGB instance is an ICC_ColorSpace, which this cast needs. All three spaces start as
	 * that one object.
	 */
	public ICC_ColorSpace defaultColorSpace = (ICC_ColorSpace) java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB);
	public ICC_ColorSpace workingColorSpace = defaultColorSpace;
	public ICC_ColorSpace displayColorSpace = defaultColorSpace;
	public File defaultColorProfile;

	// running tasks of the window
	public BackgroundTask pendingTask;
	public BackgroundTask currentTask;
	public BackgroundTask folderTask;
	public BackgroundTask loadTask;
	public BackgroundTask progressTask;
	public BackgroundTask playbackTask;
	public BackgroundTask deflickerTask;
	// the task whose loading of images the image readers check for cancelling
	public BackgroundTask backgroundTask;
	// the task that loads the photos' images, which the preview waits for
	public javax.swing.SwingWorker<String, Void> loadWorker;
	// the tasks that run one after the other and the ones in the background
	public static TaskQueue pendingJobs = taskQueue;
	public static TaskQueue runningJobs = loadQueue;
	public static TaskQueue jobs = taskQueue;
	// the deflicker of folders, whose state the export tasks check
	public static DeflickerFolderProcessor settings;
	public Future<?> loaderFuture;

	public String savedExportName;
	public String savedPresetName;
	public String currentFolderPath;
	public float accuracyThreshold = 0.001F;

	// state of the window
	public boolean processing = false;
	public boolean modeEnabled = false;
	public boolean wasEnabled = false;
	public boolean extendedMode = false;
	public boolean showGrid = false;
	private boolean loading = false;
	private boolean modified = false;
	private boolean ready = false;
	private boolean ascendingOrder = true;
	private boolean gradientMode = false;
	private boolean undoSuppressed = false;
	private boolean updating = false;

	public MainWindow(SolvaZoMain app)
	{
		this.main = app;
		this.backend = app;
		// Set first, so tasks that read the static field see this window's processor.
		settings = deflickerProcessor;

		// Closing goes through WindowCloseListener, which can refuse it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this));
		setTitle(SolvaZoMain.appTitle);
		setIconImage(SolvaZoMain.getLogoImage());

		// The chart must exist before anything calls selectFrame, which hands it the frames.
		chart = new solvazo.photo.TimelapsePreviewPanel(photoList, selection, app);
		buildTable();
		buildToolBar();
		buildSidePanel();
		buildStatusLine();
		buildMenus();

		JSplitPane framePane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, previewPanel, chart);
		// Extra height is shared evenly between the frame view and the chart.
		framePane.setResizeWeight(0.5);
		imagePanel.add(framePane, BorderLayout.CENTER);
		imagePanel.add(frameSlider, BorderLayout.SOUTH);
		overlayPanel.setVisible(false);
		imagePanel.add(overlayPanel, BorderLayout.NORTH);

		JSplitPane viewPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, imagePanel, new JScrollPane(table));
		// The frames get 60% of extra height and the table 40%.
		viewPane.setResizeWeight(0.6);
		splitPane.setLeftComponent(viewPane);
		splitPane.setRightComponent(sidePanel);
		// All extra width goes to the left part, so the side panel keeps its width.
		splitPane.setResizeWeight(1.0);

		mainPanel.add(toolbar, BorderLayout.NORTH);
		mainPanel.add(splitPane, BorderLayout.CENTER);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mainPanel, BorderLayout.CENTER);

		exportTree.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Both static names point at this window's tree.
		sessionRefresher = exportTree;
		scheduler = exportTree;
		fileChooser.addPropertyChangeListener(new FileChangeListener(this));
		// the mouse moves over the tree inside the chooser, in whose coordinates the listener asks for the folder
		((unnamed.ExportTreeUI) exportTree.getUI()).getTree().addMouseMotionListener(new HoverPreviewListener(this));
		// UIManager is global and holds this listener, so the window stays reachable as long as
		// the listener is registered.
		javax.swing.UIManager.addPropertyChangeListener(new UiRefreshListener(this));
		tabbedPane.addChangeListener(new TabChangeListener(this));

		// The last step: the controls are enabled and the slider is sized only after everything is
		// built.
		updateControls();
	}

	// a value column, edited by the number editor with the range and unit of its series (its kind is the model
	// index, as its tag check reads it); ending an edit there marks the frame as a key frame (CellEditListener reads
	// the editor's row). Each editor has a dialog of its own, so it is made when its column is first edited.
	private final class NumberEditorColumn extends TableColumn
	{
		NumberEditorColumn(int modelIndex)
		{
			super(modelIndex);
		}

		@Override
		public javax.swing.table.TableCellEditor getCellEditor()
		{
			// The editor is made once per column and then reused.
			if (super.getCellEditor() == null)
			{
				// Only columns at or after dynamicColumnOffset are made as this class, so the
				// index is never negative here.
				int index = getModelIndex() - PhotoTableModel.dynamicColumnOffset;
				unnamed.SliderRegistry series = unnamed.SliderRegistry.getInstance();
				unnamed.NumberCellEditor editor = new unnamed.NumberCellEditor(series.getMinimum(index), series.getMaximum(index), series.getUnit(index), getModelIndex());
				editor.addCellEditorListener(keyFrameMarker);
				setCellEditor(editor);
			}
			return super.getCellEditor();
		}
	}

	// the photo table with its mouse, header, editor and drop listeners
	private void buildTable()
	{
		// the columns in the model that RefreshColumnsTask, ColumnRepaintRunnable and the header's tooltips read
		table.setColumnModel(new unnamed.HideableColumnModel());
		// The new column model must be in place before the columns are added to it.
		for (int column = 0; column < tableModel.getColumnCount(); column++)
		{
			table.addColumn(column < PhotoTableModel.dynamicColumnOffset ? new TableColumn(column) : new NumberEditorColumn(column));
		}
		table.setFont(tableFont);
		table.getTableHeader().setFont(headerFont);
		table.addMouseListener(new TableMouseHandler(this));
		table.addMouseListener(new HoverListener(this));
		table.addMouseMotionListener(hoverHandler);
		table.addMouseMotionListener(new TableDragListener(this));
		table.getTableHeader().addMouseListener(new ColumnHeaderMouseAdapter(this));
		table.getTableHeader().addMouseMotionListener(new ColumnHeaderTooltipHandler(this));
		// the row chosen last in the table is the current frame: the slider follows it, and TableMouseHandler and
		// TableDragListener read the chosen row back from the slider
		table.getSelectionModel().addListSelectionListener(event -> {
			int row = table.getSelectionModel().getLeadSelectionIndex();
			// updating is true while selectFrame moves the slider itself, which stops the two from
			// feeding each other. The lead index is -1 when nothing is selected.
			if (!updating && row >= 0 && row < table.getRowCount() && table.isRowSelected(row))
			{
				frameSlider.setValue(row);
			}
		});
		// the column of the chosen cell is the current column (a click on the header sets clickedColumn), as a model
		// index: getSelectedColumn, the header's renderer and WindowHolder's column commands and editRow read it
		table.getColumnModel().getSelectionModel().addListSelectionListener(event -> currentColumn = table.convertColumnIndexToModel(table.getSelectedColumn()));
		// the check column: the frame's status icon, a check box to edit
		getTableColumn(PhotoTableModel.COL_SELECTED).setCellRenderer(new unnamed.FrameStatusRenderer());
		getTableColumn(PhotoTableModel.COL_SELECTED).setCellEditor(new unnamed.CheckBoxCellEditor());
		// the other cells: the photo table's own renderer, for every class the model gives
		unnamed.TimelapseCellRenderer cellRenderer = new unnamed.TimelapseCellRenderer();
		table.setDefaultRenderer(Object.class, cellRenderer);
		// Number and Double are set on their own, because JTable has its own Double renderer,
		// which would otherwise win over the Object one. Float, Boolean, Date and Icon columns
		// keep JTable's renderers.
		table.setDefaultRenderer(Number.class, cellRenderer);
		table.setDefaultRenderer(Double.class, cellRenderer);
		// the value columns: a header with the column's check box, which the key frame steps read
		for (int column = PhotoTableModel.dynamicColumnOffset; column < table.getColumnCount(); column++)
			getTableColumn(column).setHeaderRenderer(new unnamed.CheckBoxCellRenderer(true));
		// The value columns have their own editors, so this listener only hears Number cells that
		// do not.
		table.getDefaultEditor(Number.class).addCellEditorListener(new EditorListener(this));
		// The DropTarget constructor registers itself on the table, so it need not be kept.
		new DropTarget(table, new FileDropListener(this));
		frameSlider.addChangeListener(new PreviewSliderListener(this));
		JMenuItem shiftItem = new JMenuItem();
		// clickedColumn is read when the item is chosen, not when the menu is built.
		shiftItem.addActionListener(event -> taskQueue.enqueue(new ShiftFramesTask(this, "", "", true, clickedColumn, false)));
		columnPopupMenu.add(shiftItem);
		// the popup menu of the rows: key frame marks and the values of a row
		JMenuItem markItem = new JMenuItem();
		// getSelectedRows gives view rows, which are used directly as indices into photoList.
		markItem.addActionListener(event -> markRows(table.getSelectedRows(), true));
		popupMenu.add(markItem);
		JMenuItem unmarkItem = new JMenuItem();
		unmarkItem.addActionListener(event -> markRows(table.getSelectedRows(), false));
		popupMenu.add(unmarkItem);
		JMenuItem copyItem = new JMenuItem();
		copyItem.addActionListener(event -> copyValues());
		popupMenu.add(copyItem);
		JMenuItem pasteItem = new JMenuItem();
		pasteItem.addActionListener(event -> pasteValues());
		popupMenu.add(pasteItem);
	}

	private void buildToolBar()
	{
		// The selected rows are taken at the click; each click queues a new task.
		reloadButton.addActionListener(event -> taskQueue.enqueue(new ReloadTask(this, "", "", true, table.getSelectedRows())));
		controls.applyButton.addActionListener(event -> taskQueue.enqueue(new ApplyMaskTask(this, "", "", true)));
		openButton.addActionListener(new OpenFolderActionListener(this));
		refreshButton.addActionListener(new RefreshActionListener(this));
		renderToggle.addActionListener(new RenderActionListener(this));
		renderButton.addActionListener(event -> openRenderDialog());
		// The play toggle has two action listeners, RenderActionListener and this one.
		renderToggle.addActionListener(new ToggleSyncListener3(this));
		// the tool bar's apply button puts the copied values on the selected photos
		toolbar.applyButton.addActionListener(event -> pasteValues());
		exportButton.addActionListener(new ExportButtonListener(this));
		toolWindowToggle.addActionListener(new ToggleWindowListener(this));
		syncToggle.addActionListener(new ToggleSyncListener2(this));
		modeToggle.addItemListener(new ModeToggleListener(this));
		stateToggle.addItemListener(new CheckStateListener(this));
		toggleState.addItemListener(new ToggleListener(this));
		// These are appended after the buttons MainToolBar adds itself.
		toolbar.add(openButton);
		toolbar.add(refreshButton);
		toolbar.add(modeToggle);
		toolbar.add(syncToggle);
		toolbar.add(renderButton);
		toolbar.add(exportButton);
		toolbar.add(toolWindowToggle);
		toolbar.add(toolbarPanel);
		sidePanelButton.addActionListener(new ToggleButtonListener(this, sidePanelButton));
		toolbar.add(sidePanelButton);
		// Only these five buttons get the hover listener.
		for (JButton button : new JButton[]{openButton, refreshButton, renderButton, exportButton, sidePanelButton})
		{
			button.addMouseListener(new ButtonHoverListener(this, button));
		}
	}

	// the panels at the side and their check boxes
	private void buildSidePanel()
	{
		// The box gets its state before its listener, so building the panel fires no change. The
		// same holds for timelineAutoBox.
		tooltipCheckBox.setSelected(isToolTipsEnabled());
		tooltipCheckBox.addItemListener(new ToolTipItemListener(this));
		timelineAutoBox.setSelected(true);
		timelineAutoBox.addItemListener(new StateItemListener(this));
		gridCheckBox.addItemListener(new ToggleStateListener(this));
		overlayCheckBox.addItemListener(new CheckBoxItemListener(this));
		autoRefreshBox.addItemListener(new RefreshItemListener(this));
		maskBox.addItemListener(new MaskToggleListener(this));
		previewToggle.addItemListener(new SelectionListener(this));
		linkedControl = previewReminder;

		JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT));
		options.add(tooltipCheckBox);
		options.add(autoCheckBox);
		options.add(autoRefreshBox);
		options.add(gridCheckBox);
		options.add(overlayCheckBox);
		options.add(maskOptions);
		options.add(timelineAutoBox);
		headerCheckBox.addItemListener(new HeaderHighlightListener(this));
		options.add(headerCheckBox);
		// the font of the table, chosen from the system's fonts
		fontBox.setRenderer(new FontListCellRenderer(this));
		for (String family : java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames())
		{
			fontBox.addItem(family);
		}
		// Chosen before the listener is added, so the start keeps tableFont. A family that is not
		// in the list leaves nothing chosen.
		fontBox.setSelectedItem(tableFont.getFamily());
		fontBox.addActionListener(event -> {
			// The size is kept and the style becomes plain.
			tableFont = new Font((String) fontBox.getSelectedItem(), Font.PLAIN, tableFont.getSize());
			table.setFont(tableFont);
		});
		options.add(fontBox);
		options.add(previewToggle);
		options.add(previewReminder);

		tabbedPane.addTab("", new JScrollPane(treePanel));
		// The tree is the side panel's first tab.
		treePanel.add(exportTree, BorderLayout.CENTER);
		// the tree's right click shows its UI's menu after taking the folder under the mouse, which the items read (as
		// the import dialog adds its items there)
		treeMenu = ((unnamed.ExportTreeUI) exportTree.getUI()).getPopupMenu();
		treeMenu.add(createItem(new FileChooseListener(this)));
		treeMenu.add(createItem(new OpenFileListener2(this)));
		treeMenu.add(createItem(new SelectFileListener(this)));
		treeMenu.add(createItem(new ShowPathListener(this)));
		treeMenu.add(createItem(new ConfirmListener(this)));
		treeMenu.add(createItem(new PreviewActionListener(this)));
		treeMenu.add(createItem(new ExportListener(this)));
		treeMenu.add(createItem(new ExportActionListener(this)));
		treeMenu.add(createItem(new OutputToggleListener(this)));
		treeMenu.add(createItem(new OpenFileListener(this)));
		treeMenu.add(createItem(new OpenFilesAction(this)));
		// hands the chosen folder to Lightroom's export
		JMenuItem lightroomItem = new JMenuItem();
		lightroomItem.addActionListener(event -> LightroomExporter.export(this, ((unnamed.ExportTreeUI) exportTree.getUI()).getSelectedFile()));
		treeMenu.add(lightroomItem);
		treeMenu.add(createItem(new RefreshAction3(this)));
		// the pages of the folder's view
		JMenu pageMenu = new JMenu();
		// Six page items, pages 0 to 5.
		for (int page = 0; page < 6; page++)
		{
			pageMenu.add(createItem(new SetPageActionListener(this, page)));
		}
		treeMenu.add(pageMenu);
		JMenuItem moveItem = new JMenuItem();
		moveItem.addActionListener(event -> {
			File folder = ((unnamed.ExportTreeUI) exportTree.getUI()).getSelectedFile();
			new unnamed.FileChooserDialog("", this, folder, folder.getParentFile(), false).setVisible(true);
		});
		treeMenu.add(moveItem);
		sidePanel.add(options, BorderLayout.NORTH);
		sidePanel.add(tabbedPane, BorderLayout.CENTER);
		sidePanel.add(sidebar, BorderLayout.WEST);
		tabbedPane.addTab("", curvePanel);
		editorPanel = new unnamed.PhotoEditPanel(this);
		tabbedPane.addTab("", editorPanel);
		tabbedPane.addTab("", new JScrollPane(new unnamed.OptionsPanel(this)));
		tabbedPane.addTab("", new JScrollPane(new unnamed.SettingsPanel2(this)));

		// the deflicker settings and the range panel, found by name through the registry
		settingsPanel = new unnamed.SettingsPanel(this);
		tabbedPane.addTab("", new JScrollPane(settingsPanel));
		tabbedPane.addTab("", rangeControl);
		tabbedPane.addTab("", new JScrollPane(taskTable));
		// the chart of the selected photos; its toggle switches between their curves and their histogram
		JPanel chartTab = new JPanel(new BorderLayout());
		chartTab.add(chartView, BorderLayout.CENTER);
		chartTab.add(chartToggle, BorderLayout.NORTH);
		// An ItemListener runs on both select and deselect, so the chart follows the toggle either
		// way.
		chartToggle.addItemListener(event -> chartView.update(getPreviewState()));
		tabbedPane.addTab("", chartTab);
		panelRegistry.register("", settingsPanel);
		panelRegistry.register("", rangeControl);

		// the smoothing sliders of the tool bar and of the settings panel (in the tool window) follow each other
		JSlider toolbarSlider = toolbarPanel.getDeflickerToolbar().getSlider();
		// Several listeners on each of the two sliders keep them following each other.
		toolbarSlider.addChangeListener(new SliderSyncListener(this));
		toolbarSlider.addChangeListener(new SliderSyncListener5(this));
		settingsPanel.getSlider().addChangeListener(new SliderSyncListener2(this));
		settingsPanel.getSlider().addChangeListener(new SliderSyncListener3(this));
		settingsPanel.getSlider().addChangeListener(new SliderSyncListener4(this));
		toolbarPanel.getDeflickerToolbar().getConstantCheckBox().addActionListener(new ToggleSyncListener(this));
		// the tool bar's box sets the constant mode as the settings panel's box does
		JCheckBox constantBox = toolbarPanel.getDeflickerToolbar().getConstantCheckBox();
		// Posted to the event thread, so the box's state is final when it is read, and it applies
		// the mode at once with apply true.
		constantBox.addActionListener(event -> SwingUtilities.invokeLater(() -> deflickerControl.setDeflickerEnabled(constantBox.isSelected(), true)));
		settingsPanel.getConstantCheckBox().addActionListener(new AltToggleListener(this));
	}

	private void buildStatusLine()
	{
		JPanel indicators = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		// the frame's time, its capture time and the photo mode's hint, then the mask version
		indicators.add(noteLabel);
		indicators.add(infoLabel);
		indicators.add(hintLabel);
		indicators.add(maskLabel);
		indicators.add(ratioWarningLabel);
		indicators.add(deflickerHintLabel);
		indicators.add(javaIndicator);
		indicators.add(exifIndicator);
		indicators.add(dngIndicator);
		indicators.add(ffmpegIndicator);
		// Hidden until setRatioWarningVisible or setDeflickerHint shows them.
		ratioWarningLabel.setVisible(false);
		deflickerHintLabel.setVisible(false);

		JPanel status = new JPanel(new BorderLayout());
		status.add(statusLabel, BorderLayout.WEST);
		status.add(progressBar, BorderLayout.CENTER);
		status.add(indicators, BorderLayout.EAST);
		// The control buttons sit under the side panel, not on the status line.
		sidePanel.add(controls, BorderLayout.SOUTH);

		JPanel title = new JPanel(new BorderLayout());
		title.add(titleLabel, BorderLayout.CENTER);
		title.add(modeLabel, BorderLayout.EAST);

		mainPanel.add(status, BorderLayout.SOUTH);
		// The title goes into the content pane itself, above mainPanel.
		getContentPane().add(title, BorderLayout.NORTH);
	}

	// the menu bar with the window's actions
	private void buildMenus()
	{
		JMenuBar bar = new JMenuBar();
		JMenu fileMenu = new JMenu();
		JMenuItem openItem = new JMenuItem();
		openItem.addActionListener(new OpenFolderActionListener(this));
		// the keys of ShortcutKeys whose names say the item: open, save, refresh (and rename below)
		openItem.setAccelerator(ShortcutKeys.menuO);
		fileMenu.add(openItem);
		fileMenu.add(new JMenuItem(new SaveListener(this, ""))).setAccelerator(ShortcutKeys.save);
		fileMenu.add(new JMenuItem(new RefreshAction(this, ""))).setAccelerator(ShortcutKeys.refreshF5);
		fileMenu.add(new JMenuItem(new ResetAction(this, "")));
		JMenuItem importItem = new JMenuItem();
		importItem.addActionListener(event -> importSequence());
		fileMenu.add(importItem);
		JMenuItem compositionItem = new JMenuItem();
		compositionItem.addActionListener(event -> new unnamed.CompositionDialog(this, true).setVisible(true));
		fileMenu.add(compositionItem);
		// the video of the frames, named and joined by the render dialog
		JMenuItem renderItem = new JMenuItem();
		renderItem.addActionListener(event -> openRenderDialog());
		fileMenu.add(renderItem);
		JMenuItem settingsItem = new JMenuItem();
		settingsItem.addActionListener(event -> new unnamed.SettingsDialog(this).setVisible(true));
		fileMenu.add(settingsItem);
		// A menu may take more items after it is on the bar; the edit menu below does.
		bar.add(fileMenu);

		JMenu editMenu = new JMenu();
		editMenu.add(new JMenuItem(new ApplyAction(this)));
		editMenu.add(new JMenuItem(new EnableAction(this, "")));
		editMenu.add(new JMenuItem(new SetRunningAction(this, "")));
		editMenu.add(new JMenuItem(new StopAction(this, "")));
		editMenu.add(new JMenuItem(new CancelAction(this, "")));
		bar.add(editMenu);

		// Each click gets a new task object from the supplier, so no task instance is queued
		// twice.
		editMenu.add(createTaskItem(() -> new SelectRowsWorker(this, "", "", false)));
		// the program's one rename, the date prefix of the chosen frames, takes ShortcutKeys.rename (menu+F2)
		editMenu.add(createTaskItem(() -> new DatePrefixRenameWorker(this, "", "", true, table.getSelectedRows())))
				.setAccelerator(ShortcutKeys.rename);
		editMenu.add(createTaskItem(() -> new ApplyMaskWorker(this, "", "", true)));
		editMenu.add(createTaskItem(() -> new RenderAllTask(this, "", "", true)));
		editMenu.add(createTaskItem(() -> new ExifToolTask(this, "", "", true, "", false)));
		JMenuItem deflickerItem = new JMenuItem();
		deflickerItem.addActionListener(event -> deflickerAction.deflickerSelected());
		editMenu.add(deflickerItem);

		JMenu viewMenu = new JMenu();
		// the task and RowRefreshRunnable take value indices: the chosen view columns as model columns less the offset
		viewMenu.add(createTaskItem(() -> new FrameUpdateTask(this, "", "", true, java.util.Arrays.stream(table.getSelectedColumns())
				.map(c -> table.convertColumnIndexToModel(c) - PhotoTableModel.dynamicColumnOffset).filter(c -> c >= 0).toArray())));
		// The slider's value is read at the click.
		viewMenu.add(createTaskItem(() -> new RefreshDataTask(this, "", "", false, frameSlider.getValue())));
		viewMenu.add(createTaskItem(() -> new RefreshWorker(this, "", "", true)));
		viewMenu.add(createTaskItem(() -> new SliderWorker(this, "", "", true, false, frameSlider)));
		viewMenu.add(createTaskItem(() -> new ThumbnailWorker(this, "", "", true)));
		viewMenu.add(createTaskItem(() -> new PhotoProcessWorker(this, "", "", true)));
		viewMenu.add(createTaskItem(() -> new ReloadTask2(this, "", "", true)));
		viewMenu.add(createTaskItem(() -> new ReloadWorker2(this, "", "", true, true)));
		viewMenu.add(createTaskItem(() -> new ProjectLoadTask(this, "", "", true)));
		viewMenu.add(createTaskItem(() -> new LoadItemsTask(this, "", "", true)));
		viewMenu.add(new JMenuItem(new RefreshAction2(this)));
		viewMenu.add(new JMenuItem(new ResetAction2(this, "")));
		viewMenu.add(new JMenuItem(new ToggleAction(this, "")));
		bar.add(viewMenu);

		JMenu helpMenu = new JMenu();
		JMenuItem versionItem = new JMenuItem();
		versionItem.addActionListener(event -> {
			LabelRecord info = main.getVersionInfo();
			// info is null while no version information has been set.
			if (info != null)
			{
				SwingUtilities.invokeLater(new ShowVersionDialogTask(this, info.getTitle(), info));
			}
		});
		helpMenu.add(versionItem);
		helpMenu.add(createTaskItem(() -> new ProgressDemoWorker(this, "", "", true, "")));
		helpMenu.add(createItem(new ActionForwarder(this)));
		helpMenu.add(createItem(new ShowDialogListener(this)));
		JMenuItem logItem = new JMenuItem();
		logItem.addActionListener(event -> showLog());
		helpMenu.add(logItem);
		bar.add(helpMenu);

		setJMenuBar(bar);
	}

	// a menu item that puts a new task of the window in the task queue
	private static JMenuItem createTaskItem(java.util.function.Supplier<BackgroundTask> task)
	{
		JMenuItem item = new JMenuItem();
		// get() is called on every click, so each task is new.
		item.addActionListener(event -> taskQueue.enqueue(task.get()));
		return item;
	}

	private static JMenuItem createItem(java.awt.event.ActionListener listener)
	{
		JMenuItem item = new JMenuItem();
		item.addActionListener(listener);
		return item;
	}

	public static String translate(String text)
	{
		return Messages.translate(text);
	}

	// ---- photos and table

	public PhotoList getPhotos()
	{
		return photoList;
	}

	public PhotoList getSelectedPhotos()
	{
		return main.getSelectedPhotos();
	}

	// selects the table rows of a part of the photos; the whole list leaves the selection as it is
	public void selectPhotos(PhotoList photos)
	{
		// Compared by identity. Passing the window's own list is the case that leaves the
		// selection as it is.
		if (photos == photoList)
		{
			return;
		}
		int[] rows = new int[photos.size()];
		for (int i = 0; i < rows.length; i++)
		{
			// indexOf gives -1 for a photo that is not in the window's list.
			rows[i] = photoList.indexOf(photos.get(i));
		}
		applyRows(rows);
	}

	public JTable getTable()
	{
		return table;
	}

	public PhotoTableModel getTableModel()
	{
		return tableModel;
	}

	// the table column of a model column, wherever the user has moved it; null while it isn't shown
	public TableColumn getTableColumn(int column)
	{
		int view = table.convertColumnIndexToView(column);
		// convertColumnIndexToView gives -1 for a hidden column, and then null is returned.
		return view < 0 ? null : table.getColumnModel().getColumn(view);
	}

	// switches the check box in the header of a column
	public void toggleColumn(int column)
	{
		// The column must be a shown value column: hidden ones give null, and others have no
		// CheckBoxCellRenderer, so the cast fails.
		unnamed.CheckBoxCellRenderer renderer = (unnamed.CheckBoxCellRenderer) getTableColumn(column).getHeaderRenderer();
		renderer.setChecked(!renderer.isChecked());
		table.getTableHeader().repaint();
	}

	// the value index of the current column (RefreshColumnsTask and the header renderer add the offset back)
	public int getSelectedColumn()
	{
		// Negative while no value column is current, so callers must check before using it as an
		// index.
		return currentColumn - PhotoTableModel.dynamicColumnOffset;
	}

	public void refreshTable()
	{
		tableModel.fireTableDataChanged();
	}

	public void updateColumn(int column, boolean all)
	{
		tableModel.refreshColumn(column);
		if (all)
		{
			table.getTableHeader().repaint();
		}
	}

	public void selectFrame(int index)
	{
		// Rows outside the table are ignored.
		if (index < 0 || index >= table.getRowCount())
		{
			return;
		}
		// The flag stops the selection listener from moving the slider while this method moves it
		// itself.
		updating = true;
		// within a choice of several rows the frame is shown and the choice stays (PreviewSliderListener steps the
		// slider through the chosen rows only)
		if (!isMultiSelect() || !table.isRowSelected(index))
		{
			table.getSelectionModel().setSelectionInterval(index, index);
		}
		// updating must still be true here, or the slider change would come back in through the
		// selection listener.
		frameSlider.setValue(index);
		updating = false;
		// index is used in photoList directly, which assumes the table rows follow the list order.
		chart.setFrames(photoList, index);
		// the chart of the side panel follows the current frame
		chartView.setRenderer(getPreviewState(), photoList.get(index));
		// The photo and the scroll are posted, so they happen after the current event.
		SwingUtilities.invokeLater(new PhotoTask(this, photoList.get(index)));
		SwingUtilities.invokeLater(new ScrollToRowTask(this, index));
	}

	public void resetSelection()
	{
		SwingUtilities.invokeLater(new ClearSelectionTask(this));
	}

	public FrameSlider getFrameSlider()
	{
		return frameSlider;
	}

	// ---- folder

	public String getCurrentFolder()
	{
		return currentFolderPath;
	}

	public File chooseDirectory(File start)
	{
		JFileChooser chooser = new unnamed.StyledFileChooser();
		chooser.setCurrentDirectory(start);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
		{
			return null;
		}
		return chooser.getSelectedFile();
	}

	public void openFolder()
	{
		// Starts in the opened folder, or in the chooser's default place when none is open.
		File folder = chooseDirectory(currentFolderPath != null ? new File(currentFolderPath) : null);
		if (folder != null)
		{
			openFolder(folder);
		}
	}

	// opens the folder in the window and loads its photos in the background
	public void openFolder(File folder)
	{
		// A null folder or a plain file does nothing; the current folder stays.
		if (folder == null || !folder.isDirectory())
		{
			return;
		}
		currentFolderPath = folder.getPath();
		// the folder's photos come into an empty list (loadFolder reads the first one itself while the table has
		// no rows), so opening the folder again (ReloadTask, RefreshWorker) gives its photos once
		photoList.clear();
		clearView();
		SwingUtilities.invokeLater(new FileChooserUpdater(this, folder));
		updateTitle();
		// Busy before the task starts, so the controls are off while loading.
		setBusy(true);
		LoadFilesTask task = new LoadFilesTask(this);
		// loadWorker is set before execute, so others can wait on it from the start.
		loadWorker = task;
		// The listener is added before execute, so no progress event is missed.
		task.addPropertyChangeListener(new ProgressListener(this));
		task.execute();
	}

	// called by the loading task once the folder's photos are in the list
	public void onFilesLoaded()
	{
		// the values as loaded, which the revert puts back
		prepareChange();
		taskQueue.enqueue(new RefreshAllTask(this, "", "", false, photoList));
		// Safe from any thread: the work on the table is posted to the event thread.
		SwingUtilities.invokeLater(() -> {
			setBusy(false);
			refreshTable();
			selectFrame(0);
			refreshView();
		});
	}

	public void openFolder(String path, String file, boolean ask)
	{
		// Without a path the chooser opens only if ask is true.
		if (path == null)
		{
			if (ask)
			{
				openFolder();
			}
			return;
		}
		openFolder(new File(path));
		// the folder tree then shows the file
		if (file != null)
		{
			// Posted, so the tree has taken the new folder first.
			SwingUtilities.invokeLater(new OpenFileTask(this, new File(path, file)));
		}
	}

	public void updateTitle()
	{
		setTitle(currentFolderPath == null ? SolvaZoMain.appTitle : SolvaZoMain.appTitle + " - " + currentFolderPath);
	}


	// ---- folder and project

	public void refreshAll()
	{
		refreshTable();
		SwingUtilities.invokeLater(new RefreshColumnsTask(this));
		SwingUtilities.invokeLater(new ColumnRepaintRunnable(this));
		refreshView();
		updateControls();
	}

	// reloads the opened folder, or only redraws the window
	public void refresh()
	{
		refresh(false);
	}

	public void refresh(boolean reload)
	{
		// Without an opened folder there is nothing to reload, so only the view is redrawn.
		if (reload && currentFolderPath != null)
		{
			taskQueue.enqueue(new RefreshTask(this, "", "", true));
		} else
		{
			refreshView();
		}
	}

	public void reloadPhotos()
	{
		if (currentFolderPath != null)
		{
			openFolder(new File(currentFolderPath));
		}
	}

	// resets the selection, the preview and the curves; all of it also resets the view mode
	public void reset(boolean all)
	{
		resetSelection();
		resetPreview();
		resetCurves();
		if (all)
		{
			resetViewMode();
		}
	}

	public void refreshFolder()
	{
		exportTree.rescanCurrentDirectory();
	}

	// marks a folder of the tree as busy while a task works in it: its node keeps the mark under the node's own key
	// (ExportTreeUI.selectFile, LockableTreeNode.setLocked); a folder moved away has no node any more
	public void setFolderBusy(File folder, boolean busy)
	{
		// A folder that no longer exists is only repainted.
		if (folder.isDirectory())
		{
			((unnamed.ExportTreeUI) exportTree.getUI()).selectFile(folder, busy);
		}
		exportTree.repaint();
	}

	// the photos' unsaved settings written to their files (SolvaZoMain.confirmDiscard), and the project with them
	public void saveChanges()
	{
		// The modified flag is cleared after the conversion call returns.
		main.convertAllPhotos(photoList);
		setModified(false);
	}

	public void saveWindowState()
	{
		main.saveWindowState();
	}

	// asked by the preview's mouse handlers (SelectionMouseAdapter, SelectionDragListener) on every press, drag and
	// release before they edit the reference area: a question, not the filling of gaps (SolvaZoMain.interpolateGaps,
	// which ProjectLoadTask runs); the area is not edited while the window is busy, as the play button waits for it
	public boolean interpolateGaps()
	{
		return isBusy();
	}

	public void notifyExportFinished()
	{
		setBusy(false);
		refreshFolder();
	}

	public void revealFile(String path)
	{
		try
		{
			// For a bare file name getParentFile is null, which makes Desktop.open throw; that is
			// only logged.
			Desktop.getDesktop().open(new File(path).getParentFile());
		} catch (Exception ex)
		{
			Logger.error(path, ex);
		}
	}

	public void openFile(String title, File file, boolean external)
	{
		if (external)
		{
			try
			{
				Desktop.getDesktop().open(file);
			} catch (Exception ex)
			{
				// Shows the message of the failed open in an error dialog.
				showError(title, ex.getMessage());
			}
		} else
		{
			// Opens a folder as it is, or the folder that holds a file.
			openFolder(file.isDirectory() ? file : file.getParentFile());
		}
	}

	public void showFileInfo(File file)
	{
		showInfo(file.getName(), file.getPath());
	}

	public void showDialog(String text)
	{
		SwingUtilities.invokeLater(new HtmlDialogTask(this, text, true, SolvaZoMain.shortTitle, JOptionPane.INFORMATION_MESSAGE));
	}

	// the program's log in a dialog from which it can be copied or saved
	public void showLog()
	{
		String text;
		try
		{
			// Read as UTF-8. If it cannot be read, the dialog shows the exception's message
			// instead.
			text = new String(java.nio.file.Files.readAllBytes(new File(SolvaZoMain.logFilePath).toPath()), java.nio.charset.StandardCharsets.UTF_8);
		} catch (java.io.IOException ex)
		{
			text = ex.getMessage();
		}
		javax.swing.JTextArea area = new javax.swing.JTextArea(text, 25, 80);
		area.setEditable(false);
		area.addHierarchyListener(new ResizableDialogListener(this, area));
		// Modal, so this method returns only after the dialog is closed.
		JDialog dialog = new JDialog(this, SolvaZoMain.shortTitle, true);
		JButton saveButton = new JButton();
		saveButton.addActionListener(new SaveTextListener(this, SolvaZoMain.shortTitle, area));
		JButton copyButton = new JButton();
		copyButton.addActionListener(new SelectAllCopyListener(this, area));
		JButton closeButton = new JButton();
		closeButton.addActionListener(new CloseDialogListener(this, dialog));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(saveButton);
		buttons.add(copyButton);
		buttons.add(closeButton);
		dialog.getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	// saves a text to a file that the user chooses, the given name proposed
	public static void saveText(String title, String name, String text) throws java.io.IOException
	{
		JFileChooser chooser = new unnamed.StyledFileChooser();
		chooser.setDialogTitle(title);
		chooser.setSelectedFile(new File(name));
		if (chooser.showSaveDialog(SolvaZoMain.mainWindow) == JFileChooser.APPROVE_OPTION)
		{
			// Written as UTF-8; an existing file is replaced without asking. Cancelling writes
			// nothing.
			java.nio.file.Files.write(chooser.getSelectedFile().toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
	}


	public void reopenFolder()
	{
		reloadPhotos();
	}

	// empties the window: no folder, no photos
	public void closeSequence()
	{
		currentFolderPath = null;
		// The list is emptied in place, because the table model and chart hold it.
		photoList.clear();
		clearView();
		updateTitle();
	}

	// the table, preview and controls drawn anew; the photos stay (FileLoadWorker chooses the first row after it)
	public void clearView()
	{
		refreshTable();
		resetPreview();
		updateControls();
	}

	public void saveSequence()
	{
		saveChanges();
	}

	public void importSequence()
	{
		if (importDialog == null)
		{
			importDialog = new unnamed.ImportDialog(this);
		}
		importDialog.setVisible(true);
	}

	public void showSettings()
	{
		new unnamed.SettingsDialog(this).setVisible(true);
	}

	public void showLicense()
	{
		openLicenseDialog();
	}

	// points the photo of a file that was renamed or moved at its new file
	public void replaceFileReference(File oldFile, File newFile)
	{
		for (int counter = 0; counter < photoList.size(); counter++)
		{
			// Each photo that points at the old file is updated, and its row is refreshed.
			if (oldFile.equals(photoList.get(counter).getSourceFile()))
			{
				photoList.get(counter).setFile(newFile);
				refreshData(counter);
			}
		}
	}

	public void showPhotoCount(int count)
	{
		statusLabel.setText(String.valueOf(count));
	}

	public void refreshCache()
	{
		thumbnailCache.clear();
	}


	// puts the photos of a list into the window's list, which the table shows
	public void applyPhotoList(PhotoList photos, boolean select)
	{
		// Compared by identity: clearing the list before adding itself would leave it empty.
		if (photos != photoList)
		{
			photoList.clear();
			photoList.addAll(photos);
		}
		refreshTable();
		if (select)
		{
			selectFrame(0);
		}
	}

	// the header laid out and drawn anew; the states RefreshColumnsTask sets on the columns before and after it stay
	public void clearColumnCache()
	{
		table.getTableHeader().resizeAndRepaint();
	}


	// reads the settings of every photo from its file again, in the background
	public void refreshPhotos()
	{
		setLoading(true);
		taskQueue.enqueue(new PhotoLoadWorker(this, "", "", true, photoList, null));
	}


	// the folder chooser moved from one folder to another: the window opens the new one
	public void changeFolder(File source, File target)
	{
		setSaving(false);
		openFolder(target);
	}

	// a destination was chosen in the file chooser dialog: the source files move there
	public void onDestinationChosen(File source, File target, boolean skipExisting, unnamed.FileChooserDialog dialog)
	{
		// The dialog is closed and disposed before the copy is queued.
		dialog.setVisible(false);
		dialog.dispose();
		// skipExisting does not reach the task.
		taskQueue.enqueue(new FileCopyTask(this, "", "", true, source, target));
	}

	// puts the folder chooser back on the opened folder
	public void revertSelectedFile()
	{
		if (currentFolderPath != null)
		{
			fileChooser.setSelectedFile(new File(currentFolderPath));
		}
	}

	public void stopEditing()
	{
		// A running edit is ended and its value is taken, not cancelled.
		if (table.isEditing())
		{
			table.getCellEditor().stopCellEditing();
		}
	}


	// the preview in its own window
	public void showPreview()
	{
		if (toolWindow == null)
		{
			createToolWindow();
		}
		showToolWindow();
	}

	// ---- workflow

	public void refreshWorkflow()
	{
		int mode = photoList.getProjectSettings().getWorkflowMode();
		// A saved mode with no matching item leaves the box as it is.
		if (mode >= 0 && mode < workflowBox.getItemCount())
		{
			workflowBox.setSelectedIndex(mode);
		}
		updateControls();
	}

	public void updateWorkflowState()
	{
		boolean hasPhotos = photoList.size() > 0;
		workflowBox.setEnabled(hasPhotos && !processing);
		workflowButton.setEnabled(hasPhotos && !processing);
	}

	public void setWorkflowSelection(int index)
	{
		workflowBox.setSelectedIndex(index);
	}

	public void updateReferences(boolean changed, PhotoList photos)
	{
		if (changed)
		{
			setModified(true);
		}
		if (photos == photoList)
		{
			SwingUtilities.invokeLater(new RefreshRunnable(this));
		}
	}

	public boolean canEditMask()
	{
		return !processing && photoList.size() > 0;
	}

	public void setMaskEnabled(boolean enabled)
	{
		maskBox.setSelected(enabled);
	}

	public void setOutputEnabled(boolean enabled)
	{
		exportButton.setEnabled(enabled);
	}

	public void setExpanded(boolean expanded)
	{
		sidePanel.setVisible(expanded);
		splitPane.resetToPreferredSizes();
	}

	public void cancelPlayback()
	{
		if (playbackTask != null)
		{
			// cancel(true) may interrupt the task's thread.
			playbackTask.cancel(true);
		}
		setPlaying(false);
		// the render button is enabled again if the playback found it enabled
		if (wasEnabled)
		{
			renderButton.setEnabled(true);
			wasEnabled = false;
		}
	}

	public boolean isLocked()
	{
		return photoList.isLocked();
	}

	public boolean isMultiSelect()
	{
		return table.getSelectedRowCount() > 1;
	}

	// true while the window itself moves the frame slider
	public boolean isUpdating()
	{
		return updating;
	}

	public void refreshData(int frame)
	{
		SwingUtilities.invokeLater(new RowUpdateRunnable(this, frame));
		SwingUtilities.invokeLater(new RowRepaintRunnable(this, frame));
		refreshPreview();
	}

	public void applyRows(int[] rows)
	{
		// The old selection goes first; duplicate rows are harmless.
		table.clearSelection();
		for (int row : rows)
		{
			table.addRowSelectionInterval(row, row);
		}
	}

	// shows the number of frames on the status line
	public void updateStatus()
	{
		statusLabel.setText(photoList.size() > 0 ? String.valueOf(photoList.size()) : "");
	}

	public void rebuildView()
	{
		refreshTable();
		updateLayout();
	}

	public void revalidateAll()
	{
		mainPanel.revalidate();
		mainPanel.repaint();
	}

	public JSlider getSmoothingControl()
	{
		return smoothingSlider;
	}

	public unnamed.SettingsPanel getSettingsPanel()
	{
		return settingsPanel;
	}

	public void setColumnEnabled(int column, boolean enabled)
	{
		// The renderer is enabled only if it is an AWT component.
		if (column < table.getColumnCount() && getTableColumn(column).getHeaderRenderer() instanceof java.awt.Component)
		{
			((java.awt.Component) getTableColumn(column).getHeaderRenderer()).setEnabled(enabled);
		}
		table.getTableHeader().repaint();
	}

	// ---- progress and messages

	public void setProgress(String task, String message, int value, int maximum)
	{
		// at once: its callers show their own status (updateStatus, showStatus) right after ending it
		applyProgress(message, value, maximum);
	}

	// shows the progress on the status line; a maximum of 0 ends it
	void applyProgress(String message, int value, int maximum)
	{
		// A maximum of 0 or less resets the bar to empty and hides its text. The message still
		// goes to the status label.
		if (maximum <= 0)
		{
			progressBar.setIndeterminate(false);
			progressBar.setMaximum(0);
			progressBar.setValue(0);
			progressBar.setStringPainted(false);
			statusLabel.setText(message);
			return;
		}
		// Example: value 3 of 10 shows the bar's own text, 30%.
		progressBar.setMaximum(maximum);
		progressBar.setValue(value);
		progressBar.setStringPainted(true);
		statusLabel.setText(message);
	}

	public void showProgress(String task, String message, int value, int maximum)
	{
		setProgress(task, message, value, maximum);
	}

	public static void showProgress(int value, int maximum)
	{
		// Calls made before the main window exists are ignored.
		if (SolvaZoMain.mainWindow != null)
		{
			SolvaZoMain.mainWindow.setProgress("", "", value, maximum);
		}
	}

	public void stopProgress()
	{
		setProgress("", "", 0, 0);
	}

	public JProgressBar getProgressBar()
	{
		return progressBar;
	}

	public void showStatus(String text)
	{
		statusLabel.setText(text);
	}

	public void showInfo(String title, String message)
	{
		MessageDialogs.showMessage(this, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public void showWarning(String title, String message)
	{
		MessageDialogs.showMessage(this, message, title, JOptionPane.WARNING_MESSAGE);
	}

	public void showError(String title, String message)
	{
		MessageDialogs.showMessage(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	// a message with an optional detail line, as a warning or as information
	public void showMessage(String message, String detail, boolean warning)
	{
		MessageDialogs.showMessage(this, detail == null ? message : message + "\n" + detail, SolvaZoMain.shortTitle,
				warning ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}

	public boolean confirmExit()
	{
		return MessageDialogs.showConfirmDialog(this, Messages.translate(""), SolvaZoMain.shortTitle, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	// the start dialog: its answer is the index of the chosen option, -1 when it was closed
	public int showStartDialog()
	{
		try
		{
			return MessageDialogs.showOptionDialog(this, main.getLicenseText(), SolvaZoMain.appTitle, JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null);
		} finally
		{
			// setBusy(false) runs even when the dialog throws.
			setBusy(false);
		}
	}

	// the licence panel: the licence's state, a licence file to install, the licence to remove; its close button
	// hides the dialog
	public void openLicenseDialog()
	{
		JDialog dialog = new JDialog(this, true);
		dialog.setContentPane(new unnamed.FileSelectPanel());
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		// The dialog is modal, so dispose runs only after it has been closed.
		dialog.dispose();
	}

	public void openUrl(String url)
	{
		try
		{
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception ex)
		{
			Logger.error(url, ex);
		}
	}

	// a version such as 1.12.3 as one number: its first four parts of four digits each, missing parts 0
	public long parseVersion(String version)
	{
		// Example: 1.12.3 becomes 1, 12, 3 and 0, so the value is ((1*10000+12)*10000+3)*10000 =
		// 1001200030000. Comparing numbers compares versions this way, as long as each part has at
		// most four digits.
		long value = 0L;
		String[] parts = version.trim().split("\\.");
		for (int i = 0; i < 4; i++)
		{
			// Letters are dropped, so 3b reads as 3 and a part with no digits as 0. Parts after
			// the fourth are ignored.
			String digits = i < parts.length ? parts[i].replaceAll("[^0-9]", "") : "";
			value = value * 10000L + (digits.isEmpty() ? 0L : Long.parseLong(digits));
		}
		return value;
	}

	// asks for the latest version; the answer is kept as the program's version information
	public LabelRecord fetchLatestVersion()
	{
		LabelRecord info = main.checkLatestVersion();
		main.setVersionInfo(info);
		return info;
	}

	// ---- state

	public boolean isBusy()
	{
		return processing;
	}

	public void setBusy(boolean busy)
	{
		processing = busy;
		// The cursor change is posted; the controls change at once.
		SwingUtilities.invokeLater(busy ? new WaitCursorTask(this) : new ResetCursorTask(this));
		updateControls();
	}

	public boolean isLoading()
	{
		return loading;
	}

	public void setLoading(boolean loading)
	{
		this.loading = loading;
		updateControls();
	}

	public boolean isReady()
	{
		return ready;
	}

	public void setReady(boolean ready)
	{
		this.ready = ready;
		// The tree gets the ready state before the controls are updated.
		exportTree.setEnabledFlag(ready);
		updateControls();
	}

	public boolean isModified()
	{
		return modified;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
		// Only the save button follows. updateControls also ties it to the window being idle.
		toolbar.saveButton.setEnabled(modified);
	}

	// a switch of mode and a folder kept on saving redraw the controls; the flags themselves don't decide them, as
	// their callers leave them false and true afterwards (the buttons would stay off)
	public void setActive(boolean active)
	{
		updateControls();
	}

	public void setSaving(boolean saving)
	{
		updateControls();
	}

	public boolean isPhotoMode()
	{
		return modeEnabled;
	}

	public void setPlaying(boolean playing)
	{
		MainWindow.playing = playing;
		// setSelected fires no ActionEvent, so the play toggle's action listeners do not start
		// anything here.
		toolbar.playToggle.setSelected(playing);
	}

	public void setAutoRefresh(boolean enabled)
	{
		autoRefresh = enabled;
		autoRefreshBox.setSelected(enabled);
	}

	public boolean isToolTipsEnabled()
	{
		return ToolTipManager.sharedInstance().isEnabled();
	}

	public void setToolTipsEnabled(boolean enabled)
	{
		ToolTipManager.sharedInstance().setEnabled(enabled);
		// Stored inverted: the setting says when tool tips are off.
		LRTSettings.getInstance().disableTooltips = !enabled;
	}

	public void setUndoSuppressed(boolean suppressed)
	{
		// While suppressed, recordChange keeps no undo steps but still copies values.
		undoSuppressed = suppressed;
	}

	public boolean isAscendingOrder()
	{
		return ascendingOrder;
	}

	public void setAscendingOrder(boolean ascending)
	{
		ascendingOrder = ascending;
	}

	public boolean isGradientMode()
	{
		return gradientMode;
	}

	public void setGradientMode(boolean enabled)
	{
		gradientMode = enabled;
		gradientToggle.setSelected(enabled);
		refreshView();
	}

	public void setViewMode(int mode)
	{
		// A mode past the last tab selects the last one; only -1 is valid below 0.
		tabbedPane.setSelectedIndex(Math.min(mode, tabbedPane.getTabCount() - 1));
		SwingUtilities.invokeLater(new ViewRelayoutTask(this));
		refreshView();
	}

	public void resetViewMode()
	{
		setViewMode(0);
	}

	public void onTabSelected(JTabbedPane pane)
	{
		refreshView();
	}

	public void setControlsEnabled(boolean enabled)
	{
		// the window's actions follow its controls
		WindowHolder.setAllEnabled(enabled);
		// setEnabled on a tool bar or panel does not reach its child components; the actions are
		// turned off through WindowHolder.
		toolbar.setEnabled(enabled);
		sidePanel.setEnabled(enabled);
		table.setEnabled(enabled);
		frameSlider.setEnabled(enabled);
	}

	// enables the buttons that need photos and an idle window
	public void updateControls()
	{
		// photoList is null only if it has been set to null.
		boolean hasPhotos = photoList != null && photoList.size() > 0;
		// idle means neither processing nor loading; most controls need that.
		boolean idle = !processing && !loading;
		openButton.setEnabled(!processing);
		refreshButton.setEnabled(idle && currentFolderPath != null);
		renderButton.setEnabled(idle && hasPhotos);
		renderToggle.setEnabled(idle && hasPhotos);
		// Export also needs the photo mode.
		exportButton.setEnabled(idle && hasPhotos && modeEnabled);
		processButton.setEnabled(idle && selection != null && selection.size() > 0);
		reloadButton.setEnabled(idle && hasPhotos);
		settingsButton.setEnabled(idle);
		workflowButton.setEnabled(idle && hasPhotos);
		toolbar.saveButton.setEnabled(idle && modified);
		// One photo or none gives a maximum of 0.
		frameSlider.setMaximum(hasPhotos ? photoList.size() - 1 : 0);
	}

	public void setRatioWarningVisible(boolean visible)
	{
		ratioWarningLabel.setVisible(visible);
	}

	public void setDeflickerHint(boolean visible)
	{
		deflickerHintLabel.setVisible(visible);
	}

	public void markExifToolMissing()
	{
		exifIndicator.setBackground(Palette.dimRed);
	}

	// the backup item (ControlSet leaves it out of the items that go on and off together): SolvaZoMain turns it on
	// while a folder loads and leaves it on where the folder has saved states for TimelapseController.chooseFolder
	public void setEditable(boolean editable)
	{
		actions.backupField.setEnabled(editable);
	}

	public void updateCheckState(boolean checked)
	{
		toggleState.setSelected(checked);
		refreshView();
	}

	public void refreshState()
	{
		// Refreshes only when both auto boxes are on and nothing is processing.
		if (autoCheckBox.isSelected() && autoRefresh && !processing)
		{
			SwingUtilities.invokeLater(new ViewRefreshTask(this));
		}
	}

	// ---- view

	public void refreshView()
	{
		table.repaint();
		previewPanel.repaint();
		curvePanel.repaint();
	}

	public void refreshPreview()
	{
		previewPanel.repaint();
	}

	public void resetPreview()
	{
		thumbnailCache.clear();
		hoveredFile = null;
		hoveredPhoto = null;
		previewPanel.repaint();
	}

	public CurvePanel getCurvePanel()
	{
		return curvePanel;
	}

	public void resetCurves()
	{
		// Without points, the panel draws no curve until updateAdjustments sets new ones.
		curvePanel.points = null;
		curvePanel.repaint();
	}

	public JPanel getOverlayPanel()
	{
		return overlayPanel;
	}

	public JPanel getSidePanel()
	{
		return sidePanel;
	}

	public JFileChooser getExportTree()
	{
		return exportTree;
	}

	public JButton getRenderButton()
	{
		return renderButton;
	}

	public JToggleButton getSyncToggle()
	{
		return syncToggle;
	}

	public MainToolBar getToolBar()
	{
		return toolbar;
	}

	public Map<String, String> getNodeStates()
	{
		return nodeStates;
	}

	public int getWorkflowSelection()
	{
		return workflowBox.getSelectedIndex();
	}

	public int getDividerLocation()
	{
		return splitPane.getDividerLocation();
	}

	public void setDividerLocation(int location)
	{
		splitPane.setDividerLocation(location);
	}

	public JDialog getPreviewWindow()
	{
		return toolWindow;
	}

	public void createToolWindow()
	{
		toolWindow = new JDialog(this, SolvaZoMain.shortTitle, false);
		toolWindow.addWindowListener(new WindowCloseAdapter(this));
		// A component has only one parent, so adding the tabs here takes them out of the side
		// panel.
		toolWindow.getContentPane().add(new JScrollPane(tabbedPane));
		// A negative saved corner means no position has been saved, so the dialog takes its
		// natural size.
		if (LRTSettings.getInstance().previewposx1 >= 0)
		{
			// The width and height come from the saved corners: x2 - x1 and y2 - y1.
			toolWindow.setBounds(new Rectangle(LRTSettings.getInstance().previewposx1, LRTSettings.getInstance().previewposy1,
					LRTSettings.getInstance().previewposx2 - LRTSettings.getInstance().previewposx1,
					LRTSettings.getInstance().previewposy2 - LRTSettings.getInstance().previewposy1));
		} else
		{
			toolWindow.pack();
		}
	}

	public void showToolWindow()
	{
		toolWindow.setVisible(true);
		toolWindowToggle.setSelected(true);
	}

	public void hideToolWindow()
	{
		toolWindow.setVisible(false);
		toolWindowToggle.setSelected(false);
	}

	public void updateLayout()
	{
		SwingUtilities.invokeLater(new LayoutRefreshTask(this));
	}

	public void repaintComponents()
	{
		SwingUtilities.invokeLater(new LayoutRunnable(this));
		repaint();
	}

	// the last steps of the start: the queues and the watcher threads begin
	public void finishStartup()
	{
		// The queues start before any task is queued by the version check, the render worker or
		// the opened folder.
		taskQueue.start();
		loadQueue.start();
		exportQueue.start();
		previewQueue.start();
		monitorThread = new RefreshTimerThread(this);
		// Daemon threads do not keep the program running after the last window has gone.
		monitorThread.setDaemon(true);
		monitorThread.start();
		cacheThread = new RenderTaskWatcher(this);
		cacheThread.setDaemon(true);
		cacheThread.start();
		// Ready before the start folder is opened.
		setReady(true);
		new VersionCheckWorker(this).execute();
		new RenderWorker(this).execute();
		if (SolvaZoMain.startPathFromCommandLine != null)
		{
			openFolder(new File(SolvaZoMain.startPathFromCommandLine));
		}
	}

	// ---- names under which the panels and tasks reach the window's parts

	public PhotoList getPhotoList()
	{
		return photoList;
	}

	public PhotoList getItems()
	{
		return photoList;
	}

	// the photos with the project's properties, which the render dialog renders as a project
	public PhotoList getProjectManager()
	{
		return photoList;
	}

	public FrameView getView()
	{
		return previewPanel;
	}

	public ImagePanel getPreviewPanel()
	{
		return chartView;
	}

	// the photos that the chart shows: the selected ones, or all when fewer than two are selected
	public PhotoList getPreviewState()
	{
		return main.getSelectedPhotos();
	}

	public javax.swing.AbstractButton getChartControl()
	{
		return chartToggle;
	}

	// the chart shows the photos' histogram instead of their curves while its control is selected
	public boolean isPreviewMode()
	{
		return chartToggle.isSelected();
	}

	public JFileChooser getFolderTree()
	{
		return exportTree;
	}

	// the width that the folder tree gives to a folder's line
	public int getFormatCode()
	{
		return treePanel.getWidth();
	}

	public void refreshViews()
	{
		refreshView();
	}

	public void resetDisplay()
	{
		resetPreview();
	}

	public void setDirty()
	{
		setModified(true);
	}

	public void showMessage(String title, String message)
	{
		showInfo(title, message);
	}

	// a warning with an optional detail line; when not modal it is shown once the running events are done
	public void showWarning(String message, String detail, boolean modal)
	{
		Runnable show = () -> showMessage(message, detail, true);
		// On the event thread the dialog shows at once. Off it, only non-modal ones are posted.
		if (modal || SwingUtilities.isEventDispatchThread())
		{
			show.run();
		} else
		{
			SwingUtilities.invokeLater(show);
		}
	}

	// ---- project settings and deflicker

	// the saved settings of a folder's project, empty when it has none
	public unnamed.ConfigProperties getProjectSettings(File folder)
	{
		unnamed.ConfigProperties settings = new unnamed.ConfigProperties();
		File settingsFile = new File(folder.getPath() + File.separator + "" + File.separator + "");
		// A folder without the file gives empty settings.
		if (!settingsFile.isFile())
		{
			return settings;
		}
		try (java.io.FileInputStream in = new java.io.FileInputStream(settingsFile))
		{
			// Properties.load reads a stream as ISO 8859-1. On a read error, whatever was loaded
			// so far is returned, and the error is logged.
			settings.load(in);
		} catch (java.io.IOException ex)
		{
			Logger.error(settingsFile.getPath(), ex);
		}
		return settings;
	}

	public void applyMultipass(boolean multipass)
	{
		// The setting changes even without a settings panel.
		LRTSettings.getInstance().deflickerMultipass = multipass;
		if (settingsPanel != null)
		{
			settingsPanel.setPassesEnabled(multipass);
		}
	}

	public void updateMultipass(boolean multipass)
	{
		applyMultipass(multipass);
		setModified(true);
	}

	// before a deflicker run: the photos' former results are dropped and, if asked, the table is stopped and cleared
	public void prepareDeflicker(PhotoList photos, boolean clear)
	{
		if (clear)
		{
			stopEditing();
			for (PhotoAdjustments photo : photos)
			{
				// Each photo's deflicker value is cleared before the run when clear is set.
				photo.resetDeflickerValue();
			}
		}
		if (photos == photoList)
		{
			// Only the window's own list refreshes the table, on the event thread.
			SwingUtilities.invokeLater(this::refreshTable);
		}
	}

	// reads the photos' settings again; the window's own list also refreshes the table and, if asked, selects the first
	public void refreshPhotos(boolean reload, boolean quiet, PhotoList photos, boolean select)
	{
		try
		{
			for (int i = 0; i < photos.size(); i++)
			{
				if (!quiet)
				{
					setProgress("", "", i, photos.size());
				}
				photos.get(i).updateValues(photos, i, false, reload);
			}
		} catch (InterruptedException ex)
		{
			Thread.currentThread().interrupt();
		}
		// Progress and the table refresh still run after an interruption.
		if (!quiet)
		{
			stopProgress();
		}
		if (photos == photoList)
		{
			SwingUtilities.invokeLater(() -> {
				refreshTable();
				if (select)
				{
					selectFrame(0);
				}
			});
		}
	}

	// after a pass of the deflicker: each photo's new values go into its settings, in the worker pool
	public void runDeflickerPass(String task, String message, PhotoList photos, boolean showProgress, TaskPool pool, int pass, int passes)
			throws InterruptedException
	{
		for (int i = 0; i < photos.size(); i++)
		{
			// Checked before each photo; settings already applied stay.
			if (Thread.currentThread().isInterrupted())
			{
				throw new InterruptedException();
			}
			if (showProgress)
			{
				setProgress(task, message, i, photos.size());
			}
			try
			{
				photos.get(i).applySettings(photos);
			} catch (com.adobe.internal.xmp.XMPException ex)
			{
				Logger.error(message, ex);
			}
		}
		// Waits for the pool's work before the pass counts as done.
		pool.awaitIdle(false);
		// pass starts at 0, so with 3 passes the progress ends after pass 2.
		if (showProgress && pass == passes - 1)
		{
			setProgress(task, "", 0, 0);
		}
	}

	// ---- images

	// mean luminance of an image, 0..1
	public double computeAverageLuminance(BufferedImage image)
	{
		double sum = 0.0;
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				sum += luminance(image.getRGB(x, y));
			}
		}
		// The average of the per-pixel luminance; an image of width or height 0 gives NaN.
		return sum / ((double) image.getWidth() * image.getHeight());
	}

	// variance of the luminance of an image's pixels
	public double computeVariance(BufferedImage image)
	{
		// The mean is taken in a first pass over the pixels, and the spread in a second.
		double mean = computeAverageLuminance(image);
		double sum = 0.0;
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				double d = luminance(image.getRGB(x, y)) - mean;
				sum += d * d;
			}
		}
		// Divided by the pixel count, not the count minus one.
		return sum / ((double) image.getWidth() * image.getHeight());
	}

	private static double luminance(int rgb)
	{
		// Weights 0.299, 0.587 and 0.114 with alpha ignored: white gives 1.0, pure red 0.299, pure
		// blue 0.114.
		return (0.299 * ((rgb >> 16) & 0xFF) + 0.587 * ((rgb >> 8) & 0xFF) + 0.114 * (rgb & 0xFF)) / 255.0;
	}

	// ---- edits and undo

	// keeps the values a photo had before a change (taken from another photo where one is given); redo steps
	// are dropped by a new change
	public void recordChange(PhotoAdjustments before, PhotoAdjustments after, boolean keepRedo)
	{
		if (!undoSuppressed)
		{
			// Only the array of values is copied; the objects in it are shared.
			undoSteps.push(new Object[]{before, before.getValues().clone()});
			if (!keepRedo)
			{
				// A new change makes the redo steps stale unless keepRedo says otherwise.
				redoSteps.clear();
			}
			setModified(true);
		}
		// a change taken from another photo copies its values
		if (after != before)
		{
			applyParams(before, after, false, true);
		}
	}

	public void undo()
	{
		step(undoSteps, redoSteps);
	}

	public void redo()
	{
		step(redoSteps, undoSteps);
	}

	// puts the values of the last step back and keeps the current ones for the other direction
	private void step(java.util.Deque<Object[]> from, java.util.Deque<Object[]> to)
	{
		// An empty stack does nothing.
		if (from.isEmpty())
		{
			return;
		}
		Object[] change = from.pop();
		PhotoAdjustments photo = (PhotoAdjustments) change[0];
		Object[] values = (Object[]) change[1];
		// The current values go onto the other stack before the old ones return, so the step can
		// be reversed.
		to.push(new Object[]{photo, photo.getValues().clone()});
		for (int column = 0; column < values.length; column++)
		{
			photo.setValue(column, values[column]);
		}
		int row = photoList.indexOf(photo);
		// A photo no longer in the list gets its values back without a row refresh.
		if (row >= 0)
		{
			refreshData(row);
		}
	}

	// copies the values of one photo onto another; where empty values are left out (a copy from another photo)
	// the photo keeps its own file and capture columns and takes the settings only
	public void applyParams(PhotoAdjustments target, PhotoAdjustments source, boolean includeEmpty, boolean keepModified)
	{
		// With includeEmpty set, every column is copied, nulls and file and capture columns
		// included.
		for (int column = includeEmpty ? 0 : ColumnConstants.IMAGEHEADER_COL_NUMBER; column < source.getColumnCount(); column++)
		{
			if (includeEmpty || source.getValue(column) != null)
			{
				target.setValue(column, source.getValue(column));
			}
		}
		// keepModified is the new value of the flag, not a choice to leave it as it is.
		target.setModified(keepModified);
	}

	// the state of the photos before a change of interval values, to undo it
	public void prepareChange()
	{
		// A running cell edit is ended only on the event thread.
		if (SwingUtilities.isEventDispatchThread())
		{
			stopEditing();
		}
		// Same size and order as photoList; each entry is replaced by a copy below.
		savedParams = new PhotoList(photoList);
		for (int i = 0; i < photoList.size(); i++)
		{
			// Copies of the values, so later edits of the photos do not reach the saved state.
			PhotoAdjustments copy = new PhotoAdjustments(photoList.get(i).getValues().clone());
			savedParams.set(i, copy);
		}
	}

	// ---- state of the window's work

	public void refreshProgress()
	{
		SwingUtilities.invokeLater(() -> progressBar.repaint());
	}

	// shows a list of photos as the selected rows of the table
	public void setRows(PhotoList photos, boolean scroll)
	{
		int[] rows = new int[photos.size()];
		for (int i = 0; i < rows.length; i++)
		{
			rows[i] = photoList.indexOf(photos.get(i));
		}
		applyRows(rows);
		// Only the first row is scrolled to, and only if it is in the list.
		if (scroll && rows.length > 0 && rows[0] >= 0)
		{
			SwingUtilities.invokeLater(new ScrollToRowTask(this, rows[0]));
		}
	}

	public void clearPhotoFlags()
	{
		photoList.clearFlags();
		refreshTable();
	}

	// the end of a work on the photos: progress and wait cursor go
	public void endWork()
	{
		stopProgress();
		SwingUtilities.invokeLater(new ResetCursorTask(this));
	}

	// after a folder moved: the table shows the rows that are selected, the folder view follows
	public void refreshSelection()
	{
		selection = main.getSelectedPhotos();
		updateControls();
	}

	// the settings of the photos in a folder that changed; the opened one is read again
	public void updateFolder(File folder, boolean open)
	{
		refreshFolder();
		// A folder is reopened when asked, or when its path string equals the open one. Other
		// spellings of the same folder do not match.
		if (open || (currentFolderPath != null && currentFolderPath.equals(folder.getPath())))
		{
			openFolder(folder);
		}
	}

	public void refreshFile(File file, boolean open)
	{
		updateFolder(file.isDirectory() ? file : file.getParentFile(), open);
	}

	// the rating after the given one, up to five stars
	public int nextRating(int rating)
	{
		// Examples: 2 gives 3, 5 stays 5, and -3 gives 1.
		return Math.min(5, Math.max(0, rating) + 1);
	}

	// the end of a queue of imports or exports
	public void finishBatch()
	{
		setBusy(false);
		stopProgress();
		refreshFolder();
	}

	public void finishTask()
	{
		currentTask = null;
		stopProgress();
	}

	// the first choice of the options panel: a sequence worked with its own settings or with the defaults
	public void applyOption(boolean enabled)
	{
		photoList.getProjectSettings().setSyncMode(enabled ? 1 : 0);
		optionCheckBox.setSelected(enabled);
		refreshView();
	}

	// ---- commands

	// the window's own command: applies the edits to the selected photos; with Shift or the menu key they start anew
	public void handleAction(java.awt.event.ActionEvent event)
	{
		int modifiers = event.getModifiers();
		// Either the menu shortcut key or Shift starts the edits anew.
		boolean reset = (modifiers & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 || (modifiers & java.awt.event.ActionEvent.SHIFT_MASK) != 0;
		// Without a selected row, row 0 is the source.
		taskQueue.enqueue(new ApplyEditsTask(this, "", "", true, reset, main.getSelectedPhotos(), Math.max(0, table.getSelectedRow())));
	}

	// before edits are applied anew: the photos' former edits are put back
	public void prepare()
	{
		stopEditing();
		photoList.resetAll();
	}

	// writes the settings of the photos to their sidecars, each in a task of its own
	public void savePhotos(PhotoList photos)
	{
		for (PhotoAdjustments photo : photos)
		{
			taskQueue.enqueue(new SaveImageTask(this, "", "", true, photo, true));
		}
	}

	// writes a photo's settings to its sidecar; replace writes them even when it has one already
	public void saveImage(PhotoAdjustments photo, boolean replace) throws InterruptedException
	{
		// Checked before the work, so an interrupted batch stops at the next photo.
		if (Thread.currentThread().isInterrupted())
		{
			throw new InterruptedException();
		}
		File file = photo.getSourceFile();
		// A photo without a file is skipped. Without replace, so is one that is up to date.
		if (file == null || (!replace && photo.isUpToDate(photoList)))
		{
			return;
		}
		try
		{
			// the file the settings go to, as convert writes them (createPhoto names it), not the image itself
			if (unnamed.ParamFiles.saveParams(new File(photo.getFolderPath(), photo.getFileName()), photo.toXml()))
			{
				// The flag is cleared only when saveParams reports success.
				photo.setModified(false);
			}
		} catch (com.adobe.internal.xmp.XMPException ex)
		{
			Logger.error(file.getPath(), ex);
		}
	}

	// copies a folder of frames into another one, in the background
	public unnamed.ActionBase createFolderTask(File source, String target, boolean prefix, boolean keepStructure, boolean resize)
	{
		CopyTask task = new CopyTask(this, "", "", true, source, new File(target), prefix, keepStructure, resize);
		// currentTask is set before the task is queued, so FolderCopier sees a task and reports
		// progress.
		currentTask = task;
		taskQueue.enqueue(task);
		return task;
	}

	// imports the files into a folder, in the background
	public unnamed.ActionBase createImportTask(java.util.Vector files, String target, boolean advanced, boolean keepStructure, boolean resize,
			boolean limitWidth, int width, boolean subfolders)
	{
		ProcessTask task = new ProcessTask(this, "", "", true, files, new File(target), advanced, keepStructure, resize, limitWidth, width, subfolders);
		taskQueue.enqueue(task);
		return task;
	}

	// the date of the oldest file, as the prefix of the folder that the files go to (as the date prefix of renamed frames):
	// its capture date (FileUtils.readDateTaken), else the date of the file
	public String computeSubfolderPrefix(java.util.Vector files)
	{
		// Every element must be a File; the cast throws for anything else.
		long oldest = Long.MAX_VALUE;
		for (Object file : files)
		{
			java.util.Date taken = unnamed.FileUtils.readDateTaken((File) file);
			// The capture date is used where there is one, else the file's modification time.
			oldest = Math.min(oldest, taken != null ? taken.getTime() : ((File) file).lastModified());
		}
		// The format is yyyy-MM-dd followed by an underscore, in the default time zone. An empty
		// list gives "".
		return files.isEmpty() ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(oldest)) + "_";
	}

	/**
	 * Imports files into a folder: existing files are replaced if overwrite is set, keepStructure puts each file in a
	 * folder named as its own folder, and with resize and limitWidth images wider than the width are scaled down to it.
	 * With subfolders the files come from the folders below too, so their folder names are kept. False if one failed.
	 */
	public boolean exportFiles(java.util.Vector files, File folder, boolean overwrite, boolean keepStructure, boolean resize,
			boolean limitWidth, int width, boolean subfolders)
	{
		boolean success = true;
		java.io.FileFilter visible = new VisibleFileFilter(this);
		// An interruption ends the loop; the files done so far stay.
		for (int i = 0; i < files.size() && !Thread.currentThread().isInterrupted(); i++)
		{
			File file = (File) files.get(i);
			// Files the filter rejects are skipped, but they still count in the progress.
			if (!visible.accept(file))
			{
				continue;
			}
			setProgress("", file.getName(), i, files.size());
			// Only the parent folder's name is kept: a/b/x.jpg goes to folder/b/x.jpg.
			File targetFolder = keepStructure || subfolders ? new File(folder, file.getParentFile().getName()) : folder;
			if (!targetFolder.isDirectory() && !targetFolder.mkdirs())
			{
				success = false;
				continue;
			}
			File target = new File(targetFolder, file.getName());
			// A scaled copy replaces the plain copy. If scaling does not happen, the file is
			// copied as it is.
			if (resize && limitWidth && width > 0 && scaleImage(file, target, width, overwrite))
			{
				continue;
			}
			// A kept existing target still counts as success; only a missing target is a failure.
			if (!FolderCopier.copyFile(file, target, true, overwrite) && !target.exists())
			{
				success = false;
			}
		}
		stopProgress();
		return success;
	}

	// writes an image wider than the width as a scaled copy; false if it isn't an image that needs it or the copy stays
	private static boolean scaleImage(File file, File target, int width, boolean overwrite)
	{
		if (target.exists() && !overwrite)
		{
			return false;
		}
		try
		{
			// The image is read whole, even when it turns out not to need scaling. read gives null
			// for formats it cannot decode.
			BufferedImage image = javax.imageio.ImageIO.read(file);
			String name = file.getName();
			// The format is the text after the last dot; a name without a dot uses the whole name.
			String format = name.substring(name.lastIndexOf('.') + 1);
			if (image == null || image.getWidth() <= width)
			{
				return false;
			}
			// Keeps the aspect: 6000x4000 scaled to width 1920 gives height 1280.
			int height = (int) Math.round((double) image.getHeight() * width / image.getWidth());
			BufferedImage scaled = PhotoAdjustments.scale(image, width, height, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			// false when no writer takes the format, and the caller then copies the file.
			return javax.imageio.ImageIO.write(scaled, format, target);
		} catch (java.io.IOException ex)
		{
			Logger.error(file.getPath(), ex);
			return false;
		}
	}

	// the deflicker of folders, which the settings panel's buttons follow
	public DeflickerFolderProcessor getController()
	{
		return deflickerProcessor;
	}

	// the mask box follows the project's mask setting (the mask label shows the mask version: UiRefreshTask sets it)
	public void refreshMaskState()
	{
		boolean enabled = photoList.getProjectSettings().getMaskEnabled() == 1;
		// The box is changed only if it differs from the project's setting.
		if (maskBox.isSelected() != enabled)
		{
			maskBox.setSelected(enabled);
		}
	}

	// reads the settings of the selected photos (all when fewer than two are selected) from their files again
	public void reload(boolean fromFiles, BackgroundTask task) throws InterruptedException
	{
		PhotoList photos = main.getSelectedPhotos();
		// Cancellation is checked before each photo.
		for (int i = 0; i < photos.size() && !task.isCancelled(); i++)
		{
			setProgress(task.getName(), "", i, photos.size());
			photos.get(i).updateValues(photos, i, false, fromFiles);
		}
		selection = photos;
		stopProgress();
		SwingUtilities.invokeLater(this::refreshTable);
	}

	/**
	 * Sets the value of the clicked column in the selected rows (all when fewer than two are selected) as a ramp
	 * from 0 to the value: linear (mode 4) or exponential (mode 5), falling instead of rising when not forward.
	 * With add the ramp is added to the values the photos have.
	 */
	public void applyIntervalValue(int value, int mode, boolean add, boolean forward)
	{
		// The clicked column wins over the current one; both are model indices, so the offset
		// makes a value index.
		int column = (clickedColumn >= 0 ? clickedColumn : currentColumn) - PhotoTableModel.dynamicColumnOffset;
		if (column < 0 || photoList.isEmpty())
		{
			return;
		}
		int[] rows = table.getSelectedRows();
		// Fewer than two selected rows means all rows.
		if (rows.length < 2)
		{
			rows = new int[photoList.size()];
			for (int i = 0; i < rows.length; i++)
			{
				rows[i] = i;
			}
		}
		for (int i = 0; i < rows.length; i++)
		{
			// Example for 5 rows and value 100: linear gives 0, 25, 50, 75 and 100. Exponential
			// uses 2^t - 1, giving 41.4 in the middle and the same ends.
			double t = rows.length < 2 ? 1.0 : (double) i / (rows.length - 1);
			if (!forward)
			{
				// Not forward runs the same ramp from the last row back.
				t = 1.0 - t;
			}
			double ramp = mode == 5 ? value * (Math.pow(2.0, t) - 1.0) : value * t;
			PhotoAdjustments photo = photoList.get(rows[i]);
			Object old = photo.getValue(column);
			// A value that is not a number is replaced by the ramp alone.
			if (add && old instanceof Number)
			{
				ramp += ((Number) old).doubleValue();
			}
			photo.setValue(column, Double.valueOf(ramp));
		}
		setModified(true);
		updateColumn(column + PhotoTableModel.dynamicColumnOffset, true);
		refreshView();
	}

	// the three values of the adjustment panel (main and mid -1..1, wide -4..4) bend the curve of the selected frame
	// at its shadows, middle and highlights
	public void updateAdjustments(float main, float mid, float wide)
	{
		// The end points stay at 0 and 1. Example: main 1 lifts the 0.25 point to 0.5; wide at its
		// limit of 4 moves the 0.75 point by 0.25. The results are clamped to 0..1.
		curvePanel.points = new float[][]{{0.0F, 0.0F}, {0.25F, clamp(0.25F + main * 0.25F)}, {0.5F, clamp(0.5F + mid * 0.25F)},
				{0.75F, clamp(0.75F + wide * 0.0625F)}, {1.0F, 1.0F}};
		curvePanel.repaint();
		setModified(true);
	}

	private static float clamp(float value)
	{
		return Math.max(0.0F, Math.min(1.0F, value));
	}

	// ---- the menu commands (WindowHolder)

	// the menu items' shortcuts take the given modifier keys
	public void applyShortcut(int modifiers)
	{
		JMenuBar bar = getJMenuBar();
		// Only top-level items are changed; submenus and items without an accelerator are left
		// alone.
		for (int m = 0; bar != null && m < bar.getMenuCount(); m++)
		{
			JMenu menu = bar.getMenu(m);
			for (int i = 0; menu != null && i < menu.getItemCount(); i++)
			{
				JMenuItem item = menu.getItem(i);
				if (item != null && item.getAccelerator() != null)
				{
					// The key stays the same, and only its modifiers are replaced.
					item.setAccelerator(javax.swing.KeyStroke.getKeyStroke(item.getAccelerator().getKeyCode(), modifiers));
				}
			}
		}
	}

	// writes the settings of every photo to its sidecar, each in a task of its own
	public void writeMetadata()
	{
		for (int i = 0; i < photoList.size(); i++)
		{
			// One task per photo, in row order.
			taskQueue.enqueue(new WriteFileTask(this, "", "", true, photoList.get(i), photoList, true, i));
		}
	}

	public void readMetadata()
	{
		refreshPhotos();
	}

	// works the photos of the window anew (ProcessingTask), with the given ones selected; thumbs reloads the thumbnails
	public void processSelection(PhotoList photos, boolean thumbs)
	{
		selection = photos;
		taskQueue.enqueue(new ProcessingTask(this, "", "", true, thumbs));
	}

	public void processSelection(PhotoList photos)
	{
		processSelection(photos, true);
	}

	// the folder and the number of its photos
	public void showInfo()
	{
		showInfo(SolvaZoMain.shortTitle, (currentFolderPath == null ? "" : currentFolderPath + "\n") + photoList.size());
	}

	public void editRow(int row)
	{
		if (row >= 0 && row < table.getRowCount())
		{
			// Without a current column, model column 0 is edited.
			table.editCellAt(row, table.convertColumnIndexToView(Math.max(0, currentColumn)));
		}
	}

	// marks the photos of the rows as key frames, or takes the mark away
	public void markRows(int[] rows, boolean mark)
	{
		for (int row : rows)
		{
			PhotoAdjustments photo = photoList.get(row);
			// The old values are recorded for undo before the status changes.
			recordChange(photo, photo, false);
			photo.setStatus(mark ? Integer.valueOf(4) : null);
			tableModel.fireTableRowsUpdated(row, row);
		}
		refreshView();
	}

	public void removeMarks()
	{
		photoList.zeroFlags();
		setModified(true);
		refreshAll();
	}

	public void showPhotos(PhotoList photos)
	{
		setRows(photos, true);
	}

	public void copyValues()
	{
		int row = table.getSelectedRow();
		if (row >= 0)
		{
			// The photo's values array itself is handed over, not a copy.
			SolvaZoMain.sharedState.setValues(photoList.get(row).getValues());
		}
	}

	public void pasteValues()
	{
		Object[] copiedValues = SolvaZoMain.sharedState.getValues();
		// Nothing has been copied yet.
		if (copiedValues == null)
		{
			return;
		}
		for (int row : table.getSelectedRows())
		{
			PhotoAdjustments photo = photoList.get(row);
			recordChange(photo, photo, false);
			// the photo keeps its own file and capture columns, as applyParams does
			for (int column = ColumnConstants.IMAGEHEADER_COL_NUMBER; column < copiedValues.length && column < photo.getColumnCount(); column++)
			{
				photo.setValue(column, copiedValues[column]);
			}
			tableModel.fireTableRowsUpdated(row, row);
		}
		refreshView();
	}

	public void showAbout()
	{
		showInfo(SolvaZoMain.shortTitle, SolvaZoMain.appTitle);
	}

	// exports the frames of the sequence as images into the output folder; settingsFirst writes their settings before
	public void exportSequence(boolean settingsFirst)
	{
		if (photoList.isEmpty())
		{
			return;
		}
		if (settingsFirst)
		{
			writeMetadata();
		}
		// Made once, on the first export, and then reused.
		if (sequenceExporter == null)
		{
			sequenceExporter = new unnamed.SequenceExporter(this);
		}
		// The first photo's size stands for the whole sequence.
		sequenceExporter.exportSequence(new unnamed.ListOwner(), new File(getOutputPath()), photoList.getName(), "",
				photoList.get(0).getImageWidth(), photoList.get(0).getImageHeight(), "");
	}

	public void loadSequence()
	{
		openFolder();
	}

	// a column (a model index) as wide as its widest value; all sets the width of every column so
	public void adjustColumn(int column, boolean all)
	{
		int view = table.convertColumnIndexToView(column);
		// column is a model index. All takes every view column; otherwise only its view column is
		// taken, and a hidden column returns at once.
		for (int c = all ? 0 : view; c < table.getColumnCount() && (all || c == view); c++)
		{
			if (c < 0)
			{
				return;
			}
			// The header text counts too, so a column is never narrower than its title.
			int width = table.getTableHeader().getDefaultRenderer()
					.getTableCellRendererComponent(table, table.getColumnName(c), false, false, -1, c).getPreferredSize().width;
			for (int row = 0; row < table.getRowCount(); row++)
			{
				// Every row is rendered, so this takes longer on long tables.
				width = Math.max(width, table.prepareRenderer(table.getCellRenderer(row, c), row, c).getPreferredSize().width);
			}
			// The cell spacing plus 4 pixels are added to the widest value.
			table.getColumnModel().getColumn(c).setPreferredWidth(width + table.getIntercellSpacing().width + 4);
		}
	}

	// a column back to the table's standard width
	public void resetColumn(int column)
	{
		if (column >= 0 && column < table.getColumnCount())
		{
			// A new TableColumn has Swing's standard preferred width of 75.
			getTableColumn(column).setPreferredWidth(new TableColumn().getPreferredWidth());
		}
	}

	// fills the values of the photos between their key frames with a curve through the sample points
	public void runGenerator(PhotoList photos, unnamed.SampleSource source)
	{
		taskQueue.enqueue(new RenderSaveTask(this, "", "", true, photos, source));
	}

	public void activateTool()
	{
		showPreview();
	}

	public void showHistogram()
	{
		chartToggle.setSelected(true);
		chartView.update(getPreviewState());
	}

	public void showGraph()
	{
		chartToggle.setSelected(false);
		chartView.update(getPreviewState());
	}

	public void showHelp()
	{
		showDialog(Messages.translate(""));
	}

	public void showManual()
	{
		showDialog(Messages.translate(""));
	}

	// the menu items and their shortcuts
	public void showShortcuts()
	{
		StringBuilder text = new StringBuilder();
		JMenuBar bar = getJMenuBar();
		for (int m = 0; bar != null && m < bar.getMenuCount(); m++)
		{
			for (int i = 0; bar.getMenu(m) != null && i < bar.getMenu(m).getItemCount(); i++)
			{
				JMenuItem item = bar.getMenu(m).getItem(i);
				if (item != null && item.getAccelerator() != null)
				{
					text.append(item.getText()).append(' ').append(item.getAccelerator()).append('\n');
				}
			}
		}
		showInfo(SolvaZoMain.shortTitle, text.toString());
	}

	public DeflickerFolderProcessor getExporter()
	{
		return deflickerProcessor;
	}

	// deflickers the sequence folders under a chosen folder
	public void openBatch()
	{
		File folder = chooseDirectory(currentFolderPath != null ? new File(currentFolderPath) : null);
		if (folder == null)
		{
			return;
		}
		File[] folders = folder.listFiles(new DirectoryFilter2(this));
		// A folder without subfolders is deflickered as one sequence; otherwise the tree below it
		// is.
		if (folders == null || folders.length == 0)
		{
			deflickerProcessor.processDirectory("", folder, true, false, false, false);
		} else
		{
			deflickerProcessor.processTree(folder, false, true);
		}
	}

	// the video of the frames, named and joined by the render dialog
	private void openRenderDialog()
	{
		new unnamed.RenderDialog(this, new unnamed.ListOwner(), false).setVisible(true);
	}

	public void startPreview()
	{
		if (!photoList.isEmpty())
		{
			// doClick acts like a user click, so the toggle's listeners start the playback.
			if (!renderToggle.isSelected())
			{
				renderToggle.doClick();
			}
		}
	}

	public void showWizard()
	{
		setViewMode(0);
		refreshWorkflow();
	}

	public void showTools()
	{
		showPreview();
	}

	// how many photos there are, are key frames and are changed
	public void showStatistics()
	{
		int marked = 0;
		int changed = 0;
		for (PhotoAdjustments photo : photoList)
		{
			marked += photo.isMarked() ? 1 : 0;
			// A photo counts as changed when it is not up to date.
			changed += photo.isUpToDate(photoList) ? 0 : 1;
		}
		showInfo(SolvaZoMain.shortTitle, photoList.size() + "\n" + marked + "\n" + changed);
	}

	// the photos were put back: their rows and the views show it
	public void resetPhotos(PhotoList photos)
	{
		for (PhotoAdjustments photo : photos)
		{
			int row = photoList.indexOf(photo);
			if (row >= 0)
			{
				tableModel.fireTableRowsUpdated(row, row);
			}
		}
		setModified(true);
		refreshView();
	}

	// fills a value column of the photos from their key frames, or between their first and last value
	public void applyToColumn(PhotoList photos, int column)
	{
		// A negative column is ignored; otherwise it is a value index, to which the offset is
		// added back for the table.
		if (column >= 0)
		{
			main.convertPhotoList(photos, column);
			updateColumn(column + PhotoTableModel.dynamicColumnOffset, true);
			refreshView();
		}
	}

	// all frames in the tool window
	public void showOverview()
	{
		setViewMode(1);
		showPreview();
	}

	// reads the photos of the opened folder again from their files; keepSelection leaves the selected frame as it is
	public void loadPhotos(boolean fromFiles, boolean keepSelection)
	{
		refreshPhotos(fromFiles, false, photoList, !keepSelection);
	}

	// the frame to show between the first and the last: the selected one, kept within them
	public int computePosition(int first, int last)
	{
		int row = table.getSelectedRow();
		// Example: first 10 and last 20 give 10 with no selected row, and 20 with row 25 selected.
		return Math.max(first, Math.min(last, row < 0 ? first : row));
	}

	// the thumbnails column and the thumbnail loading follow the option
	public void setThumbnailsEnabled(boolean enabled)
	{
		// 0 turns thumbnails on and -1 turns them off.
		photoList.getLoader().setThumbnailMode(enabled ? 0 : -1);
		refreshTable();
	}

	// frames were changed in the preview: the table and the views show them again
	public void updateFrames(boolean changed, PhotoList photos)
	{
		if (changed)
		{
			setModified(true);
		}
		if (photos == photoList)
		{
			refreshTable();
		}
		refreshView();
	}

	// ---- the preview's view

	// the preview draws the photos' preview images, not their decoded images
	public boolean isVisualPreview()
	{
		return previewToggle.isSelected();
	}

	public boolean isHighlightMode()
	{
		return modeEnabled;
	}

	// the preview shows only the selected rows
	public boolean isSelectionMode()
	{
		return selectionFilterEnabled;
	}

	// the preview shows the curves without their markers
	public boolean isReducedMode()
	{
		return !extendedMode;
	}

	public boolean isOverlayHidden()
	{
		return !overlayCheckBox.isSelected();
	}

	public JFrame getFrame()
	{
		return this;
	}

	public unnamed.SliderRegistry getSeriesModel()
	{
		return unnamed.SliderRegistry.getInstance();
	}

	// the series of the clicked value column, or the first one
	public unnamed.ChartSeries getActiveSeries()
	{
		unnamed.SliderRegistry registry = unnamed.SliderRegistry.getInstance();
		int index = currentColumn - PhotoTableModel.dynamicColumnOffset;
		// An index outside the registry falls back to series 0.
		return registry.getItem(index >= 0 && index < registry.getCount() ? index : 0);
	}

	public void setFrameTimeText(String text)
	{
		noteLabel.setText(text);
	}

	public void setCaptureTimeText(String text)
	{
		infoLabel.setText(text);
	}

	/**
	 * The photos' deflicker values smoothed over their neighbours (as far as the deflicker smoothing reaches), times
	 * the scale plus the offset; smoothed values smaller than the threshold are 0. Null without photos.
	 */
	public double[] getSmoothedValues(double scale, double offset, double threshold)
	{
		int n = photoList.size();
		// With no photos there is nothing to smooth, so null is returned.
		if (n == 0)
		{
			return null;
		}
		// At least one neighbour on each side. Example: a factor of 0.1 gives radius 3, a window
		// of 7 frames.
		int radius = Math.max(1, (int) Math.round(LRTSettings.getInstance().deflickerSmoothingFactor * 30.0));
		double[] result = new double[n];
		for (int i = 0; i < n; i++)
		{
			double sum = 0.0;
			int count = 0;
			// The window is cut at the ends: frame 0 with radius 3 averages only frames 0 to 3.
			for (int j = Math.max(0, i - radius); j <= Math.min(n - 1, i + radius); j++)
			{
				sum += photoList.get(j).getDeflickerValue();
				count++;
			}
			double value = sum / count;
			// The threshold tests the plain average, before scale and offset are applied.
			result[i] = Math.abs(value) < threshold ? 0.0 : value * scale + offset;
		}
		return result;
	}

	public ViewSidebar getSidebar()
	{
		return sidebar;
	}

	// the folder that exports go to: the one chosen in the folder tree, else the opened one
	public String getOutputPath()
	{
		File chosen = exportTree.getSelectedFile();
		// Without a chosen or opened folder, this returns "".
		return chosen != null ? chosen.getPath() : (currentFolderPath != null ? currentFolderPath : "");
	}

	// the folder tree's node of a folder, null when the tree doesn't show it
	public javax.swing.tree.DefaultMutableTreeNode lookupFolder(File folder)
	{
		return ((unnamed.ExportTreeUI) exportTree.getUI()).getNodeFor(folder);
	}

	public ProjectRenderer getRenderer()
	{
		return renderer;
	}

	public LRTSettings getSettings()
	{
		return LRTSettings.getInstance();
	}
}
