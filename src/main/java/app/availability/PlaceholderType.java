/*
 * Declares an empty final class with no members, used as a parameter type of the
 * PackageVerifierOptions constructor.
 */
package app.availability;

public final class PlaceholderType {
}
