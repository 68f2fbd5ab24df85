package app.calculator.core.log;

/**
 * Names the screen density line in the log.
 */
public final class ScreenLog {
}
