package app.layout.hierarchic;

/**
 * What a sequence graph records about one side of its sequence.
 */
interface SequenceInfo {
}
