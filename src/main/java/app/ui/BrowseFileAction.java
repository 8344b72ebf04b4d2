package app.ui;

import app.table.PackedKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

class BrowseFileAction implements ActionListener {
   private final FileItemEditor host;
   private static final long keySeed = PackedKey.interned(8926156794491660035L, -682182898913143367L, null).absorb(9589986385412L);

   BrowseFileAction(FileItemEditor host) {
      this.host = host;
   }

   public void actionPerformed(ActionEvent event) {
      long key = keySeed ^ 0x55992fc420fdL;
      JFileChooser chooser = this.createChooser();
      this.syncDirectory(chooser);
      // Only an approved choice updates the value; cancel or error leaves it unchanged.
      if (this.showChooser(chooser) == JFileChooser.APPROVE_OPTION) {
         try {
            File selectedFile = chooser.getSelectedFile();
            // A chosen name that does not exist yet is replaced by its parent directory, so typing
            // a new file name stores that name's folder.
            if (!selectedFile.exists()) {
               selectedFile = selectedFile.getParentFile();
            }

            // getCanonicalPath resolves relative parts and may throw IOException, which is
            // reported and leaves the host's value unchanged.
            String path = this.addFileProtocol(selectedFile.getCanonicalPath());
            this.host.setValue(path);
            this.host.setValueUndefined(false);
            this.host.textField.requestFocus();
         } catch (IOException e) {
            app.util.ErrorLog.report("file problem: " + e);
         }

      }
   }

   private JFileChooser createChooser() {
      // A chooser stored under DialogKeys.FILE_CHOOSER is reused with its own dialog type and
      // settings; otherwise a fresh open dialog is built on each click.
      Object stored = this.host.options.get(DialogKeys.FILE_CHOOSER);
      if (stored instanceof JFileChooser) return (JFileChooser)stored;

      JFileChooser chooser = new JFileChooser();
      chooser.setDialogType(JFileChooser.OPEN_DIALOG);

      return chooser;
   }

   String addFileProtocol(String path) {
      long key = keySeed ^ 0x33c63f413899L;
      Object prefix = this.host.getSettings().get("FileOptionItem.prefixFileProtocol");
      return Boolean.TRUE.equals(prefix) && !path.startsWith("file://") && path.trim().length() > 0? "file://" + path:path;
   }

   String stripFileProtocol(String path) {
      long key = keySeed ^ 0x208354c9fab3L;
      Object prefix = this.host.getSettings().get("FileOptionItem.prefixFileProtocol");
      return Boolean.TRUE.equals(prefix) && path.startsWith("file://")? path.substring(7):path;
   }

   private void syncDirectory(JFileChooser chooser) {
      String path = this.stripFileProtocol(this.host.textField.getText());
      // Empty text leaves the chooser in whatever directory it already had.
      if (path.length() > 0) {
         File file = new File(path);
         // A path that is not a directory, including one that does not exist, is reduced to its
         // parent folder.
         if (!file.isDirectory()) {
            file = file.getParentFile();
         }

         chooser.setCurrentDirectory(file);
      }

   }

   private int showChooser(JFileChooser chooser) {
      JComponent component = this.host.getComponent();
      // Any other dialog type falls back to an open dialog.
      switch(chooser.getDialogType()) {
      case JFileChooser.OPEN_DIALOG:
         return chooser.showOpenDialog(component);
      case JFileChooser.SAVE_DIALOG:
         return chooser.showSaveDialog(component);
      case JFileChooser.CUSTOM_DIALOG:
         return chooser.showDialog(component, chooser.getApproveButtonText());
      default:
         return chooser.showOpenDialog(component);
      }
   }
}
