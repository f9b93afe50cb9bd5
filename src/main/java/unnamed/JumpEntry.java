/*
 * A linked list node that holds a generation, a lookahead count and a first Token.
 */
package unnamed;

public final class JumpEntry{
	public JumpEntry next;  
	public int generation;
	public int lookahead;
	public Token firstToken; 
}
