/*
 * Single-method contract turning an untyped input, such as a cursor, into a result.
 */
package db.cursor;

public interface CursorMapper {
    Object apply(Object objects);
}
