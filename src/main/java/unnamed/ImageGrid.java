/*
 * Grid of QuadTreeNode cells addressed by index pairs, with size queries.
 */
package unnamed;

public interface ImageGrid extends GridBase {
    
    public boolean isInRange(int i, int j);

    public QuadTreeNode getCell(int i, int j);
    
    public int getRows();
    public int getColumns();

}
