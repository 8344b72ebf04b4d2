package app.util;

import java.util.Comparator;

/**
 * An order whose last tie-breaker can be replaced.
 */
public interface FallbackOrdered {
   Comparator getFallbackOrder();

   void setFallbackOrder(Comparator fallbackOrder);
}
