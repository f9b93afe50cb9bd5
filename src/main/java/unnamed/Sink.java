package unnamed;

/**
 * Interface that adds no members of its own beyond those inherited from Endpoint.
 */
public abstract interface Sink
  extends Endpoint
{}
