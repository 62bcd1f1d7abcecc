/*
 * A callback with no argument and no result.
 */
package reactive;

public interface CompletionAction {
    void run();
}
