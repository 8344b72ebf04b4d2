/*
 * Empty package-private class with no fields or methods.
 */
package app.table;

class Placeholder {
}
