/*
 * Serializes one value to XML with the shared Serializer into an in-memory okio Buffer, then wraps
 * those bytes as an application/xml UTF-8 request body.
 */
package app.elvanix;

import okio.Buffer;

import java.io.EOFException;
import java.io.OutputStreamWriter;

import retrofit2.Converter;

import org.simpleframework.xml.Serializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class XmlRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/xml; charset=UTF-8");
    private final Serializer serializer;

    XmlRequestBodyConverter(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public RequestBody convert(T value) throws EOFException {
        Buffer buffer = new Buffer();
        try {
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), "UTF-8");
            serializer.write(value, writer);
            // The flush moves the writer's buffered characters into the Buffer; without it
            // readByteString could miss the tail of the XML.
            writer.flush();
        } catch (Exception e) {
            // Any serialization failure becomes unchecked.
            throw new RuntimeException(e);
        }
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
