/*
 * Background task that steps the window's progress from 0 to 99 of 100, one step every 10 ms,
 * while showing the given message, so a full run lasts about one second.
 */
package solvazo;

import unnamed.CaptionDecoder;
import unnamed.ActionBase;
import unnamed.PhraseDecoder;

class ProgressDemoWorker extends ActionBase<String, Void> {
  final MainWindow owner;
  final String message;

  ProgressDemoWorker(MainWindow owner, String title, String abbrTitle, boolean cancellable, String message) {
    super(title, abbrTitle, cancellable);
    this.owner = owner;
    this.message = message;
  }

  protected String doInBackground() {
    int i = 0;
    while (i < 100) {
      owner.setProgress(PhraseDecoder.decode(""), message, i, 100);
      try {
        Thread.sleep(10L);
        i++;
      } catch (InterruptedException e) {
        // An interrupt resets progress and ends the loop early; done resets progress again in
        // every case.
        owner.setProgress(CaptionDecoder.decode(""), "",0, 0);
        break;
      }
    }
    return PhraseDecoder.decode("");
  }

  @Override
  protected void done() {
      owner.setProgress(CaptionDecoder.decode(""), "",0, 0);
  }
}
