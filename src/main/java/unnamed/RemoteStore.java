/*
 * A marker type for remote stores; it declares no methods.
 */
package unnamed;

public interface RemoteStore {
}
