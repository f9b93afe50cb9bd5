package solvazo;

class ProgressUpdateTask implements Runnable {
  final PlaybackTask owner;

  public void run() {
    if ((!owner.repeat) && (MainWindow.playing))
      owner.owner.frame.progressBar.setValue(owner.count);
    owner.owner.frame.playbackControl.setState(1);
    owner.owner.frame.refreshPreview();
  }

  ProgressUpdateTask(PlaybackTask owner) {
    this.owner = owner;
  }
}
