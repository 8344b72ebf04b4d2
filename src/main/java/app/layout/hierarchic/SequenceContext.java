package app.layout.hierarchic;

/**
 * The sequencing run that edge data belongs to.
 */
interface SequenceContext {
}
