package app.layout.hierarchic;

/**
 * Flow flags left by the obfuscator: both read false and are never set, so every branch that
 * tests them is skipped.
 */
class LayoutFlags {
   static final boolean ENABLED = false;
   static final boolean altFlow = false;
}
