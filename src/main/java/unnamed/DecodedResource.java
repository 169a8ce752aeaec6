package unnamed;

/** A resource that a {@link DecodeStep} decoded. */
public interface DecodedResource<T> {
}
