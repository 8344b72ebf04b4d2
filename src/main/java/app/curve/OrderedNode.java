package app.curve;

/** A node of a curve layout with its assigned order and priority. */
class OrderedNode {
    int order;
    double priority;
}
