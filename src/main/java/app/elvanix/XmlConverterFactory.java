/*
 * Retrofit converter factory that turns request objects into XML bodies, and XML responses into
 * objects, with one shared Simple XML Serializer. create is the only way to build it, and it
 * always sets strict to false; each response converter passes that flag on to Serializer.read.
 * Types that are not plain classes, such as List<Foo>, are declined by returning null, so Retrofit
 * asks the next factory.
 */
package app.elvanix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Converter;
import retrofit2.Retrofit;

import org.simpleframework.xml.Serializer;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class XmlConverterFactory extends Converter.Factory {
    private final Serializer serializer;
    private final boolean strict;

    private XmlConverterFactory(Serializer serializer, boolean strict) {
        this.serializer = serializer;
        this.strict = strict;
    }

    public static XmlConverterFactory create(Serializer serializer) {
        // A null serializer fails here rather than at the first request.
        Objects.requireNonNull(serializer, "serializer == null");
        return new XmlConverterFactory(serializer, false);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        return new XmlRequestBodyConverter<>(serializer);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        // The raw class fixes the target type that the response converter reads into.
        Class rawType = (Class) type;
        return new XmlResponseBodyConverter<>(rawType, serializer, strict);
    }
}
