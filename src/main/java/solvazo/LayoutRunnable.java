/*
 * Re-lays out the side panel and the split pane's left component, validating each and then calling
 * doLayout directly.
 */
package solvazo;

class LayoutRunnable implements Runnable{
    final MainWindow frame;

    @Override
    public void run(){
        frame.sidePanel.revalidate();
        frame.sidePanel.doLayout();
        frame.splitPane.getLeftComponent().validate();
        frame.splitPane.getLeftComponent().doLayout();
    }

    LayoutRunnable(MainWindow frame) {
        this.frame = frame;
    }
}
