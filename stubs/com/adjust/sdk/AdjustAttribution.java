// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which Maven does not serve here:
// a plain attribution value (never reported here).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
}
