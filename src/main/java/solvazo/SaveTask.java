/*
 * Background task that converts the given photos through the controller's main object. When it is
 * done, it calls createNewProject on the controller. saveProject queues it after confirmation
 * whenever the photo list reports a flagged entry, so naming the project follows conversion.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.TextDecoder;
import unnamed.ActionBase;

class SaveTask extends ActionBase<String, Void> {

    final TimelapseController controller;
    final PhotoList photos;

    SaveTask(TimelapseController tc, String name, String title, boolean cancellable, PhotoList photoList) {
        super(name, title, cancellable);
        this.controller = tc;
        this.photos = photoList;
    }

    @Override
    protected String doInBackground() {
        this.controller.main.convertAllPhotos(this.photos);
        return TextDecoder.decode("");
    }

    @Override
    protected void done() {
        this.controller.createNewProject();
    }
}
