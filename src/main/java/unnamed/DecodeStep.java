package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * One decoder of a {@link DecoderChain}: decodes the data into a resource, or throws GlideException.
 */
public interface DecodeStep<Data, ResourceType, Transcode> {

    DecodedResource<Transcode> decode(DataHandle<Data> rewinder, int width, int height,
            DecodeOptions options, DecodeStep.Callback<ResourceType> callback) throws GlideException;

    /** Told of the decoded resource. */
    interface Callback<R> {
    }
}
