package a.j.m.a;

/**
 * The access tag of LayerCompactor's package constructor; callers pass null.
 */
class AccessTag {
}
