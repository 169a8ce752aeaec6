package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DecoderChain<Data, ResourceType, Transcode> {
    private final Class<Data> dataClass;
    private final List<? extends DecodeStep<Data, ResourceType, Transcode>> decoders;
    private final String failureMessage;
    private final Pools.Pool<List<Throwable>> listPool;

    public DecoderChain(
            Class<Data> dataClass,
            Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<DecodeStep<Data, ResourceType, Transcode>> decoders,
            Pools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.listPool = listPool;
        this.decoders = Preconditions.checkNotEmpty(decoders);
        failureMessage =
                StringDecoder.decode("")
                        + dataClass.getSimpleName()
                        + StringDecoder.decode("")
                        + resourceClass.getSimpleName()
                        + StringDecoder.decode("")
                        + transcodeClass.getSimpleName()
                        + StringDecoder.decode("");
    }

    public DecodedResource<Transcode> decode(
            DataHandle<Data> fetcher,
            @NonNull DecodeOptions options,
            int width,
            int height,
            DecodeStep.Callback<ResourceType> callback)
            throws GlideException {
        List<Throwable> throwables = Preconditions.checkNotNull(listPool.acquire());
        try {
            return decodeResource(fetcher, options, width, height, callback, throwables);
        } finally {
            listPool.release(throwables);
        }
    }

    private DecodedResource<Transcode> decodeResource(
            DataHandle<Data> fetcher,
            @NonNull DecodeOptions options,
            int width,
            int height,
            DecodeStep.Callback<ResourceType> callback,
            List<Throwable> exceptions)
            throws GlideException {
        DecodedResource<Transcode> result = null;
        for (int i = 0, size = decoders.size(); i < size; i++) {
            DecodeStep<Data, ResourceType, Transcode> decoder = decoders.get(i);
            try {
                result = decoder.decode(fetcher, width, height, options, callback);
            } catch (GlideException e) {
                exceptions.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            throw new GlideException(failureMessage, new ArrayList<>(exceptions));
        }

        return result;
    }

    public Class<Data> getDataClass() {
        return dataClass;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + Arrays.toString(decoders.toArray())
                + '}';
    }
}
