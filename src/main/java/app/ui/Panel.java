package app.ui;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel with one button; pressing it runs onAction.
 */
abstract class Panel extends JPanel {
   final JButton button;

   Panel(String text) {
      this.button = new JButton(text);
      this.button.addActionListener(new ButtonActionListener(this));
      this.add(this.button);
   }

   abstract void onAction();
}
