package unnamed;

public class ReaderContext extends ContextBase {

	private final RendererSettings settings = new DefaultRendererSettings();
	private final AccessorChain pipeline;
	private final ViewDecoder decoder = new DefaultViewDecoder();

	public ReaderContext() {
		pipeline = new AccessorChain();
		pipeline.add(new BasicAccessor());
		pipeline.add(new ContextAccessor(this, null));
	}

	@Override
	public BaseAccessor getPrimaryView() {
		return pipeline;
	}

	@Override
	public RendererSettings getRenderer() {
		return settings;
	}

	@Override
	public ViewDecoder getSecondaryView() {
		return decoder;
	}

}
