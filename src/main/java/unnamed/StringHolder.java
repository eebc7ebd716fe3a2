/*
 * Wraps one string that can be read through the public field or through getText.
 */
package unnamed;

public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
