package unnamed;

/**
 * A cached ad handed to the caller: its position, its ecpm and the entry's extra.
 */
public class AdResult {

    public final int positionId;
    public final double ecpm;
    public final Object extra;

    /**
     * All fields are final, so a result keeps its position, ecpm and extra reference once made.
     */
    public AdResult(int positionId, double ecpm, Object extra) {
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.extra = extra;
    }
}
