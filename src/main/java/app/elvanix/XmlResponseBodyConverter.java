/*
 * Reads an XML response body into an instance of the class it was built for, using the shared
 * Serializer and the strict flag from the factory.
 */
package app.elvanix;

import java.io.IOException;

import retrofit2.Converter;

import org.simpleframework.xml.Serializer;

import okhttp3.ResponseBody;

final class XmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Class<T> type;
    private final Serializer serializer;
    private final boolean strict;

    XmlResponseBodyConverter(Class<T> type, Serializer serializer, boolean strict) {
        this.type = type;
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Object result;
        try {
            result = serializer.read(type, value.charStream(), strict);
            // A null result is treated as a failure instead of being returned.
            if (result == null) {
                throw new IllegalStateException("Could not deserialize body as " + type);
            }
        } catch (RuntimeException | IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The body is closed on every path, success or failure.
            value.close();
        }
        return (T) result;
    }
}
