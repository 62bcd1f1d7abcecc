/*
 * A callback that takes one Object and returns nothing.
 */
package reactive;

public interface ValueConsumer {
    void consume(Object value);
}
