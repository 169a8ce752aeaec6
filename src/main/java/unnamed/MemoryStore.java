/*
 * A marker type for in-memory stores; it declares no methods.
 */
package unnamed;

public interface MemoryStore {
}
