/*
 * Empty class with a package-private constructor; SequenceSpacing's public constructor takes an
 * instance but never reads it.
 */
package app.layout.hierarchic;

class SequenceSupport {
  SequenceSupport() {
  }
}
