package app.curve;

/** The owner of a priority ordering of curve nodes. */
class Segments {
}
