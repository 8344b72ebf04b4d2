package app.layout.hierarchic;

/**
 * The group of interval records that are placed together.
 */
interface Scope {
}
