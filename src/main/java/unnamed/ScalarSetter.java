package unnamed;

@Deprecated
public interface ScalarSetter extends OdeSystem
{
    void set(final int p0, final double p1);

    int size();
}
