/*
 * Reads a response body as text and decodes it into the type that kType describes, using one JSON
 * format shared by all instances and configured by DefaultJsonSettings. A null body or null text
 * yields null. The finally block always hands the body to closeFinally, together with anything
 * thrown while reading or decoding.
 */
package converter;

import com.facebook.appevents.OooOOO0_2;

import java.io.IOException;

import util.AppUtils;

import reflect.KotlinType;

import runtime.Preconditions;

import network.ResponseBody;

import io.Closeables;

import json.JsonFormat;

public final class JsonBodyConverter implements Converter<ResponseBody, Object> {
  public static final JsonBodyConverterCompanion Companion = new JsonBodyConverterCompanion(null);
  /**
   * Built once, when the class loads, from the DefaultJsonSettings singleton.
   */
  private static final JsonFormat json = OooOOO0_2.OooO0O0(DefaultJsonSettings.INSTANCE);
  private final KotlinType kType;

  public JsonBodyConverter(KotlinType kType) {
    Preconditions.checkNotNullParameter(kType, "kType");
    this.kType = kType;
  }

    @Override
    public Object convert(ResponseBody value) throws IOException {
    Throwable thrown = null;
    try {
      Object result = null;
      if (value != null) {
        String body = value.string();
        if (body != null) {
          // The serializer is looked up on every call from the default serializers module and
          // kType.
          result = json.decodeFromString(body, AppUtils.serializer(JsonFormat.Default.serializersModule, this.kType));
        }
      }
      return result;
    } catch (Throwable e) {
      // Kept so that the finally block sees the same throwable that is rethrown here.
      thrown = e;
      throw e;
    } finally {
      // the body is always closed, passing on any failure from reading it
      Closeables.closeFinally(value, thrown);
    }
  }
}
