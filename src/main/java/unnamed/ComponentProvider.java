package unnamed;

@Deprecated
public interface ComponentProvider {
	public CodestreamUnit[] getTiles();

	public CodestreamUnit[] getComponents();

	public MarkerSegment[] getMarkers();

}
