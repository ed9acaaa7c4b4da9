/*
 * Unchecked wrapper that carries a start-up failure's cause up the stack.
 */
package app.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
