/*
 * Turns embedded resource text into bytes by Base64-decoding it after trimming leading and
 * trailing whitespace.
 */
package graphml.reader;

import app.graphml.io.Base64Codec;

/**
 * Embedded resources are Base64 text.
 */
final class Base64ResourceDecoder implements ResourceDecoder {

    Base64ResourceDecoder(GraphMLHandlers handlers) {
    }

    public byte[] decode(String text) {
        return Base64Codec.decode(text.trim());
    }
}
