package app.ui;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

/**
 * Tool tip for texts written in HTML.
 */
class HtmlToolTip extends JToolTip {
   /**
    * True for a text that starts with &lt;html&gt;, which this tool tip renders as HTML.
    */
   static boolean handles(String text) {
      return text != null && BasicHTML.isHTMLString(text);
   }
}
