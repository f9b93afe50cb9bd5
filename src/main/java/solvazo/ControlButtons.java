package solvazo;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The run, apply, preview and cancel buttons of the main window, with the source and target folder choosers.
 */
public class ControlButtons extends JPanel
{
	/**
	 * The order of the add calls below sets the buttons' order from left to right; the panel
	 * aligns them to the right.
	 */
	public final JButton applyButton = new JButton();
	public final JButton cancelButton = new JButton();
	public final JButton exportButton = new JButton();
	public final JButton previewButton = new JButton();
	public final JButton startButton = new JButton();
	public final JButton runButton = new JButton();
	public final JButton sliderResetButton = new JButton();
	// the start button, which needs all frames complete, and the export button, under the names the menu uses
	public final JButton primaryButton = startButton;
	public final JButton secondaryButton = exportButton;
	private final JFileChooser sourceChooser = new JFileChooser();
	private final JFileChooser targetChooser = new JFileChooser();

	public ControlButtons()
	{
		super(new FlowLayout(FlowLayout.RIGHT));
		// Both choosers pick folders only, never single files.
		sourceChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		targetChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		add(startButton);
		add(runButton);
		add(applyButton);
		add(previewButton);
		add(exportButton);
		add(sliderResetButton);
		add(cancelButton);
	}

	public JProgressBar getProgressBar()
	{
		// The bar is static on MainWindow, so every ControlButtons hands out the same one. It
		// exists before any window does.
		return MainWindow.progressBar;
	}

	public JFileChooser getSourceChooser()
	{
		return sourceChooser;
	}

	public JFileChooser getTargetChooser()
	{
		return targetChooser;
	}
}
