/*
 * Declares a decode step taking a value, an output file and Options, returning a boolean.
 */
package app.cache;

import java.io.File;

public interface ResourceDecoder<T> {

    boolean decode(T t, File outputFile, Options options);
}
