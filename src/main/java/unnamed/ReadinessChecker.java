/*
 * Treats an entry as ready exactly when its isSet() returns true.
 */
package unnamed;

public final class ReadinessChecker
    implements Readiness
{

    public boolean isReady(RecordEntry key)
    {
        return key.isSet();
    }
}
