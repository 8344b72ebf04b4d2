package app.ui;

import java.awt.Color;

import javax.swing.JColorChooser;

/**
 * Color chooser whose model accepts alpha and that carries an RGBA tab working on that model.
 */
class ColorChooserHost extends JColorChooser {
   ColorChooserHost(Color initial) {
      super(new AlphaColorSelectionModel());
      ((AlphaColorSelectionModel)this.getSelectionModel()).setColor(initial);
      this.addChooserPanel(new RgbaColorChooserPanel(this));
   }
}
