package app.ui;

/**
 * Has no members; it only marks the constructor that other classes of this package call.
 */
final class Token {
}
