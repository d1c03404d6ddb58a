/*
 * Declares an empty final class with no fields or methods.
 */
package app.network.api.util;

public final class Placeholder {
}
