/*
 * Runnable that calls selectFrame with a fixed index on the owner of the given slider listener.
 */
package solvazo;

class SelectIndexTask implements Runnable {

    final PreviewSliderListener owner;
    final int index;

    @Override
    public void run() {
        this.owner.owner.selectFrame(this.index);
    }

    SelectIndexTask(PreviewSliderListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
