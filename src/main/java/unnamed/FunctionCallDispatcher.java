/*
 * Dispatches a call whose first argument names the target function. The name is given either as a
 * string value or as an index into the evaluation context's name table. The named function is
 * looked up in the context and is called with the remaining arguments, in order, and the same
 * context.
 */
package unnamed;

/**
 * Calls the function named by the first argument with the remaining arguments.
 */
public final class FunctionCallDispatcher implements Provider {

	private FunctionCallDispatcher() {
		// enforces singleton
	}
	public static final Provider INSTANCE = new FunctionCallDispatcher();

	public FileEntry evaluate(final FileEntry[] args, final EvaluationContext ec){

		final int nArgs = args.length;

		// An empty argument array is an error. A single argument calls the target with an empty
		// array.
		if (nArgs < 1) {
			throw new RuntimeException(CodeWriter.decode(""));
		}

		String functionName;
		final FileEntry functionNameValue = args[0];
		if (functionNameValue instanceof StringDescriptor) {
			functionName = ((StringDescriptor) functionNameValue).getValue();
		} else {
			if (functionNameValue instanceof NameReference) {
				final NameReference ref = (NameReference) functionNameValue;

				final TokenFactory nameTable = ec.getNameTable();
				functionName = nameTable.getNameText(ref.getNameIndex());
			} else {
				throw new RuntimeException(PackedPixelInfo.decode("")
						+ functionNameValue.getClass().getName() + CodeWriter.decode(""));
			}
		}

		final Provider fd = ec.findFunction(functionName);
		// An unknown name throws UnsupportedFunctionException instead of returning an error value.
		if (fd == null) {
			throw new UnsupportedFunctionException(functionName);
		}

		final int nFunctionArgs = nArgs-1;
		final FileEntry[] functionArgs = new FileEntry[nFunctionArgs];
		// Example: args [name, a, b] become functionArgs [a, b] of length 2.
		System.arraycopy(args, 1, functionArgs, 0, nFunctionArgs);

		return fd.evaluate(functionArgs, ec);
	}
}
