/*
 * Checks the chooser's RGBA panel and the colour text field. The first test drives a slider, a
 * spinner and then the selection model, expecting the chooser colour and all eight controls to
 * follow. The second expects the field to show input normalised to upper-case #RRGGBB, or nothing
 * when the text is not a colour.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.colorchooser.AbstractColorChooserPanel;

import org.junit.Test;

public class ColorControlsTest {
   @Test
   public void rgbaTabAndModelKeepInStep() {
      ColorChooserHost chooser = new ColorChooserHost(new Color(10, 20, 30, 40));
      AbstractColorChooserPanel[] panels = chooser.getChooserPanels();
      // The RGBA panel is taken as the last of the chooser panels.
      RgbaColorChooserPanel panel = (RgbaColorChooserPanel)panels[panels.length - 1];
      assertEquals(40, panel.alphaSlider.getValue());

      // Moving one slider must update both the chooser colour and the matching spinner.
      panel.redSlider.setValue(200);
      assertEquals(new Color(200, 20, 30, 40), chooser.getColor());
      assertEquals(200, panel.redSpinner.getValue());

      panel.alphaSpinner.setValue(128);
      assertEquals(new Color(200, 20, 30, 128), chooser.getColor());
      assertEquals(128, panel.alphaSlider.getValue());

      ((AlphaColorSelectionModel)chooser.getSelectionModel()).setColor(new Color(1, 2, 3, 4));
      // A colour set on the model directly must reach every slider and spinner, alpha included.
      int[] values = {panel.redSlider.getValue(), panel.greenSlider.getValue(), panel.blueSlider.getValue(),
            panel.alphaSlider.getValue(), (Integer)panel.redSpinner.getValue(), (Integer)panel.greenSpinner.getValue(),
            (Integer)panel.blueSpinner.getValue(), (Integer)panel.alphaSpinner.getValue()};
      assertEquals("[1, 2, 3, 4, 1, 2, 3, 4]", java.util.Arrays.toString(values));
   }

   @Test
   public void textFieldHoldsTheNormalisedText() {
      ColorTextField field = new ColorTextField(new Converter(), true);
      assertEquals("", field.getText());
      // Surrounding spaces and lower case are accepted. Text that is not a colour leaves the field
      // empty.
      field.setText(" ff8000 ");
      assertEquals("#FF8000", field.getText());
      field.setText("no colour");
      assertEquals("", field.getText());
      field.applyColor(Color.blue);
      assertEquals("#0000FF", field.getText());
   }
}
