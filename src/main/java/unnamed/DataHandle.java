package unnamed;

/** The data a {@link DecodeStep} decodes from. */
public interface DataHandle<T> {
}
