/*
 * Sets the preview panel's opacity for one step of a fade and repaints it.
 */
package solvazo;

class OpacityUpdater implements Runnable {
    final ProgressAnimationTask owner;
    final int step;

    OpacityUpdater(ProgressAnimationTask worker, int v) {
        owner = worker;
        step = v;
    }

    @Override
    public void run() {
        // Each step lowers opacity by 1/50: step 0 gives 1.0, step 25 gives 0.5, step 50 gives 0.
        float opacity = 1.0f - (float)(step) / 50f;
        owner.applyTask.owner.previewPanel.setOpacity(opacity);
        owner.applyTask.owner.previewPanel.repaint();

    }

}
