/*
 * Color chooser panel with a slider and a spinner for each of red, green, blue and alpha.
 * buildChooser reads the host's selected color, lays out four label/slider/spinner rows in a grid
 * and registers this panel as change listener on all eight controls. User edits arrive in
 * stateChanged, which writes a new Color into the host's selection model. updateChooser pushes the
 * model's color back into the controls. The updating flag keeps the second path from re-entering
 * the first.
 */
package app.ui;

import app.graph.EdgeSet;

import app.table.PackedKey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RgbaColorChooserPanel extends AbstractColorChooserPanel implements ChangeListener {
   protected JSlider alphaSlider;
   protected JSpinner alphaSpinner;
   protected JSlider redSlider;
   protected JSlider greenSlider;
   protected JSlider blueSlider;
   protected JSpinner redSpinner;
   protected JSpinner blueSpinner;
   protected JSpinner greenSpinner;
   /**
    * The constructor fixes these at 0 and 255, the same range every slider and spinner is built
    * with.
    */
   private final int minValue;
   private final int maxValue;
   /**
    * True while updateChooser is setting the controls; stateChanged ignores events during that
    * time, so those programmatic changes are not written back to the model.
    */
   private boolean updating;
   /**
    * Supplies the selection model, which stateChanged casts to AlphaColorSelectionModel.
    */
   private final ColorChooserHost host;
   private static final long keySeed = PackedKey.interned(-349601839105272100L, 3112589822352381883L, null).absorb(5187100450745L);

   public RgbaColorChooserPanel(ColorChooserHost host) {
      this.host = host;
      this.minValue = 0;
      this.maxValue = 255;
      this.updating = false;
   }

   protected void buildChooser() {
      long key = keySeed ^ 0x4061c235541fL;
      boolean flag = Flags.active;
      // The red, green and blue captions come from UIManager look-and-feel keys, while alpha uses
      // a fixed English word.
      String alphaText = "Alpha";
      String redText = UIManager.getString("ColorChooser.rgbRedText");
      String greenText = UIManager.getString("ColorChooser.rgbGreenText");
      String blueText = UIManager.getString("ColorChooser.rgbBlueText");
      // The selected color must be non-null here because every control's starting value is read
      // from it.
      Color color = this.host.getSelectionModel().getSelectedColor();
      JLabel redLabel = new JLabel(redText);
      // JSlider(0, 0, 255, v) is a horizontal slider over 0..255 that starts at the channel's
      // value.
      this.redSlider = new JSlider(0, 0, 255, color.getRed());
      // Major ticks every 85 give labels at 0, 85, 170 and 255, and minor ticks every 17 split
      // each major step into five.
      this.redSlider.setMajorTickSpacing(85);
      this.redSlider.setMinorTickSpacing(17);
      this.redSlider.setPaintTicks(true);
      this.redSlider.setPaintLabels(true);
      redLabel.setLabelFor(this.redSlider);
      // Spinner over the same 0..255 range with step 1. Its int model makes getValue return an
      // Integer, which stateChanged and updateSliders cast.
      this.redSpinner = new JSpinner(new SpinnerNumberModel(color.getRed(), 0, 255, 1));
      // Wrapping the spinner in its own JPanel, which uses FlowLayout by default, keeps it at
      // preferred size inside its grid cell.
      JPanel redPanel = new JPanel();
      this.redSpinner.addChangeListener(this);
      redPanel.add(this.redSpinner);
      this.redSlider.addChangeListener(this);
      // JSlider.isFilled is a client property the Metal look and feel uses to fill the track up to
      // the thumb.
      this.redSlider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
      JLabel greenLabel = new JLabel(greenText);
      this.greenSlider = new JSlider(0, 0, 255, color.getGreen());
      this.greenSlider.setMajorTickSpacing(85);
      this.greenSlider.setMinorTickSpacing(17);
      this.greenSlider.setPaintTicks(true);
      this.greenSlider.setPaintLabels(true);
      greenLabel.setLabelFor(this.greenSlider);
      this.greenSpinner = new JSpinner(new SpinnerNumberModel(color.getGreen(), 0, 255, 1));
      JPanel greenPanel = new JPanel();
      this.greenSpinner.addChangeListener(this);
      greenPanel.add(this.greenSpinner);
      this.greenSlider.addChangeListener(this);
      this.greenSlider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
      JLabel blueLabel = new JLabel(blueText);
      this.blueSlider = new JSlider(0, 0, 255, color.getBlue());
      this.blueSlider.setMajorTickSpacing(85);
      this.blueSlider.setMinorTickSpacing(17);
      this.blueSlider.setPaintTicks(true);
      this.blueSlider.setPaintLabels(true);
      blueLabel.setLabelFor(this.blueSlider);
      this.blueSpinner = new JSpinner(new SpinnerNumberModel(color.getBlue(), 0, 255, 1));
      JPanel bluePanel = new JPanel();
      this.blueSpinner.addChangeListener(this);
      bluePanel.add(this.blueSpinner);
      this.blueSlider.addChangeListener(this);
      this.blueSlider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
      JLabel alphaLabel = new JLabel(alphaText);
      // Alpha starts at the selected color's alpha, so an opaque color starts at 255.
      this.alphaSlider = new JSlider(0, 0, 255, color.getAlpha());
      this.alphaSlider.setMajorTickSpacing(85);
      this.alphaSlider.setMinorTickSpacing(17);
      this.alphaSlider.setPaintTicks(true);
      this.alphaSlider.setPaintLabels(true);
      this.alphaSpinner = new JSpinner(new SpinnerNumberModel(color.getAlpha(), 0, 255, 1));
      alphaLabel.setLabelFor(this.alphaSlider);
      JPanel alphaPanel = new JPanel();
      this.alphaSpinner.addChangeListener(this);
      alphaPanel.add(this.alphaSpinner);
      this.alphaSlider.addChangeListener(this);
      this.alphaSlider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
      this.setLayout(new BorderLayout());
      // Only this GridBagLayout is in effect when the components are added, and the constraints
      // below are written for it.
      this.setLayout(new GridBagLayout());
      // One constraints object is reused. Each row sets gridy and places the label in column 0,
      // the slider in column 1 and the spinner panel in column 2. The anchor is reset per cell
      // because it carries over.
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      // Labels sit at the line start (left in left-to-right layouts); other controls are centered.
      constraints.anchor = GridBagConstraints.LINE_START;
      this.add(redLabel, constraints);
      constraints.gridx = 1;
      constraints.anchor = GridBagConstraints.CENTER;
      this.add(this.redSlider, constraints);
      constraints.gridx = 2;
      this.add(redPanel, constraints);
      constraints.gridx = 0;
      constraints.gridy = 1;
      constraints.anchor = GridBagConstraints.LINE_START;
      this.add(greenLabel, constraints);
      constraints.gridx = 1;
      constraints.anchor = GridBagConstraints.CENTER;
      this.add(this.greenSlider, constraints);
      constraints.gridx = 2;
      this.add(greenPanel, constraints);
      constraints.gridx = 0;
      constraints.gridy = 2;
      constraints.anchor = GridBagConstraints.LINE_START;
      this.add(blueLabel, constraints);
      constraints.gridx = 1;
      constraints.anchor = GridBagConstraints.CENTER;
      this.add(this.blueSlider, constraints);
      constraints.gridx = 2;
      this.add(bluePanel, constraints);
      constraints.gridx = 0;
      constraints.gridy = 3;
      constraints.anchor = GridBagConstraints.LINE_START;
      this.add(alphaLabel, constraints);
      constraints.gridx = 1;
      constraints.anchor = GridBagConstraints.CENTER;
      this.add(this.alphaSlider, constraints);
      constraints.gridx = 2;
      this.add(alphaPanel, constraints);
      if (flag) {
         int count = EdgeSet.counter;
         EdgeSet.counter = count + 1;
      }

   }

   /**
    * The updating guard skips the call if the controls are already being set from the model.
    */
   public void updateChooser() {
      try {
         if (!this.updating) {
            this.updating = true;
            // getColorFromModel reads the color from the chooser this panel is installed in.
            this.updateSliders(this.getColorFromModel());
            this.updating = false;
         }
      } catch (NumberFormatException e) {
         throw e;
      }
   }

   /**
    * Fixed tab name, not looked up in UIManager.
    */
   public String getDisplayName() {
      long key = keySeed ^ 0x6eda581503ddL;
      return "RGBA";
   }

   /**
    * Both icon getters return null, so this panel supplies no icon.
    */
   public Icon getLargeDisplayIcon() {
      return null;
   }

   public Icon getSmallDisplayIcon() {
      return null;
   }

   public int getMnemonic() {
      long key = keySeed ^ 0x1f5913c263e3L;
      // Accepts an Integer or a numeric String from UIManager; anything else, including a missing
      // key or a non-numeric string, yields -1.
      Object value = UIManager.get("ColorChooser.rgbMnemonic");
      if (value instanceof Integer) {
         return ((Integer)value).intValue();
      } else {
         if (value instanceof String) {
            try {
               return Integer.parseInt((String)value);
            } catch (NumberFormatException e) {
               ;
            }
         }

         return -1;
      }
   }

   public int getDisplayedMnemonicIndex() {
      long key = keySeed ^ 0x3b432d9c1432L;
      // Same lookup for the mnemonic index, e.g. the string "2" gives 2 and a missing key gives
      // -1.
      Object value = UIManager.get("ColorChooser.rgbDisplayedMnemonicIndex");
      if (value instanceof Integer) {
         return ((Integer)value).intValue();
      } else {
         if (value instanceof String) {
            try {
               return Integer.parseInt((String)value);
            } catch (NumberFormatException e) {
               ;
            }
         }

         return -1;
      }
   }

   /**
    * Handles edits from any of the eight controls. The labeled blocks send slider events to the
    * code after fromSlider and spinner events to the spinner branch. Events raised while updating,
    * or from other sources, are dropped.
    */
   public void stateChanged(ChangeEvent event) {
      NumberFormatException error;
      failed: {
         fromSlider: {
            try {
               // A slider event outside an update jumps past the spinner branch to the code that
               // reads all four sliders.
               if (event.getSource() instanceof JSlider && !this.updating) {
                  break fromSlider;
               }
            } catch (NumberFormatException e) {
               error = e;
               break failed;
            }

            try {
               // Anything that is neither a slider nor a spinner event outside an update returns
               // without touching the model.
               if (!(event.getSource() instanceof JSpinner) || this.updating) {
                  return;
               }
            } catch (NumberFormatException e) {
               error = e;
               break failed;
            }

            // Spinner values are Integers because the models are int-based SpinnerNumberModels.
            // The selection model must be an AlphaColorSelectionModel, or the cast below fails.
            int alpha = ((Integer)this.alphaSpinner.getValue()).intValue();
            int red = ((Integer)this.redSpinner.getValue()).intValue();
            int green = ((Integer)this.greenSpinner.getValue()).intValue();
            // All four spinners feed new Color(red, green, blue, alpha); for example 255, 0, 0
            // with alpha 128 gives a half-transparent red.
            int blue = ((Integer)this.blueSpinner.getValue()).intValue();
            ((AlphaColorSelectionModel)this.host.getSelectionModel()).setColor(new Color(red, green, blue, alpha));
            return;
         }

         // All four sliders are read, not just the moved one, so the new color reflects every
         // slider's current position.
         int alpha = this.alphaSlider.getValue();
         int red = this.redSlider.getValue();
         int green = this.greenSlider.getValue();
         int blue = this.blueSlider.getValue();
         ((AlphaColorSelectionModel)this.host.getSelectionModel()).setColor(new Color(red, green, blue, alpha));
         return;
      }

      // Rethrows the NumberFormatException caught while checking the event source.
      throw error;
   }

   /**
    * Copies each channel into its slider and then its spinner, setting only controls whose value
    * differs, so unchanged controls get no setValue call.
    */
   private void updateSliders(Color color) {
      int red = color.getRed();
      int blue = color.getBlue();
      int green = color.getGreen();
      int alpha = color.getAlpha();

      try {
         if (this.redSlider.getValue() != red) {
            this.redSlider.setValue(red);
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (this.greenSlider.getValue() != green) {
            this.greenSlider.setValue(green);
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (this.blueSlider.getValue() != blue) {
            this.blueSlider.setValue(blue);
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (this.alphaSlider.getValue() != alpha) {
            this.alphaSlider.setValue(alpha);
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (((Integer)this.redSpinner.getValue()).intValue() != red) {
            // The channel is boxed as an Integer to match the type the spinner model holds and the
            // casts here expect.
            this.redSpinner.setValue(new Integer(red));
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (((Integer)this.greenSpinner.getValue()).intValue() != green) {
            this.greenSpinner.setValue(new Integer(green));
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (((Integer)this.blueSpinner.getValue()).intValue() != blue) {
            this.blueSpinner.setValue(new Integer(blue));
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (((Integer)this.alphaSpinner.getValue()).intValue() != alpha) {
            this.alphaSpinner.setValue(new Integer(alpha));
         }
      } catch (NumberFormatException e) {
         throw e;
      }
   }
}
