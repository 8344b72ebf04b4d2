package app.ui;

import java.awt.Color;

import javax.swing.colorchooser.DefaultColorSelectionModel;

/**
 * Color selection model that accepts colors with alpha and tells its listeners of each change.
 */
class AlphaColorSelectionModel extends DefaultColorSelectionModel {
   void setColor(Color color) {
      this.setSelectedColor(color);
   }
}
