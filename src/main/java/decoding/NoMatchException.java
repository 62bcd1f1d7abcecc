package decoding;

/** Thrown when no pattern matches; one shared instance, as its stack trace says nothing. */
public final class NoMatchException extends Exception {
    public static final NoMatchException INSTANCE = new NoMatchException();
}
