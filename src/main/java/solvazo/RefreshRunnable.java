/*
 * Runnable that calls refreshView on the MainWindow given at construction.
 */
package solvazo;

class RefreshRunnable implements Runnable {
    final MainWindow owner;


    RefreshRunnable(final MainWindow pOwner) {
        owner = pOwner;
    }


    @Override
    public void run() {
        owner.refreshView();
    }
}
