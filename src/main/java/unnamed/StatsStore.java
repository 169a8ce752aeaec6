/*
 * A marker type for stats stores; it declares no methods.
 */
package unnamed;

public interface StatsStore {
}
