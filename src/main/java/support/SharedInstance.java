package support;

/** The one instance that the buffer tables share, made by the first of them. */
public final class SharedInstance {
    public static SharedInstance instance;
}
