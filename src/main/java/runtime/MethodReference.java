/*
 * A base for bound method objects. The constructor keeps none of its arguments, so receiver is the
 * only state and the caller sets it before use.
 */
package runtime;

/** A method of receiver, bound to it; arity, name and signature describe the method. */
public abstract class MethodReference {
    public Object receiver;

    public MethodReference(int arity, String name, String signature) {
    }
}
