package unnamed;

import java.util.Iterator;

/**
 * A row of a sheet. Holds the row's cells by column and keeps the first and
 * last column, height and style of the row header up to date.
 * @see RowHeader
 * @see RowSheet#RowSheet(BookContext, Worksheet, int)
 */
public final class RowSheet implements SheetRow
{
  /** Initial size of the cell array */
  public static final int DEFAULT_CAPACITY = 5;
  /** The cells, indexed by column. */
  private SheetCell[] entries = new SheetCell[DEFAULT_CAPACITY];
  /** The index of this row */
  private int index;
  /** The sheet that this row is a part of */
  private Worksheet owner;
  /** The underlying row header */
  private RowHeader header;
  /** The book wide settings object */
  private BookContext context;

  /**
   * Creates an empty row
   * @param mbook the book that this row is associated with
   * @param sheet the sheet that this row is a part of
   * @param row the row number of this row
   */

  public RowSheet(final BookContext mbook, final Worksheet sheet, final int row)
  {
    this(mbook, sheet, new RowHeader(row));
  }

  /**
   * Creates a row from the supplied "raw" row header.  Assumes that the
   * cells are added through some other means (e.g. addCell())
   * @param rowInfo the "raw" row header
   * @see #addCell(ShortFieldAccessor)
   */

  public RowSheet(final BookContext settings, final Worksheet sheet, final RowHeader rowInfo)
  {
    context = settings;
    owner = sheet;
    header = rowInfo;
    setIndex(rowInfo.getRowNumber());
    rowInfo.prepare();
  }

  /**
   * Returns whether the row header carries a style.
   * @return true if the row is styled
   */

  public boolean hasRow()
  {
    return header.isStyled();
  }

  @Override
  public boolean equals(Object val)
  {
    if (!(val instanceof RowSheet))
    {
      return false;
    }

    if (getIndex() == ((RowSheet)val).getIndex())
    {
      return true;
    }

    return false;
  }

  /**
   * Sets the row index (zero based). Valid values: [0..SheetLimits.DEFAULT.getLastRowIndex()]
   *
   * @param num zero-based row index
   * @throws IllegalArgumentException if the value is invalid
   */
  public void setIndex(final int num) {
    int max = SheetLimits.DEFAULT.getLastRowIndex();

    if (num >=0 && num <= max) {
      index = num;

      if (null != header) {
        header.setRowNumber(num);
      }
    } else {
      throw new IllegalArgumentException(KeyStringB.decode((Object) "") + num + com.drew.imaging.webp.nUl.K("") + max + KeyStringB.decode((Object) ""));
    }
  }

  /**
   * Returns the row index within the sheet.
   *
   * @return int row number
   */

  public int getIndex() {
    return index;
  }

  /**
   * Applies the given style to the row.
   *
   * @param mutRow - the row style
   */
  public void setRow(final RowStyle mutRow) {
    header.setStyled(true);
    header.setStyleIndex(mutRow.getIndex());
  }

  /**
   * Sets the flag of the row header.
   * @param flag the new flag value
   */

  public void setFlag(final boolean flag)
  {
    header.setFlag( flag );
  }

  /**
   * Moves a cell of this row to another column.
   *
   * @param cell the cell to move
   * @param zoomY the new column
   */
  public void placeCell(final SheetCell cell, final short zoomY)
  {
    // the target column must be free
    if (( entries.length > zoomY) && ( entries[zoomY] != null ))
    {
      throw new IllegalArgumentException(com.drew.imaging.webp.nUl.K("") + zoomY + KeyStringB.decode((Object) ""));
    }

    // the cell must belong to this row
    if ( !entries[cell.getColumnIndex()].equals( cell ))
    {
      throw new IllegalArgumentException(com.drew.imaging.webp.nUl.K(""));
    }

    removeCell( cell, false);
    cell.setColumn(zoomY);
    insertCell( cell );
  }

  /**
   * Adds a cell to this row and widens the first and last column of the
   * row header to include it.
   * @param aCell the raw cell to add to this row
   * @return the cell object added to the row
   */
  public SheetCell addCell(ShortFieldAccessor aCell)
  {
    SheetCell loc = new SheetCell( context, owner, aCell);
    insertCell( loc);

    int zoom = aCell.getColumn();
    if ( !header.isEmpty())
    {
      if ( zoom < header.getFirstColumn())
      {
        header.setFirstColumn(zoom);
      }
      else if ( zoom > header.getLastColumn())
      {
        header.setLastColumn(zoom + 1);
      }
    }
    else
    {
      // the first cell of the row
      header.setFirstColumn(zoom);
      header.setLastColumn(zoom + 1);
    }

    return( loc );
  }

  /**
   * Returns the level stored in the row header.
   *
   * @return the level of the row header
   */

  public int getHeaderCount()
  {
    return header.getLevel();
  }

  /**
   * Returns the cell for the supplied column index, using the book's
   * missing cell rule.
   *
   * @param num the column number
   * @return the Cell at the specified position
   */
  public SheetCell getCell( final int num )
  {
    return (getCell(num, context.getMissingCellRule()));
  }

  /**
   * Gets a cell based on the supplied column number,
   * handling empty or missing cells in a sensible way.
   * @param col the cell position where we want the cell
   * @param lookup rule that specifies how empty and missing cells
   *  are returned
   * @return the cell at the specified position */

  public SheetCell getCell(final int col, final MissingCellRule lookup) {
    SheetCell cell = cellOrNull(col);

    if (lookup == RETURN_AS_IS) {
      // Our job is just to return a cell
      return cell;
    } else if (lookup == RowSheet.BLANK_AS_NULL) {
      // If we have a cell that is blank, return null instead
      if (null == cell) {
        return cell;
      }
      if (cell.getCellType() == 3) {
        return null;
      }
      return cell;
    } else if (lookup == CREATE_MISSING) {
      // If there is no cell, create a blank one
      if (null == cell) {
        return (createCell( col, 3));
      }
      return cell;
    } else {
      throw new IllegalArgumentException(KeyStringB.decode((Object) "") + lookup + com.drew.imaging.webp.nUl.K("") + lookup.code + KeyStringB.decode((Object) ""));
    }
  }

  /**
   * Gets the cell for the supplied column number, read as an unsigned value.
   *
   * @param shortNum the column number
   * @return the cell at the specified position
   */

  public SheetCell getCellUnsigned( final short shortNum )
  {
    int uNum = shortNum & 0x0000FFFF;
    return ( getCell( uNum ));
  }

  /**
   * Creates a blank cell in the supplied column.
   *
   * @param num the column number to create the cell in
   * @return the newly created cell object
   */
  @Deprecated
  public SheetCell createCell( final short num )
  {
    return createCell( (int) num );
  }

  /**
   * Creates a blank cell in the supplied column.
   *
   * @param num the column number to create the cell in
   * @return the newly created cell object
   */
  public SheetCell createCell( final int num )
  {
    return createCell( num, 3 );
  }

  /**
   * Creates a cell of the given type in the supplied column.
   *
   * @param num the column number
   * @param i the type of cell to create
   * @return the newly created cell
   */
  public SheetCell createCell( final short num, final int i )
  {
    return createCell( (int) num, i );
  }

  /**
   * Creates an empty cell with the specified format for the specified
   * column
   *
   * @param num the column number
   * @param i the type of cell to create
   * @return the newly created cell
   */
  public SheetCell createCell( int num, final int i )
  {
    short col = (short)num;

    if ( num > Short.MAX_VALUE ) {
      col = (short)(0xFFFF - num);
    }

    SheetCell loc = new SheetCell(context, owner, getIndex(), col, i);
    insertCell( loc );
    owner.getStore().addValue(getIndex(),
            loc.getValueRecord());
    return( loc );
  }

  /**
   * Removes the supplied cell from this row and from the sheet.
   */
  public void remove(final TimelapseSettings cell) {
    if(cell == null){
      throw new IllegalArgumentException(com.drew.imaging.webp.nUl.K(""));
    }
    removeCell( (SheetCell) cell, true);

  }

  /**
   * Removes the specified cell.  Throws
   * exceptions if it doesnt exist
   * @param cell the cell to remove
   * @param notify should we notify our parent sheet
   */

  private void removeCell( final SheetCell cell, final boolean notify)
  {
    int colIx = cell.getColumnIndex();

    if (colIx < 0) {
      throw new RuntimeException(KeyStringB.decode((Object) ""));
    }
    // check to see if we have that many!
    if ( (colIx < entries.length) && ( cell == entries[colIx] ))
    {
      if ( cell.isGrouped() )
      {
        cell.ungroup();
      }
      entries[colIx] = null;
      if (notify)
      {
        ShortFieldAccessor sdata = cell.getValueRecord();
        owner.getStore().removeValue( getIndex(),
            sdata);
      }
      // narrow the first and last column of the header if the removed cell was at an edge
      if ((cell.getColumnIndex() + 1) == header.getLastColumn()) {
        header.setLastColumn(previousFree(header.getLastColumn()));
      }

      if (cell.getColumnIndex() == header.getFirstColumn()) {
        header.setFirstColumn(findNextFree(header.getFirstColumn()));
      }
    }
    else
    {
      throw new RuntimeException(com.drew.imaging.webp.nUl.K(""));
    }
  }

  /**
   * Finds the next occupied column after the given one. If there is none, 0 is returned.
   */
  private int findNextFree(int pos) {
    ++pos;

    for (SheetCell p = cellOrNull(pos); p == null;
        p = cellOrNull(pos)) {
      if (pos >= entries.length) return 0;
      ++pos;
    }

    return pos;
  }

  /**
   * Returns the number of cells this row currently contains.
   *
   * @return the number of cells within this row.
   */
  public int countCells()
  {
    int strlen = 0;

    for ( int i = 0; i < entries.length; i++ )
    {
      if ( entries[i] != null )
      {
        strlen++;
      }
    }

    return( strlen );
  }

  /**
   * Returns the index of the last cell column for this row +1.
   * If there are no cells, then this is -1.
   * @return the last column of the row header
   */

  public short getMaxIndex() {
    if (!header.isEmpty()) {
      return (short) (header.getLastColumn());
    }
    return -1;

  }

  /**
   * Returns the index of the first cell column for this row.
   * If there are no cells, then this is -1.
   * @return the first column of the row header
   */

  public short getMinIndex()
  {
    if ( !header.isEmpty())
    {
      return (short) (header.getFirstColumn());
    }
    return( -1 );
  }

  /**
   *  Returns an iterator over all the cells.
   */
  public Iterator<TimelapseSettings> cellIterator()
  {
    return( new SparseArrayIterator(this));
  }

  /**
   * Returns an iterator over all the cells.
   */
  public Iterator iterator()
  {
    return( cellIterator());
  }

  /**
   * Returns the row header that this row is stored in.
   */

  public RowHeader getHeader()
  {
    return header;
  }

  /**
   * Returns the style of the row, or null if the row has none.
   */
  public RowStyle getRowStyle()
  {
    if ( !hasRow())
    {
      return null;
    }
    short styleIndex = header.getStyleIndex();
    FormatEntry format = context.getFormats().getFormat(styleIndex);
    return new RowStyle(styleIndex, format, context);
  }

  /**
   * Sets the height in points; -1 restores the default height.
   */
  public void setScale( float scale )
  {
    if ( scale == -1 )
    {
      header.setHeight((short)0x80FF);
    }
    else
    {
      header.setHeightFlag(true);
      header.setHeight((short)(scale * 20));
    }
  }

  /**
   * Sets the height in twentieths of a point; -1 restores the default height.
   */

  public void setScaleRaw( short scale )
  {
    if ( scale == -1)
    {
      header.setHeight((short)0x80FF);
    }
    else
    {
      header.setHeightFlag(true);
      header.setHeight (scale);
    }
  }

  /**
   * Returns the height of the row in points.
   * @return the height in points
   */

  public float getScale()
  {
    return( getCellFlags() / 20.0F );
  }

  public short getCellFlags()
  {
    short flags = header.getHeight();
    // with the high bit set the sheet's default height applies
    if ( (flags & 0x8000) != 0 )
    {
      flags = owner.getStore().getDefaultRowHeight();
    }
    else
    {
      flags = (short)(flags & 0x7FFF);
    }

    return( flags );
  }

  /**
   * Returns the sheet that this row is a part of
   */
  public Worksheet getOwner()
  {
    return( owner );
  }

  /**
   * Returns the flag of the row header.
   */
  public boolean hasMore() {
    return this.header.getFlag();
  }

  public void clear()
  {
    SheetCell currCell;
    for( int i = 0; i < entries.length; i++ )
    {
      if ( entries[i] != null )
      {
        currCell = entries[i];
        removeCell( currCell, true );
      }
    }

    entries = new SheetCell[DEFAULT_CAPACITY];
  }

  public int compareTo(final Object other)
  {
    RowSheet loco = (RowSheet)other;
    int index = getIndex();
    int oIndex = loco.getIndex();

    if ( index == oIndex )
    {
      return( 0 );
    }
    else if ( index < oIndex )
    {
      // less
      return( -1 );
    }
    else if ( index > oIndex )
    {
      // more
      return( 1 );
    }

    return(-1);
  }

  /**
   * Returns the cell array of the given row.
   * @param sCp the row to retrieve the inner array from
   * @return the entries for this row
   */

  public static SheetCell[] cellsOf(final RowSheet sCp)
  {
    return( sCp.entries );
  }

  /**
   * Insert the realCell into the cell entries
   * @param realCell A real cell
   */
  private void insertCell(final SheetCell realCell)
  {
    int colIndex = realCell.getColumnIndex();

    // If slot is taken (e.g. for a column to the right of the initial
    // capacity) then we'll need to expand the array.
    if ( colIndex >= entries.length )
    {
      SheetCell[] oldEntries = entries;
      int newLength = entries.length * 2;
      if ( newLength < (colIndex+1))
      {
        newLength = (colIndex+1);
      }
      entries = new SheetCell[newLength];
      System.arraycopy( oldEntries, 0, entries, 0, oldEntries.length );
    }

    entries[colIndex] = realCell;
    // first column
    if (( header.isEmpty()) || ( colIndex < header.getFirstColumn()))
    {
      header.setFirstColumn((short)colIndex);
    }
    // last column
    if (( header.isEmpty() ) || ( colIndex >= header.getLastColumn()))
    {
      header.setLastColumn((short)(colIndex+1));
    }
  }

  /**
   * Finds the column after the last occupied column before the given one; 0 if there is none.
   */
  private int previousFree(int pos) {
    --pos;

    for (SheetCell p = cellOrNull(pos); p == null;
        p = cellOrNull(pos)) {
      if (pos < 0) return 0;
      --pos;
    }

    return pos + 1;
  }

  /**
   * The cell at the specified position, or null if it isn't there
   */
  private SheetCell cellOrNull(int column) {
    if (column < 0 || column >= entries.length) return null;

    return entries[column];
  }
}
