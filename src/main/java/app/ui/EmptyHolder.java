/*
 * Declares a class with no members or behavior.
 */
package app.ui;

class EmptyHolder {
}
