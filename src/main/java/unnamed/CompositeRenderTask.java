/*
 * Runs a composite render from the settings held by a CompositionDialog. It logs those settings,
 * trims the source file list to the span chosen on the start and end sliders, and asks the dialog
 * to render and save. It then resets progress, finishes the application's current task unless it
 * was cancelled, and reveals the output file if the settings ask for it.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.io.File;
import java.util.Arrays;

import solvazo.Logger;
import solvazo.settings.LRTSettings;

// rendering tasks
public class CompositeRenderTask extends BackgroundTask<String, Void>
{

  public final CompositionDialog frame;

  public CompositeRenderTask(CompositionDialog frame, String taskName, String statusMsgMods, boolean hasProgress)
  {
    super(taskName, statusMsgMods, hasProgress);
    this.frame = frame;
  }


  @Override
  public String doInBackground()
  {
    File outputFile = null;

    Logger.logMessage("Creating composite from " + frame.sourceFolder.getPath());
    Logger.logMessage("Stripes: " + frame.frameCount);
    Logger.logMessage("Transition: " + frame.transitionSlider.getValue() + "%");
    Logger.logMessage("Image dimensions: " + frame.sourceSize.width + "" + frame.sourceSize.height);
    Logger.logMessage("Frame span: " + frame.startSlider.getValue() + " / " + frame.endSlider.getValue());
    Logger.logMessage("Freeze frames: " + frame.marginStartSlider.getValue() + " / " + frame.marginEndSlider.getValue());
    Logger.logMessage("Stripe width: " + frame.stepPx);

    // Trimming happens only when the span is narrower than the full 0 to 100 percent; otherwise
    // the whole file array is rendered.
    if ((frame.startSlider.getValue() > 0) || (frame.endSlider.getValue() < 100))
    {
      // Percentages map to indices by integer division. With 200 files, start 10 and end 90, the
      // range is 20 to 180, which gives 160 files.
      File[] selectedFiles = Arrays.copyOfRange(frame.sourceFiles, frame.sourceFiles.length * frame.startSlider.getValue() / 100, frame.sourceFiles.length * frame.endSlider.getValue() / 100);
      Logger.logMessage("New sequence size: " + selectedFiles.length);
      outputFile = frame.renderAndSave(selectedFiles);
    }
    else
    {
      outputFile = frame.renderAndSave(frame.sourceFiles);
    }

    frame.app.setProgress(com.drew.imaging.gif.nUl.K(""), "", 0, 0);


    // finishTask is skipped when the current task was cancelled.
    if (!frame.app.currentTask.isCancelled())
      frame.app.finishTask();
    if (LRTSettings.getInstance().renderReveal)
      frame.app.revealFile(outputFile.getPath());
    return InverseColorMapIndexColorModel.K("");
  }
}
