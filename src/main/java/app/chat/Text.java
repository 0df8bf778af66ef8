/*
 * Wraps a single string as an immutable value; null is not checked and is stored as given.
 */
package app.chat;

public class Text {

    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
