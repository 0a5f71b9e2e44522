/*
 * The object that createStream returns is meant to be of the class that getStreamType returns.
 */
package app.loaders;

/**
 * Turns loaded bytes into the data type getStreamType names.
 */
public interface ByteConverter {
    Object createStream(byte[] bytes);

    Class getStreamType();
}
