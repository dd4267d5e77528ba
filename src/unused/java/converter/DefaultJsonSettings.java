package converter;

import functions.Function1;
import json.JsonConfigBuilder;
import lang.UnitValue;
import runtime.LambdaBase;
import runtime.Preconditions;

public final class DefaultJsonSettings extends LambdaBase implements Function1 {
    public static final DefaultJsonSettings INSTANCE= new DefaultJsonSettings();

    public DefaultJsonSettings() {
      super(1);
    }

    /**
     * Untyped entry point; any argument that is not a JsonConfigBuilder fails with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object builder) {
      invoke((JsonConfigBuilder) builder);
      return UnitValue.INSTANCE;
    }

    /**
     * Lenient decoding: unknown keys are skipped, default values are written and nulls are left
     * out.
     */
    public final void invoke(JsonConfigBuilder $this$Json) {
        Preconditions.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.ignoreUnknownKeys = true;
        $this$Json.encodeDefaults = true;
        $this$Json.explicitNulls = false;
        // This setting is the one difference from StrictJsonSettings, which leaves it unchanged.
        $this$Json.coerceInputValues = true;
      }
}
