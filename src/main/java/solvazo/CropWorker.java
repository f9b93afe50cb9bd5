/*
 * Measures one photo's brightness from a crop of its image and stores the results on the photo. If
 * no decoded image is cached, the worker decodes one at 750 by 500. It then cuts out the rectangle
 * given by the photo's histogram settings, shrinks and blurs it, and asks the owning window for
 * the average luminance and the variance. The progress position comes from the shared TaskPool.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.PhotoAdjustments;

import unnamed.ActionBase;
import unnamed.GaussianBlur;
import unnamed.TaskPool;
import unnamed.Vr;
import unnamed.wL;

class CropWorker extends ActionBase
{

    final ProjectLoadTask owner;
    final TaskPool results;
    final PhotoAdjustments photo;

    CropWorker(ProjectLoadTask aThis, String taskDescription, String progressMessage, boolean determinate,
            TaskPool results, PhotoAdjustments photo)
    {
        super(taskDescription, progressMessage, determinate);
        this.owner = aThis;
        this.results = results;
        this.photo = photo;
    }

    @Override
    protected String doInBackground()
    {
        try
        {
            // The pending count is subtracted from the list size: 40 photos with 30 still pending
            // give progress 10 of 40.
            int index = owner.owner.photoList.size() - results.countPending();

            owner.owner.setProgress(Vr.K(""), Messages.translate(wL.K("")), index, owner.owner.photoList.size());

            BufferedImage image = this.photo.getDecodedImage();

            if (image == null)
            {
                this.photo.decodeImage(owner.owner.getPhotos(), 750, 500, false);
                image = this.photo.getDecodedImage();
            }

            if ((image != null) && (this.photo.getHistogramSettings() != null))
            {
                // The histogram bounds are fractions of the image size. Left 0.25 and right 0.75
                // on an 800 pixel wide image give x 200 and width 400, and top and bottom work the
                // same way on the height.
                image = image.getSubimage((int) (this.photo.getHistogramSettings().getLeft() * image.getWidth()),
                        (int) (this.photo.getHistogramSettings().getTop() * image.getHeight()),
                        (int) ((this.photo.getHistogramSettings().getRight() - this.photo.getHistogramSettings().getLeft()) * image.getWidth()),
                        (int) ((this.photo.getHistogramSettings().getBottom() - this.photo.getHistogramSettings().getTop()) * image.getHeight()));

                image = PhotoAdjustments.scaleImage(image, 200, 200,
                        RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);

                GaussianBlur helper = new GaussianBlur(16.0F);
                image = helper.filter(image, null);

                double lum = owner.owner.computeAverageLuminance(image);
                double spread = owner.owner.computeVariance(image);
                // The stored highlight value is twice the measured luminance, while the variance
                // is stored unchanged as the deflicker value.
                this.photo.setHighlightValue(lum * 2);
                this.photo.setDeflickerValueBoxed(spread);

                owner.owner.refreshAll();
            }
            else
            {
                // Without an image or histogram settings nothing is measured and an empty result
                // is returned.
                return "";
            }
        }
        catch (Exception x)
        {
            Logger.error(Vr.K(""), x);
            return wL.K("");
        }
        finally
        {
            // Runs on every exit path, including the early return and the exception case, so the
            // task is always marked done.
            markDone(true);
        }

        return Vr.K("");
    }
}
