package unnamed;

/**
 * Provides a visitor that does nothing. 
 */
public class NoopVisitor extends Filter2 {

	@Override
	public void processImage(EvalInput eim) {
	}

	public NoopVisitor() {
		super(ImageKind.DEFAULT);
	}
}
