/*
 * Wraps a value that can be checked against an ItemMatcher and turned into a wrapper of another
 * type. map only delegates to transform, and the one-argument check passes an empty message to the
 * two-argument form.
 */
package unnamed;

@SuppressWarnings("unchecked" )
public abstract class Assertion<T>    {
	abstract public  <U> Assertion<U> transform(Transformer3<? super T, U> transformation);
	public static final  EmptyResult<Object> EMPTY = new EmptyResult<>();
	public static <T>  Assertion<T> empty(){
		// The single shared EMPTY instance serves every type parameter through an unchecked cast.
		return (Assertion<T>) EMPTY;
	}
	public final boolean check(final  ItemMatcher<T> assertion){
		return check(assertion,"");
	}
	abstract  public boolean check(ItemMatcher<T> assertion,String msg);
	Assertion(Object unused){}
	public static <T> Assertion<T> of(T obj, Description errorMessageGenerator){
		return new ResultHolder3<T>(obj,errorMessageGenerator,null);		  }
	public final <U> Assertion<U> map(Transformer3<? super T, U> transformation) {
		return transform(transformation );
	}}
