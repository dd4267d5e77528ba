// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which Maven does not serve here:
// a plain event-failure value (never reported here).
package com.adjust.sdk;

import org.json.JSONObject;

public class AdjustEventFailure {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;
    public String callbackId;
    public boolean willRetry;
    public JSONObject jsonResponse;
}
