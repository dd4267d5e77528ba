package adconfig;

import android.content.Context;

import java.util.List;

import link.classify.LinkInfo;

/**
 * The ad set-up GlobalApp builds at start and hands to AdHandler.
 */
public final class AdConfig {
    public boolean sandbox;
    public List<String> testDeviceIds;
    public boolean appOpenEnabled;
    public String clientToken;
    public Context context;
    // Its appLink turns Adjust on; its tag is the Adjust app token.
    public LinkInfo linkInfo;
    public String tiktokToken;
    public String adUnitId;
}
