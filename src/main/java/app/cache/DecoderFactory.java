package app.cache;

import u5.w_2;

/**
 * A ResourceDecoder over w_2-wrapped values that also supplies an Encoder for options.
 */
public interface DecoderFactory<T> extends ResourceDecoder<w_2<T>> {
    Encoder forOptions(Options options);
}
