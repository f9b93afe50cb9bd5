/*
 * Value tied to the wrapper's owner. get reads the owner's entry under Keys.C, not the wrapper
 * itself.
 */
package unnamed;

public class WrappedValue extends BaseValue {
	@Override
	public Object get()
	{
		return owner.get(Keys.C);
	}

	public WrappedValue(Wrapper pw, int type) {
		super(pw.owner, type);
		this.wrapped = pw;
	}
	public final Wrapper wrapped;

}
