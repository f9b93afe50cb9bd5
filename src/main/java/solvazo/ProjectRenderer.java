package solvazo;

import java.io.File;

import solvazo.settings.LRTSettings;

import unnamed.ListOwner;

/**
 * Renders a project into a video: the frames of the project's folder, with the last render settings.
 */
public class ProjectRenderer
{
	/**
	 * Renders the frames of the folder of the project file (of the source folder when the project has none) in
	 * the background; the source folder is the one the video refers to.
	 */
	public void renderProject(ListOwner namer, File project, String outputPath, String sourceFormat, int height, int cropPosition,
			String sourceFolder)
	{
		// A project given as a folder is used as it is; a project file stands for the folder it
		// lies in.
		File folder = project.isDirectory() ? project : project.getParentFile();
		// A file without a parent, or a parent that is no folder on disk, falls back to the source
		// folder.
		if (folder == null || !folder.isDirectory())
		{
			folder = new File(sourceFolder);
		}
		// The settings are read at each call, so a render takes the values set last.
		LRTSettings settings = LRTSettings.getInstance();
		namer.renderSequence(folder, outputPath, settings.lastRenderSettings, sourceFormat, settings.renderDeleteTemp, height,
				settings.renderConstrainCrop, settings.renderAR, cropPosition, settings.renderMotionBlur, settings.renderCopyrightEnabled,
				settings.renderCopyrightText, settings.renderSharpen, settings.renderMotionBlurLevel, settings.renderTimeOverlay, false,
				sourceFolder);
	}
}
