/*
 * Moves the frame slider to the frame index stored at a given position of the playback task's
 * index array.
 */
package solvazo;

class SetValueRunnable implements Runnable {
    final int index;
    final PlaybackTask owner;

    SetValueRunnable(PlaybackTask worker, int v) {
        owner = worker;
        index = v;
    }

    @Override
    public void run() {
        owner.owner.owner.frameSlider.setValue(owner.indices[index]);
    }

}
