package unnamed;

/** The options a decode is made with. */
public final class DecodeOptions {
}
