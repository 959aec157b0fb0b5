package app.elvanix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import mf.f_2;
import mf.u_2;

import org.simpleframework.xml.Serializer;

import sd.e0_2;
import sd.g0_2;

public final class XmlConverterFactory extends f_2.a_2 {
    private final Serializer serializer;
    private final boolean strict;

    private XmlConverterFactory(Serializer serializer, boolean strict) {
        this.serializer = serializer;
        this.strict = strict;
    }

    /**
     * Always non-strict, so reads tolerate XML elements that have no matching field.
     */
    public static XmlConverterFactory create(Serializer serializer) {
        Objects.requireNonNull(serializer, "serializer == null");
        return new XmlConverterFactory(serializer, false);
    }

    @Override
    public f_2<?, e0_2> c(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, u_2 retrofit) {
        // Only plain classes are handled. Parameterized or wildcard types get null, declining them
        // so another factory can try.
        if (!(type instanceof Class)) {
            return null;
        }
        return new XmlRequestBodyConverter<>(serializer);
    }

    @Override
    public f_2<g0_2, ?> d(Type type, Annotation[] methodAnnotations, u_2 retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        Class rawType = (Class) type;
        return new XmlResponseBodyConverter<>(rawType, serializer, strict);
    }
}
