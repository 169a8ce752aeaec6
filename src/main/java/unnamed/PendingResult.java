/*
 * A marker for a result to come, typed by T, with no methods.
 */
package unnamed;

public interface PendingResult<T> {
}
