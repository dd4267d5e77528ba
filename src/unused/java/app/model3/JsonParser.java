/*
 * Builds a FrameState from a JSON object under a DelayPolicy, propagating JSONException.
 */
package app.model3;

import app.policy.DelayPolicy;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    FrameState parse(DelayPolicy layoutPolicy, JSONObject jsonObject) throws JSONException;
}
