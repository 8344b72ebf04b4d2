package app.ui;

/**
 * Keys of the dialog settings.
 */
final class DialogKeys {
   /**
    * A prepared JFileChooser that file editors reuse instead of making their own.
    */
   static final String FILE_CHOOSER = "DialogKeys.fileChooser";

   private DialogKeys() {
   }
}
