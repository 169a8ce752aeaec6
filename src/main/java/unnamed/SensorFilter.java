package unnamed;

/** A filter for a {@link SensorReader}'s values. */
public interface SensorFilter {
}
