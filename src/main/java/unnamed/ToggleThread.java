/*
 * Thread that calls the wrapped ProcessReaper's run once when started, unless setEnabled(false)
 * cleared the flag before run checked it.
 */
package unnamed;

public class ToggleThread extends Thread {

  public final ProcessReaper toggle;
  private boolean enabled = true;

  public ToggleThread(ProcessReaper toggle) {
    super(ThreadNames.get(""));
    this.toggle = toggle;
  }

  @Override
  public void run() {
    if (enabled) {
      this.toggle.run();
    }
  }

  public void setEnabled(boolean b) {
    this.enabled = b;
  }
}
