package unnamed;

/**
 * The code hides its own strings behind this codec. By the project's rule nothing is decoded:
 * decode hands its argument back unchanged.
 */
public final class StringCodec {

    private StringCodec() {
    }

    /**
     * Identity: callers get back exactly what they passed, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
