/*
 * Wraps any object and returns String.valueOf of it, so a null value gives the text "null" rather
 * than an exception.
 */
package app.calculator.core.storage;

/**
 * Turns a config value into its text; the placeholder value is returned unchanged.
 */
public final class TextTransformer {

    public final Object value;

    public TextTransformer(Object value) {
        this.value = value;
    }

    public final String transform() {
        return String.valueOf(value);
    }
}
