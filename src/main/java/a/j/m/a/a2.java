package a.j.m.a;

/**
 * The access tag of c8's package constructor; callers pass null.
 */
class a2 {
}
