package client.connection;

/**
 * Empty marker type, taken as a constructor argument by {@link SupervisorHandler}.
 */
public final class EmptyHolder {
}
