/*
 * Runnable that sets the progress bar to the playback count while playing, unless the playback
 * repeats; it then sets playback state 1 and refreshes the preview.
 */
package solvazo;

class ProgressUpdateTask implements Runnable {
  final PlaybackTask owner;

  public void run() {
    if ((!owner.repeat) && (MainWindow.playing))
      owner.owner.owner.progressBar.setValue(owner.count);
    owner.owner.owner.playbackControl.setState(1);
    owner.owner.owner.refreshPreview();
  }

  ProgressUpdateTask(PlaybackTask owner) {
    this.owner = owner;
  }
}
