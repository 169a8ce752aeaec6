package unnamed;

/**
 * The report session of one ad load.
 */
public class AdSession {

    public double weight;
    /**
     * Null until setCacheInfo runs, and reports log it as null until then.
     */
    public String cacheInfo;

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setCacheInfo(String cacheInfo) {
        this.cacheInfo = cacheInfo;
    }
}
