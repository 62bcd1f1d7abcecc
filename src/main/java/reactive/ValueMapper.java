/*
 * Maps one Object to another.
 */
package reactive;

public interface ValueMapper {
    Object map(Object value);
}
