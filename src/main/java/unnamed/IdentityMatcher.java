/*
 * Operation that is true only for the very instance MarkerType2.MAXIMUM, compared by reference.
 */
package unnamed;

public final  class IdentityMatcher extends Operation2 {


	@Override
	public boolean apply(FileEntry operand) {
		return operand == MarkerType2.MAXIMUM;
	}


}
