// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which Maven does not serve here:
// a plain event-success value (never reported here).
package com.adjust.sdk;

import org.json.JSONObject;

public class AdjustEventSuccess {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;

    @Override
    public String toString() {
        return "Event Success msg:" + message + " time:" + timestamp + " adid:" + adid + " event:" + eventToken
                + " cid:" + callbackId + " json:" + jsonResponse;
    }
}
