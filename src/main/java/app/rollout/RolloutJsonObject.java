/*
 * A final JSONObject subtype that adds no members of its own.
 */
package app.rollout;

import org.json.JSONObject;

public final class RolloutJsonObject extends JSONObject {
}
