package app.table;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * A text label of an item. Its model tells how its size is found: in model 0 it is measured from
 * the text, in the models 1 to 4 it is set from outside. Its position is a code such as 101 to 120
 * for places around the item.
 */
public class ItemLabel {
    private static final Font FONT = new Font("Dialog", Font.PLAIN, 12);

    private final String text;
    private final byte position;
    private final boolean outsideNode;
    private byte model;
    private double contentWidth, contentHeight;
    private boolean visible = true;
    private boolean autoSized = true;

    public ItemLabel(String text, byte position, boolean outsideNode) {
        this.text = text;
        this.position = position;
        this.outsideNode = outsideNode;
    }

    public byte getModel() {
        return model;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    public double getContentWidth() {
        return contentWidth;
    }

    public double getContentHeight() {
        return contentHeight;
    }

    /**
     * In model 0, sets the content size to the size of the text; other models keep it.
     */
    public void calculateContentSize() {
        if (model == 0) {
            Rectangle2D r = FONT.getStringBounds(text, new FontRenderContext(null, true, true));
            setContentSize(r.getWidth(), r.getHeight());
        }
    }

    public void setContentSize(double width, double height) {
        contentWidth = width;
        contentHeight = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isAutoSized() {
        return autoSized;
    }

    public void setAutoSized(boolean autoSized) {
        this.autoSized = autoSized;
    }

    /**
     * The width of the label's box; the box has no margin, so this is the content width.
     */
    public double getWidth() {
        return contentWidth;
    }

    /**
     * The height of the label's box; the box has no margin, so this is the content height.
     */
    public double getHeight() {
        return contentHeight;
    }

    public boolean isOutsideNode() {
        return outsideNode;
    }

    public byte getPosition() {
        return position;
    }
}
