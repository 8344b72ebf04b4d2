package app.routing;

/**
 * A 64-bit value held as a high and a low int word.
 */
class Bounds {
   int high;
   int low;

   Bounds(Object owner) {
   }
}
