/*
 * Field record tied to a source node with final fields: name and type come from the constructor,
 * and getValue returns the stored string when the node's schema is simple, otherwise formats the
 * node's content through ValueFormatter.getInstance().
 */
package unnamed;

public class Record implements RecordField
{
    public final DataSet owner;

    public final SourceNode source;

    public final String value;

    public final String name;
    
    public final String type;

    @Override
    public String getName() {
        return name;
    }

    public Record(DataSet ds, SourceNode nd, String mn, String type, String name)
    {
        owner = ds;
        this.source = nd;
        // The mn argument becomes value, which getValue returns only for simple schemas.
        this.value = mn;
        this.type = type;
        this.name = name;
    }
	@Override
	public Schema getSchema() {
		return this.source.getSchema();
	}

	@Override
	public String getValue() {
		if (this.source.getSchema().isSimple()) {
			return this.value;
		} else {
			NodeContent o = new NodeContent(this.source.getContent());
			return ValueFormatter.getInstance().format(o.getData()); 
		}
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public String getDescription() {
		return null;
	}
}
