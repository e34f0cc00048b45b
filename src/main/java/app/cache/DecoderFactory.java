package app.cache;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * A ResourceDecoder over Resource-wrapped values that also supplies an Encoder for options.
 */
public interface DecoderFactory<T> extends ResourceDecoder<Resource<T>> {
    Encoder forOptions(Options options);
}
