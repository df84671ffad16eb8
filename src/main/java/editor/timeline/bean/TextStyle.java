/*
 * Mutable text placement: the text, which starts as an empty string, its x and y position and its
 * rotation. Each has a final getter and setter that read or write the public field directly.
 */
package editor.timeline.bean;

public final class TextStyle {
    public String text = "";
    public float x;
    public float y;
    public float rotation;

    public final String getText() {
        return this.text;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
