/*
 * Declares an empty final class with no fields or methods.
 */
package client.connection;

public final class PlaceholderHolder {}
