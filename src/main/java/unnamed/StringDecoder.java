package unnamed;

/**
 * The code hides its own strings behind this decoder. By the project's rule nothing is decoded:
 * each method hands its argument back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Both methods are identity, and null passes through as null.
     */
    public static String huren(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
