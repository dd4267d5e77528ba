/*
 * Sets up a JSON configuration builder so that unknown keys are skipped, default values are
 * written and nulls are left out, through a shared singleton one-argument function whose untyped
 * invoke casts its argument and delegates to the typed one.
 */
package webview;

import functions.Function1;
import json.JsonConfigBuilder;
import lang.UnitValue;
import runtime.LambdaBase;
import runtime.Preconditions;

public final class StrictJsonSettings extends LambdaBase implements Function1 {
    public static final StrictJsonSettings INSTANCE= new StrictJsonSettings();

    public StrictJsonSettings() {
      super(1);
    }

    @Override
    public Object invoke(Object builder) {
      // Unit is returned because the function interface needs an Object result.
      invoke((JsonConfigBuilder) builder);
      return UnitValue.INSTANCE;
    }

    /**
     * Same as DefaultJsonSettings except that coerceInputValues is left at its builder value.
     */
    public final void invoke(JsonConfigBuilder builder) {
      // A null builder is rejected here, before any field is changed.
      Preconditions.checkNotNullParameter(builder, "$this$Json");
      builder.ignoreUnknownKeys = true;
      builder.encodeDefaults = true;
      builder.explicitNulls = false;
    }
  }
