package unnamed;

/**
 * Receives the messages it subscribed to in a {@link SubscriptionRegistry}.
 */
public interface Subscriber {
}
