/*
 * Declares an empty final class with no fields or methods.
 */
package app.availability;

public final class EmptyToken {
}
