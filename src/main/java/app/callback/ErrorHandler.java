/*
 * Callback that receives an exception, a message and whether to inform the user.
 */
package app.callback;

public interface ErrorHandler {
    void reportError(Exception e, String message, boolean informUser);
}
