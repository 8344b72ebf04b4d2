package app.ui;

import java.util.HashMap;

/**
 * Settings of an item or editor, looked up by key. The static flag is a flow flag that reads
 * false and is never set.
 */
class Flags extends HashMap {
   static boolean active;
}
