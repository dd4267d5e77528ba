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
      invoke((JsonConfigBuilder) builder);
      return UnitValue.INSTANCE;
    }

    /**
     * Same as DefaultJsonSettings except that coerceInputValues is left at its builder value.
     */
    public final void invoke(JsonConfigBuilder $this$Json) {
      Preconditions.checkNotNullParameter($this$Json, "$this$Json");
      $this$Json.ignoreUnknownKeys = true;
      $this$Json.encodeDefaults = true;
      $this$Json.explicitNulls = false;
    }
  }
