package unnamed;

/** Told of a {@link SensorReader}'s values. */
public interface SensorListener {
}
