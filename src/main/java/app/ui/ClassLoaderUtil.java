package app.ui;

/**
 * Cache of a class looked up by name.
 */
final class ClassLoaderUtil {
   static Class doubleClass;

   private ClassLoaderUtil() {
   }

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
