// Stand-in for the constant-key helper: it hands its input back unchanged and decodes nothing.
package app.table;

public final class PackedKey {

   private PackedKey() {
   }

   public static PackedKey interned(long first, long second, Object owner) {
      return new PackedKey();
   }

   public long absorb(long value) {
      return value;
   }
}
