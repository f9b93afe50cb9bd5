/*
 * Declares queries for rows, columns, size, count, squareness and a text description.
 */
package unnamed;

public interface Shape {

    int getRows();

    boolean isSquare();

    int getColumns();

    int getSize();

    String describe();

    int getCount();

}
