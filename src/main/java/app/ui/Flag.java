/*
 * Two-value marker whose private constructor limits instances to SET and CLEAR, so == comparison
 * suffices.
 */
package app.ui;

final class Flag {
   public static final Flag SET = new Flag();
   public static final Flag CLEAR = new Flag();

   private Flag() {
   }
}
