package app.elvanix;

import ee.e_2;

import java.io.EOFException;
import java.io.OutputStreamWriter;

import mf.f_2;

import org.simpleframework.xml.Serializer;

import sd.e0_2;
import sd.z_2;

final class XmlRequestBodyConverter<T> implements f_2<T, e0_2> {
    private static final z_2 MEDIA_TYPE = z_2.g("application/xml; charset=UTF-8");
    private final Serializer serializer;

    XmlRequestBodyConverter(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public e0_2 a(T value) throws EOFException {
        e_2 buffer = new e_2();
        try {
            // The writer encoding must match the charset declared in MEDIA_TYPE. The flush must
            // come before reading the buffer, or characters still held by the writer are lost.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.v0(), "UTF-8");
            serializer.write(value, writer);
            writer.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return e0_2.c(MEDIA_TYPE, buffer.y0());
    }
}
