/*
 * Declares an empty final class with no members, taken as a parameter type by CallableString's
 * constructor.
 */
package app.availability;

public final class EmptyMarker {
}
