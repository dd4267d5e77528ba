/*
 * Singleton function object that sets four flags on a JSON builder: it ignores unknown keys,
 * encodes defaults, turns off explicitNulls and coerces input values. The untyped invoke casts its
 * argument and returns the unit value.
 */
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

    @Override
    public Object invoke(Object builder) {
      // An argument that is not a JsonConfigBuilder fails here with ClassCastException.
      invoke((JsonConfigBuilder) builder);
      return UnitValue.INSTANCE;
    }

    public final void invoke(JsonConfigBuilder builder) {
        Preconditions.checkNotNullParameter(builder, "$this$Json");
        builder.ignoreUnknownKeys = true;
        builder.encodeDefaults = true;
        builder.explicitNulls = false;
        builder.coerceInputValues = true;
      }
}
