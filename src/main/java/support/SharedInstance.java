/*
 * Holds one public mutable static slot of its own type, null until assigned.
 */
package support;

public final class SharedInstance {
    public static SharedInstance instance;
}
