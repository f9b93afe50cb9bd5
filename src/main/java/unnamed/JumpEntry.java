package unnamed;

public final class JumpEntry{
	public JumpEntry next;  
	public int index;
	public int count;
	public Token data; 
}
