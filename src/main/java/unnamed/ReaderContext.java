/*
 * ContextBase with fixed collaborators: a ValueStore as renderer, a MethodCache as secondary view,
 * and an AccessorChain primary view holding a MapResolver followed by a BeanInfoMerger bound to
 * this context.
 */
package unnamed;

public class ReaderContext extends ContextBase {

	private final AbstractStore settings = new ValueStore();
	private final AccessorChain pipeline;
	private final MethodLookup decoder = new MethodCache();

	public ReaderContext() {
		pipeline = new AccessorChain();
		pipeline.add(new MapResolver());
		pipeline.add(new BeanInfoMerger(this, null));
	}

	@Override
	public BaseAccessor getPrimaryView() {
		return pipeline;
	}

	@Override
	public AbstractStore getRenderer() {
		return settings;
	}

	@Override
	public MethodLookup getSecondaryView() {
		return decoder;
	}

}
