/*
 * Holds one public constant string for other code to read and has no behaviour.
 */
package app.calculator.core.storage;

/**
 * Holds the encoded ad-removal id. The value here is a placeholder.
 */
public final class ConfigValues {

    public static final String encodedValue = "ad_removal_placeholder";
}
