package app.ui;

import java.awt.Color;

/**
 * Converts values to text and back. Colors are written as #RRGGBB, or #RRGGBBAA when they are
 * not opaque; no color is the empty text.
 */
class Converter {
   /**
    * Returns null for a color text that is empty or not 6 or 8 hex digits (with or without #).
    * Other types get the text back.
    */
   Object fromText(String text, Class type) {
      if (type != Color.class) {
         return text;
      }
      String digits = text == null? "":text.trim();
      if (digits.startsWith("#")) {
         digits = digits.substring(1);
      }
      if (digits.length() != 6 && digits.length() != 8) {
         return null;
      }
      try {
         long rgba = Long.parseLong(digits, 16);
         if (digits.length() == 6) {
            return new Color((int)rgba);
         }
         return new Color((int)(rgba >>> 24), (int)(rgba >>> 16) & 255, (int)(rgba >>> 8) & 255, (int)rgba & 255);
      } catch (NumberFormatException e) {
         return null;
      }
   }

   String toText(Object value, Class type) {
      if (value == null) {
         return "";
      }
      if (!(value instanceof Color)) {
         return value.toString();
      }
      Color color = (Color)value;
      String text = String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
      return color.getAlpha() == 255? text:text + String.format("%02X", color.getAlpha());
   }
}
