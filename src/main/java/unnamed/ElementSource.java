package unnamed;

/**
 * What an {@link ElementListModel} shows: the column that gives the value of each element.
 */
public interface ElementSource {

    /**
     * The context whose column supplies the value of each element.
     */
    ListContext getBinding();
}
