/*
 * Plain mutable state for a text cursor: position, height, rotation, visibility and an enabled
 * flag, each set and read through its own accessor. Nothing here draws the cursor or checks
 * values, so callers own all range rules. Position and height are 0 after the no-argument
 * constructor, and rotation is 0 unless the four-argument constructor is used.
 */
package app.cursor;

public class Cursor {
    private int cursorX;
    private int cursorY;
    private int height;
    /**
     * Upper bound exposed through getMaxHeight, default 1000; setHeight does not consult it.
     */
    private int maxHeight = 1000;
    //cursor visible
    private boolean visible = true;

    private boolean enabled = true;

    private int rotation = 0;

    public Cursor() {

    }

    public Cursor(int x, int y, int height) {
        // Delegates with rotation 0, so both position constructors leave the object in the same
        // shape.
        this(x, y, height, 0);
    }

    public Cursor(int x, int y, int height, int rotation) {
        this.cursorX = x;
        this.cursorY = y;
        this.height = height;
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setPosition(int x, int y) {
        this.cursorX = x;
        this.cursorY = y;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setCursorX(int x) {
        this.cursorX = x;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getCursorX() {
        return cursorX;
    }

    public void setCursorY(int y) {
        this.cursorY = y;
    }

    public int getCursorY() {
        return cursorY;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void toggleVisible() {
        // Flips the current flag, so two calls restore the original visibility.
        this.visible = !visible;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getVisible() {
        return visible;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Only position and height are printed; rotation, visibility and enabled are left out.
        return "Cursor{" +
                "x=" + cursorX +
                ", y=" + cursorY +
                ", height=" + height +
                '}';
    }
}
