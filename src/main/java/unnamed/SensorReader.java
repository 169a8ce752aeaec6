package unnamed;

public interface SensorReader {

    public abstract void setRate(int speed);

    public abstract void setFilter(SensorFilter filter);

    public abstract void setListener(SensorListener listener);

    public abstract double getX();

    public abstract double getY();

    public abstract void update(double x, double y, long timeStamp);
}
