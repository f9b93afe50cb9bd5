/*
 * Background analysis of one photo: reports progress, makes sure a preview exists, cuts out the
 * crop area, scales and blurs it, then stores average luminance and variance on the photo. It
 * marks itself finished on every outcome and returns separate result strings for success, early
 * exit and error.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.PhotoAdjustments;

import unnamed.ActionBase;
import unnamed.AnalysisResultTexts;
import unnamed.AnalysisTexts;
import unnamed.GaussianBlur;
import unnamed.TaskPool;

class ThumbnailTask extends ActionBase {

    final PhotoProcessWorker owner;

    final PhotoAdjustments photo;
    final TaskPool stats;

    ThumbnailTask(PhotoProcessWorker worker, String app, String ver, boolean showCloseButton,
                  TaskPool filter,
                  PhotoAdjustments photo) {
        super(app, ver, showCloseButton);
        owner = worker;
        stats = filter;
        this.photo = photo;
    }

    @Override
    protected String doInBackground() {
        try {
            // Progress counts photos minus pending tasks, e.g. 10 photos with 3 pending shows 7 of
            // 10.
            int current = owner.owner.photoList.size() - stats.countPending();
            owner.owner.setProgress(AnalysisTexts.lookup(""), Messages.translate(AnalysisResultTexts.lookup("")), current, owner.owner.photoList.size());
            BufferedImage thumbnail = photo.getPreviewImage();
            if (thumbnail == null) {
                // A missing preview is loaded on demand at 750 by 500.
                photo.loadPreview(owner.owner.getPhotos(), 750, 500, false);
                thumbnail = photo.getPreviewImage();
            }
            // Without a preview or crop area the task ends early with an empty result, still
            // marked finished.
            if (thumbnail == null || photo.getCropArea() == null) {
                return "";
            }
            // Crop edges are fractions of the preview: left 0.25 on an 800-pixel-wide image starts
            // at x 200, and a width fraction of 0.5 gives 400 pixels. Bounds outside the image
            // make getSubimage throw, and the catch logs it.
            BufferedImage subimage = thumbnail.getSubimage((int)(photo.getCropArea().getLeft() * thumbnail.getWidth()), (int)(photo.getCropArea().getTop() * thumbnail.getHeight()),
                    (int)((photo.getCropArea().getRight() - photo.getCropArea().getLeft()) * thumbnail.getWidth()), (int)((photo.getCropArea().getBottom() - photo.getCropArea().getTop()) * thumbnail.getHeight()));
            // Scaling every crop to 200 by 200 first means the blur and statistics always work on
            // the same image size.
            subimage = PhotoAdjustments.scale(
                    subimage, 200, 200, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            GaussianBlur gaussFilter = new GaussianBlur(16.0F);
            subimage = gaussFilter.filter(subimage, null);
            double avgLuminance = owner.owner.computeAverageLuminance(subimage);
            double variance = owner.owner.computeVariance(subimage);
            // Luminance is stored doubled; variance is stored as computed.
            photo.setLuminanceValueBoxed(avgLuminance*2);
            photo.setDeflickerValueBoxed(variance);
            owner.owner.refreshView();
        } catch (Exception e) {
            Logger.error(AnalysisTexts.lookup(""), e);
            return AnalysisResultTexts.lookup("");
        }finally {
            // Runs on normal return, early return and error alike.
            setFinished(true);
        }
        return AnalysisTexts.lookup("");
    }
}
