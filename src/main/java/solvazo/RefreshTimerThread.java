/*
 * Once a second, queues a UiRefreshTask on the Swing event thread and then calls refreshState from
 * this thread; an interrupted sleep is only logged.
 */
package solvazo;

import com.twelvemonkeys.lang.DateUtil;

import javax.swing.SwingUtilities;

class RefreshTimerThread extends Thread {
  final MainWindow owner;

  public void run() {
    while (true)
    {
      final UiRefreshTask task = new UiRefreshTask(this);
      SwingUtilities.invokeLater(task);

      try {
        sleep(1000L);
      }
      catch (InterruptedException e) {
        Logger.warn(DateUtil.K(""));
      }

      this.owner.refreshState();
    }
  }

  public RefreshTimerThread(MainWindow owner)
  {
    this.owner = owner;
  }
}
