/*
 * Throws a NullPointerException that names the parameter or expression when a value is null, and
 * returns quietly otherwise.
 */
package runtime;

public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }
}
