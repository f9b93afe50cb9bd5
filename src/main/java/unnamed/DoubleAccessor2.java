package unnamed;

public interface DoubleAccessor2 extends Property2{
	double getValue();
	int getCount();
	@Deprecated
	void setCount(int count);
	@Deprecated
	void setValue(double val);
}
