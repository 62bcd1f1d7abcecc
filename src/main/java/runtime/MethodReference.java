package runtime;

/** A reference to a method of receiver, named by its name and signature. */
public abstract class MethodReference {
    public final int arity;
    public final String name;
    public final String signature;
    public Object receiver;

    public MethodReference(int arity, String name, String signature) {
        this.arity = arity;
        this.name = name;
        this.signature = signature;
    }
}
