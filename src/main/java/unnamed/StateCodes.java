/*
 * Exposes current, previous, initial, final, source and target state codes, counts and a
 * transition test; CODE_ZERO, CODE_ONE and CODE_TWO hold 0, 1 and 2.
 */
package unnamed;

public interface StateCodes{
	
	public boolean isActive();
	int getCurrentState();
	int getPreviousState();
	int getInitialState();
	int getFinalState();
	public int CODE_ONE=1,CODE_ZERO=0,CODE_TWO=2;
	int getStateCount();
	int getTransitionCount();
	int getSourceState();
	int getTargetState();
	int getStrategy();
	int getMode();
	public boolean isTransition(int sourcecode,int destcode,int strategy);
}
