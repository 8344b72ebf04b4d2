package app.util;

import java.util.Random;

/**
 * A random number generator that always starts from the seed it is given, so the same seed
 * replays the same sequence.
 */
public class SeededRandom extends Random {
   public SeededRandom(int seed) {
      super(seed);
   }
}
