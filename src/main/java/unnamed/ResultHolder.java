/*
 * Holds a result set by one thread and read by another. setValue stores a bare int code, and
 * setResult stores an Outcome with its code. Either call marks the holder ready. Readers poll with
 * await or awaitTimeout, sleeping 50 ms between checks, and both getters throw
 * IllegalStateException until ready.
 */
package unnamed;

public class ResultHolder
    implements AsyncResult
{

    public ResultHolder()
    {
        ready = false;
        value = 0xdeadbeef;
    }

    public Outcome getResult()
    {
        if(!ready)
            throw new IllegalStateException(HuffmanNode.unscramble((Object) ""));
        else
            return result;
    }

    public void setValue(int i)
    {
        // ready is written last, and all fields are volatile, so a reader that sees it true also
        // sees the value and result.
        value = i;
        result = null;
        ready = true;
    }

    public void setResult(Outcome outcome)
    {
        value = outcome.getCode();
        result = outcome;
        ready = true;
    }

    public void await()
        throws InterruptedException
    {
        while(!isDone()) 
            Thread.sleep(50L);
    }

    public int getValue()
    {
        if(!ready)
            throw new IllegalStateException(StringDecoder.decode(""));
        else
            return value;
    }

    public void awaitTimeout(long l)
        throws InterruptedException
    {
        // The deadline is fixed once, and the wait may overrun it by up to one sleep. The method
        // returns quietly on timeout, so callers must check isDone.
        long l1 = System.currentTimeMillis() + l;
        while(!isDone() && System.currentTimeMillis() < l1) 
            Thread.sleep(50L);
    }

    public boolean isDone()
    {
        return ready;
    }

    private volatile int value;
    private volatile boolean ready;
    private volatile Outcome result;
    private static final int POLL_INTERVAL_MS = 50;
}
