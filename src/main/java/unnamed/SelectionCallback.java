package unnamed;

import solvazo.photo.PhotoList;

/**
 * Told when the edit panel has been brought up to date with the selected frames.
 */
public interface SelectionCallback {

    /**
     * Receives the list of frames that the panel now reflects.
     */
    void selectionUpdated(PhotoList photos);
}
