/*
 * Background action that first disables the owner window's controls and then applies the mode held
 * in flag through the listener. This class does not re-enable the controls itself.
 */
package solvazo;

import unnamed.ActionBase;
import unnamed.PixelWriter;

class ReloadWorker extends ActionBase<String, Void> {
    final boolean flag;
    final ModeToggleListener window;


    ReloadWorker(ModeToggleListener listener, String title, String message, boolean cancelable, boolean flag) {
        super(title, message, cancelable);
        this.window = listener;
        this.flag = flag;
    }

    @Override
    protected String doInBackground() {
        this.window.owner.setControlsEnabled(false);
        this.window.applyMode(this.flag);
        // The returned string is the action's result. Any exception thrown by applyMode propagates
        // out of this method.
        return PixelWriter.decode("");
    }
}
