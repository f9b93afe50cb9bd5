/*
 * Wraps an owner's State object, fetched once at construction, and exposes its level, mode and
 * width as shorts. Each setter writes the value to the State and, unless the value is KIND_0, also
 * marks the matching property changed on the owner. Setting KIND_0 never clears a flag.
 */
package unnamed;

public class StateBinding{
	public static final short KIND_0=0;
	public static final short KIND_1=1;
	public static final short KIND_2=2;
	public static final short KIND_3=3;
	public static final short KIND_4=4;
	public static final short KIND_5=5;
	public static final short KIND_6=6;
	public static final short KIND_7=7;
	public static final short KIND_8=8;
	public static final short KIND_9=9;
	public static final short KIND_10=10;
	public static final short KIND_12=12;
	public static final short KIND_14=14;
	public static final short KIND_16=16;
	public static final short KIND_18=18;
	public static final short KIND_11=11;
	public static final short KIND_17=17;
	public static final short KIND_13=13;
	public static final short KIND_15=15;


	private final Owner2 owner;
	private final State state;

	public StateBinding(Owner2 owner){
		this.owner=owner;
		// The State is fetched only here, so this binding keeps using this object even if the
		// owner later hands out another one.
		state=owner.getState();
	}

	public State getState(){
		return state;
	}

	public short getLevel(){
		return (short)state.getLevel();
	}

	public void setLevel(short level){
		state.setLevel(level);
		// Example: setLevel(3) stores 3 and sets the owner's level flag, while setLevel(0) stores
		// 0 and leaves the flag as it was.
		if(level!=KIND_0) owner.setLevelChanged(true);
	}

	public short getMode(){
		return (short)state.getMode();
	}

	public void setMode(short mode){
		state.setMode(mode);
		if(mode!=KIND_0) owner.setModeChanged(true);
	}

	public short getWidth(){
		return (short)state.getWidth();
	}

	public void setWidth(short width){
		state.setWidth(width);
		if(width!=KIND_0) owner.setWidthChanged(true);
	}
}
