/*
 * Forces a fresh layout of the image panel and of the split pane's left component. It revalidates
 * first and then lays out at once, instead of waiting for the deferred pass.
 */
package solvazo;

class LayoutRefreshTask implements Runnable
{

    final MainWindow owner;

    @Override
    public void run()
    {
        owner.imagePanel.revalidate();
        owner.imagePanel.doLayout();
        owner.splitPane.getLeftComponent().validate();
        owner.splitPane.getLeftComponent().doLayout();
    }

    LayoutRefreshTask(MainWindow aThis)
    {
        this.owner = aThis;
    }
}
