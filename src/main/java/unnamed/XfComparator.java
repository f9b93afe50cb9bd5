/*
 * Orders XfRecord objects by one integer field chosen at construction: 0 type, 1 red, 2 green, 3
 * blue; any other selector treats all records as equal.
 */
package unnamed;

import java.util.Comparator;

public class XfComparator
	implements Comparator
{
	private final XfTable source;
	private final int field;

	//----------------------------------------------
	public int compare( Object o1, Object o2 )
	{
		XfRecord r1, r2;

		// Both arguments must be XfRecord instances, or these casts throw ClassCastException.
		r1 = (XfRecord) o1;
		r2 = (XfRecord) o2;
		switch( field )
		{
		case 0:
			return (r1.type-r2.type);
		case 1:
			return (r1.red-r2.red);
		case 2:
			return (r1.green-r2.green);
		case 3:
			return (r1.blue-r2.blue);
		default:
			return 0;
		}
	}

	//----------------------------------------------
	public XfComparator( XfTable source, int field )
	{
		this.source = source;
		this.field = field;
	}
}
