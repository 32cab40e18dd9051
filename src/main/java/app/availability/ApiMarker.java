/*
 * Declares an empty final class with no fields, methods or annotations.
 */
package app.availability;

public final class ApiMarker {}
