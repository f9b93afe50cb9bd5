/*
 * Callable function reference that is serialized by name and looked up again after reading. It
 * writes the name, result class name, argument type names, parameter lookup and context by hand,
 * and leaves the resolved function transient so it is fetched from FunctionRegistry by name on
 * first use. create and invoke both build an EvalContext from the caller's context plus the stored
 * lookup and store before delegating to the resolved function.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedProxy extends Invocable implements Externalizable {
	private Class resultType;
	private String name;
	private MethodLookup parameterType;
	private Class[] argumentTypes;
	/**
	 * Transient, so it is null after readExternal and is filled lazily by resolveFunction.
	 */
	private transient Node cachedFunction;
	private AbstractStore context;

	public SerializedProxy(String name, Node resolvedFunction,
			MethodLookup parameterType,
			AbstractStore context,
			Class representativeValue,
			Class[] argumentTypes) {
		this.name = name;
		this.cachedFunction = resolvedFunction;
		this.parameterType = parameterType;
		this.context = context;
		this.resultType = representativeValue;
		this.argumentTypes = argumentTypes;
	}

	/**
	 * Externalizable requires a public no-argument constructor; readExternal then fills the
	 * fields.
	 */
	public SerializedProxy() {
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		this.name = in.readUTF();
		String resultTypeName = in.readUTF();
		// An empty string marks an absent result type, matching how writeExternal encodes null.
		if (!"".equals(resultTypeName)) {
			this.resultType = ClassNameCodec.resolve(resultTypeName);
		}

		// Fields must be read in exactly the order writeExternal writes them.
		this.argumentTypes = ClassNameCodec.resolve((String[]) ((String[]) in.readObject()));
		this.parameterType = (MethodLookup) in.readObject();
		this.context = (AbstractStore) in.readObject();
	}

	public MethodSignature create(ContextBase ctx) throws PropertyNotFoundException, ResourceException, ProgramException {
		Node resolved = this.resolveFunction();
		EvalContext evalContext = new EvalContext(ctx, this.parameterType, this.context, this);
		return resolved.resolveCall(evalContext, this.argumentTypes);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeUTF(this.name);
		out.writeUTF(this.resultType != null ? this.resultType.getName() : "");
		out.writeObject(ClassNameCodec.resolve(this.argumentTypes));
		out.writeObject(this.parameterType);
		out.writeObject(this.context);
	}

	public boolean equals(Object obj) {
		// Equality rests on hashCode, which is the name's hash, so the lookup, context and types
		// are not compared.
		return obj instanceof SerializedProxy && obj.hashCode() == this.hashCode();
	}

	public String describe() {
		return this.name;
	}

	public Object invoke(ContextBase ctx, Object[] args) throws PropertyNotFoundException, ResourceException, ProgramException {
		EvalContext evalContext = new EvalContext(ctx, this.parameterType, this.context, this);
		return this.resolveFunction().invoke(evalContext, this.argumentTypes, args);
	}

	public int hashCode() {
		return this.name.hashCode();
	}

	private Node resolveFunction() throws ProgramException {
		// The registry is consulted only while no function is cached.
		if (this.cachedFunction == null) {
			this.cachedFunction = FunctionRegistry.lookup(this.name);
		}

		return this.cachedFunction;
	}

	public boolean isActive() {
		return false;
	}
}
