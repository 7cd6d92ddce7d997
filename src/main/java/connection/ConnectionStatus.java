package connection;

/**
 * Whether the app reaches its server.
 */
public enum ConnectionStatus {
    Online,
    Offline
}
