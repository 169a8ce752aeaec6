/*
 * A stats store with no fields or methods of its own.
 */
package unnamed;

public class NullStatsStore implements StatsStore {
}
