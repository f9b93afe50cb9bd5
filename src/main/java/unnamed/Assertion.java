package unnamed;

@SuppressWarnings("unchecked" )
public abstract class Assertion<T>    {
	abstract public  <U> Assertion<U> transform(Mapper<? super T, U> transformation);
	public static final  EmptyAssertion<Object> EMPTY = new EmptyAssertion<>(null);
	public static <T>  Assertion<T> empty(){
		return (Assertion<T>) EMPTY;
	}
	public final boolean check(final  Condition<T> assertion){
		return check(assertion,"");
	}
	abstract  public boolean check(Condition<T> assertion,String msg);
	private Assertion(){}
	public static <T> Assertion<T> of(T obj, ErrorMessageGenerator errorMessageGenerator){
		return new ValueAssertion<T>(obj,errorMessageGenerator);		  }
	public final <U> Assertion<U> map(Mapper<? super T, U> transformation) {
		return transform(transformation );
	}}
