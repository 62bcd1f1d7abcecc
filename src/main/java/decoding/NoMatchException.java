/*
 * A checked exception kept as one shared INSTANCE, so throwing it allocates nothing.
 */
package decoding;

public final class NoMatchException extends Exception {
    public static final NoMatchException INSTANCE = new NoMatchException();
}
