/*
 * Tests the file item editor's browse button, using a chooser stored in the options, and how
 * typing changes the undefined flag. The chooser overrides showOpenDialog so that no window opens.
 * It records the folder it starts in and approves a file that does not exist yet.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileItemEditorTest {
   @Rule
   public TemporaryFolder temp = new TemporaryFolder();

   /** A stored chooser that approves a file not yet made, without showing a window. */
   @Test
   public void browseReusesTheStoredChooserAndSetsTheFolder() throws Exception {
      File folder = temp.newFolder("data");
      File file = new File(folder, "old.txt");
      assertTrue(file.createNewFile());
      // A one-element array lets the anonymous chooser report the folder it was opened in.
      File[] startedIn = new File[1];
      JFileChooser chooser = new JFileChooser() {
         public int showOpenDialog(Component parent) {
            startedIn[0] = this.getCurrentDirectory();
            this.setSelectedFile(new File(folder, "new.txt"));
            return APPROVE_OPTION;
         }
      };
      Flags options = new Flags();
      options.put(DialogKeys.FILE_CHOOSER, chooser);
      options.put("FileOptionItem.prefixFileProtocol", Boolean.TRUE);
      FileItemEditor editor = new FileItemEditor(options);
      editor.textField.setText("file://" + file.getPath());
      editor.setValueUndefined(true);

      ((JButton)editor.getComponent().getComponent(1)).doClick(0);
      assertEquals(folder.getCanonicalFile(), startedIn[0].getCanonicalFile());
      assertEquals("file://" + folder.getCanonicalPath(), editor.value);
      assertEquals(editor.value, editor.textField.getText());
      assertFalse(editor.valueUndefined);
   }

   @Test
   public void typingClearsUndefinedButEmptyingDoesNotSetIt() {
      FileItemEditor editor = new FileItemEditor(new Flags());
      editor.setValueUndefined(true);
      // Any typed text clears the undefined flag, but emptying the field leaves it set.
      editor.textField.setText("a");
      assertFalse(editor.valueUndefined);
      editor.setValueUndefined(true);
      editor.textField.setText("");
      assertTrue(editor.valueUndefined);
      // With empty options, addFileProtocol returns the path without a prefix.
      assertEquals("/x", new BrowseFileAction(editor).addFileProtocol("/x"));
   }
}
