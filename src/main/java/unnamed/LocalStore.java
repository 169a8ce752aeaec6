/*
 * A marker type for local stores; it declares no methods.
 */
package unnamed;

public interface LocalStore {
}
