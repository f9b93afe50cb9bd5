package unnamed;

public interface PointOperation {

	public abstract Offspring operate(Node2 point, Node2 other);

}
