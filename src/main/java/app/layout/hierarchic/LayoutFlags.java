package app.layout.hierarchic;

/**
 * Flow flags: both read false and are never set, so every branch that tests them is skipped.
 */
class LayoutFlags {
   static boolean ENABLED;
   static boolean altFlow;
}
