/*
 * Routes many unrelated callback interfaces through one class, where the int mode fixed at
 * construction and the untyped target field together decide which role an instance plays.
 * Constructors either build a default target for a mode or take one from the caller, and most
 * callbacks cast target to the type their role expects, so calling a method meant for another role
 * throws ClassCastException. Roles include building property accessors from a Container, delayed
 * submenu hover handling on a TaskQueue, forwarding billing and ad SDK events, building model
 * loaders and fetchers, and walking view trees for tracking. Apart from the unused static
 * sharedInstance, instances share no state.
 */
package app.bridge;

import app.dialog.ReceiverHost;

import widget.StateListener;
import widget.ResultListener;

import app.task.AudioClassifyTask;
import app.task.TaskCallback;
import app.task.TaskEvent;
import app.task.TaskQueue;
import app.task.WorkHolder;

import pages.PageLoader;

import app.util.Checks;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.OooOO0O_2;
import com.bumptech.glide.manager.OooOOO0_2;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.vungle.ads.OooOoo0_2;
import com.vungle.ads.o0000ooO_2;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import pager.PagerOwner;

import loaders.AssetLoader;
import loaders.ContextLoader;
import loaders.ModelLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.DataFactory;

import fetchers.FetcherLoader;

import events.Payload;

import callbacks.SettingsMapper;

import intrinsics.Preconditions;

import reflection.Container;
import reflection.ObjectAccessor;
import reflection.NullGetter;
import reflection.FieldAccessor;
import reflection.FieldGetter;
import reflection.FieldSetter;
import reflection.MethodAccessor;

import descriptors.MemberDescriptor;
import descriptors.Node;
import descriptors.ClassResolver;
import descriptors.TypeResolver;
import descriptors.PropertyDescriptor;
import descriptors.FieldDescriptor;
import descriptors.MethodDescriptor;
import descriptors.ObjectDescriptor;
import descriptors.ArrayDescriptor;

import members.MapDescriptor;
import members.CollectionDescriptor;
import members.ListDescriptor;
import members.MapEntryDescriptor;

import declarations.ValueDescriptor;

import app.tracking2.ViewTrackerCallback;
import tracking.TrackerOwner;

import app.registry.BackgroundDetector;

import geometry.ViewRects;

import transport.TransportFactory;
import app.model.Encoding;
import app.model.Event;
import app.model.Priority;

import runtime.RemoteClient;

import inject.SessionRef;

import app.model3.FrameState;
import app.model3.JsonParser;

import app.tracking.EventHub;

import policy.DelayPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback object; {@code mode} selects which role an instance plays.
 */
public class MultiRoleHelper
        implements app.task.TaskCallback,
        StateListener,
        ResultListener,
        OooOOO0_2,
        AdViewParentApi,
        PageLoader,
        androidx.activity.result.OooO0O0,
        LoaderFactory,
        loaders.Fetcher,
        DataFactory,
        MediaViewListener,
        PAGAppOpenAdInteractionListener,
        RewardItem,
        ViewTrackerCallback,
        OooOoo0_2,
        Node {

    /**
     * Read by the first constructor to pick a default target, and by perform, build and toString
     * to pick a branch; every other method ignores it and relies on target's runtime type instead.
     */
    public final int mode;
    /**
     * Role object for this instance; the methods cast it without any type check, so its type must
     * match the methods that will be called on it.
     */
    public Object target;

    /**
     * Declared volatile so a write is visible to other threads; nothing in this class reads or
     * writes it.
     */
    public volatile static MultiRoleHelper sharedInstance;

    /**
     * Mode 8 gets private shared preferences, 16 an AdHandler (later used by build's default
     * branch), 17 a ConcurrentHashMap, 27 an int[2] (the screen-location buffer for
     * createViewData), and any other mode an empty HashSet.
     */
    public MultiRoleHelper(int mode) {
        this.mode = mode;
        switch (mode) {
            case 8:
                Context appCtx = com.facebook.OooOo00_2.OooO00o();
                // MODE_PRIVATE keeps the preferences file readable only by this app.
                SharedPreferences pref = appCtx.getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences",
                        Context.MODE_PRIVATE);
                Preconditions.checkExpression(pref,
                        "FacebookSdk.getApplicationContext()\n              .getSharedPreferences(\n                  AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
                this.target = pref;
                break;
            case 16:
                target = new ads.AdHandler();
                break;
            case 17:
                target = new ConcurrentHashMap<>();
                break;
            case 27:
                target = new int[2];
                break;
            default:
                target = new HashSet<>();
        }
    }

    /**
     * Leaves target null, so the caller must assign target before using any method that casts it.
     */
    public MultiRoleHelper(int mode, boolean b) {
        this.mode = mode;
    }

    /**
     * Accepts any target with any mode; nothing checks that the pairing fits the methods later
     * called.
     */
    public MultiRoleHelper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Builds a dialog URI and stores it as target with mode 10; a null bundle becomes an empty
     * one. If dialogName matches the string carried by one of the enum constants, the host is
     * "fb.gg" with path "/dialog/<name>"; otherwise the host comes from a static helper and the
     * path is an SDK-supplied prefix followed by "/dialog/<name>".
     */
    public MultiRoleHelper(String dialogName, Bundle bundle) {
        this.mode = 10;
        Bundle params;
        if (bundle != null) {
            params = bundle;
        } else {
            params = new Bundle();
        }
        com.facebook.internal.OooOoO0_2[] entries =
                com.facebook.internal.OooOoO0_2.values();
        // Collects the string field of each enum constant, so the membership test below is a
        // linear scan over those strings.
        ArrayList names = new ArrayList(entries.length);
        for (com.facebook.internal.OooOoO0_2 entry : entries) {
            names.add(entry.OooO);
        }
        Uri uri;
        if (names.contains(dialogName)) {
            com.facebook.OooOo00_2 sdk = com.facebook.OooOo00_2.OooO00o;
            // Formatting a one-element array with "%s" yields just "fb.gg".
            String format =
                    String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1));
            String selfUriBase =
                    Preconditions.concat("/dialog/", dialogName);
            uri =
                    com.facebook.internal.Oooo0O0_2.OooO00o(
                            format, selfUriBase, params);
        } else {
            uri = com.facebook.internal.Oooo0O0_2.OooO00o(
                    com.facebook.internal.Oooo0O0_2.OooOOOo(),
                    com.facebook.OooOo00_2.OooO0Oo() + "/dialog/" +
                            dialogName,
                    params);
        }
        this.target = uri;
    }

    /**
     * Mode 5; a null EditText is rejected before the helper is created.
     */
    public MultiRoleHelper(EditText customEditText) {
        this.mode = 5;
        Checks.checkNotNull(customEditText, "editText cannot be null");
        this.target = new editing.EditTextHelper(customEditText);
    }

    /**
     * Mode 29; the container is the one every accessor built by the visit methods is bound to.
     */
    public MultiRoleHelper(Container container) {
        this.mode = 29;
        Preconditions.checkParameter(container, "container");
        this.target = container;
    }

    /**
     * Map descriptors get the same ObjectAccessor over the target container as class resolvers.
     */
    @Override
    public Object visitMapDescriptor(MapDescriptor descriptor, Object unused) {
        return visitClassResolver(descriptor, unused);
    }

    /**
     * Member, field, method, value, array, list, map-entry and type-resolver visits produce no
     * accessor and return null to the caller.
     */
    @Override
    public Object visitMemberDescriptor(MemberDescriptor descriptor, Object unused) {
        return null;
    }

    /**
     * Closing the menu is delegated to the ReceiverHost held in target.
     */
    @Override
    public void onCloseMenu(app.task.TaskToken token, boolean unused) {
        ((app.dialog.ReceiverHost) target).closeMenu(token);
    }

    @Override
    public Object visitFieldDescriptor(FieldDescriptor descriptor, Object unused) {
        return null;
    }

    /**
     * Cancels every pending hover task, then scans the queue's holders for the one whose processor
     * is this token and returns if none matches. Otherwise it posts a task carrying the following
     * holder, or null when the token's holder is last, to run 200 ms later. With holders [A, B, C]
     * and B's token, index is 1 and C is passed; with C's token, index 2 has no successor and null
     * is passed.
     */
    @Override
    public void onItemHoverEnter(app.task.TaskToken token, TaskEvent event) {
        TaskQueue queue = (TaskQueue) target;
        // A null token removes all callbacks and messages, so only the latest hover can ever fire.
        queue.handler.removeCallbacksAndMessages(null);
        int index = 0;
        ArrayList holderList = queue.holders;
        int listSize = holderList.size();
        while (true) {
            if (index >= listSize) {
                index = -1;
                break;
            }
            if (token == ((WorkHolder) holderList.get(index)).processor) {
                break;
            }
            index = index + 1;
        }
        if (index == -1) {
            return;
        }
        app.task.WorkHolder nextHolder = null;
        if (index + 1 < holderList.size()) {
            nextHolder = (WorkHolder) holderList.get(index + 1);
        }
        AudioClassifyTask delayedTask =
                new AudioClassifyTask(this, nextHolder, event, token, 0);
        long now = SystemClock.uptimeMillis();
        // postAtTime works on the uptime clock, hence the uptimeMillis base; the token tag lets
        // onItemHoverExit cancel just this task.
        queue.handler.postAtTime(delayedTask, token, now + 200);
    }

    @Override
    public void onStateChanged(int unused) {
    }

    /**
     * Reads the billing response code from the returned intent, forwards the code and the intent's
     * extras to the proxy's receiver if one is set, logs unexpected outcomes and then finishes the
     * proxy activity. The receiver is notified before the activity finishes.
     */
    @Override
    public void OooO0o0(Object rawResult) {
        androidx.activity.result.OooO00o_2 result =
                (androidx.activity.result.OooO00o_2) rawResult;
        ProxyBillingActivityV2 proxy = (ProxyBillingActivityV2) target;
        Intent intentData = result.OooOO0;
        int billingStatus =
                zze.zzf(intentData, "ProxyBillingActivityV2").OooO00o;
        ResultReceiver receiver = proxy.OooOO0O;
        if (receiver != null) {
            // The returned intent may be null, in which case the receiver gets null extras.
            Bundle extras = intentData == null ? null : intentData.getExtras();
            receiver.send(billingStatus, extras);
        }
        int activityResult = result.OooO;
        // -1 is Activity.RESULT_OK, so a canceled result (0) is logged even when the billing code
        // is 0.
        if (activityResult != -1 || billingStatus != 0) {
            zze.zzl("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + activityResult
                            + " and billing's responseCode: " + billingStatus);
        }
        proxy.finish();
    }

    @Override
    public void onPositionChanged(int unused) {
    }

    /**
     * Picks an accessor from how many handlers the descriptor has and whether it is a getter. For
     * getters, 0 handlers gives NullGetter, 1 FieldAccessor and 2 MethodGetter; for setters, 0
     * gives FieldGetter, 1 FieldSetter and 2 MethodAccessor. For example, a getter with only a
     * first handler counts 1 and gets a FieldAccessor. A null descriptor is rejected first.
     */
    @Override
    public Object visitPropertyDescriptor(
            PropertyDescriptor descriptor, Object unused) {
        Preconditions.checkParameter(descriptor, "descriptor");
        // Only the count matters, not which handler is present: first-only and second-only both
        // count as 1.
        int handlerCount = 0;
        if (descriptor.firstHandler() != null) {
            handlerCount = 1;
        }
        if (descriptor.secondHandler() != null) {
            handlerCount = handlerCount + 1;
        }
        boolean isGetter = descriptor.isGetter();
        Container container = (Container) target;
        Object accessor;
        if (isGetter) {
            accessor = handlerCount != 0
                    ? (handlerCount != 1
                    ? (handlerCount != 2
                    ? null
                    : new reflection.MethodGetter(container, descriptor))
                    : new FieldAccessor(container, descriptor))
                    : new NullGetter(container, descriptor);
        } else {
            accessor = handlerCount != 0
                    ? (handlerCount != 1
                    ? (handlerCount != 2
                    ? null
                    : new MethodAccessor(container, descriptor))
                    : new FieldSetter(container, descriptor))
                    : new FieldGetter(container, descriptor);
        }
        if (accessor != null) {
            return accessor;
        }
        throw new errors.PropertyException("Unsupported property: " + descriptor, 1);
    }

    @Override
    public Object visitTypeResolver(Object unused, TypeResolver unused2) {
        return null;
    }

    @Override
    public Object visitMapEntryDescriptor(MapEntryDescriptor unused, Object unused2) {
        return null;
    }

    /**
     * Binds a new ObjectAccessor to the target container; map, object and collection descriptors
     * route here too.
     */
    @Override
    public Object visitClassResolver(ClassResolver descriptor, Object unused) {
        Preconditions.checkParameter(descriptor, "descriptor");
        return new ObjectAccessor((Container) target, descriptor);
    }

    /**
     * Wraps the ContentResolver held in target in a fetcher for this URI.
     */
    @Override
    public com.bumptech.glide.load.data.OooO0o0_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.OooO00o_2(
                (ContentResolver) target, uri, 1);
    }

    /**
     * Removes only the tasks tagged with this token, cancelling the delayed task posted by
     * onItemHoverEnter without touching other tokens' tasks.
     */
    @Override
    public void onItemHoverExit(app.task.TaskToken token, TaskEvent unused) {
        ((TaskQueue) target).handler.removeCallbacksAndMessages(token);
    }

    /**
     * Mode 11 advances the owner's pager by one page, using the page number of the view passed in,
     * and returns true even when the owner's flag blocks the move. Any other mode treats target as
     * a swipe-dismiss behavior: it returns false if the behavior rejects the view, and otherwise
     * slides the view off screen by its full width and hides it.
     */
    @Override
    public boolean perform(View view) {
        switch (mode) {
            case 11: {
                ViewPager2 pager = (ViewPager2) view;
                int nextPos = pager.getCurrentItem() + 1;
                ViewPager2 viewPagerInPager =
                        (ViewPager2) ((PagerOwner) target).pager;
                if (viewPagerInPager.OooOoO) {
                    viewPagerInPager.OooO0O0(nextPos);
                }
                return true;
            }
            default: {
                SwipeDismissBehavior behavior =
                        (SwipeDismissBehavior) target;
                if (!behavior.OooOOo(view)) {
                    return false;
                }
                boolean reverseLayout = false;
                // Layout direction 1 is LAYOUT_DIRECTION_RTL.
                if (ViewCompat
                        .getLayoutDirection(view) == 1) {
                    reverseLayout = true;
                }
                int swipeMode =
                        behavior.OooO0Oo;
                // Swipe mode 0 in right-to-left layout, or mode 1 in left-to-right layout, moves
                // the view left. A 300 px wide view with mode 1 in left-to-right layout is offset
                // by -300; any other mode value moves it right.
                boolean shiftLeft = (swipeMode == 0 && reverseLayout)
                        || (swipeMode == 1 && !reverseLayout);
                int widthOffset;
                if (shiftLeft) {
                    widthOffset = -view.getWidth();
                } else {
                    widthOffset = view.getWidth();
                }
                ViewCompat
                        .offsetLeftAndRight(view, widthOffset);
                // Alpha 0 hides the view, which stays attached where the offset put it.
                view.setAlpha(0.0F);
                return true;
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.OooO0o0_2 buildAssetFetcher(
            AssetManager assets,
            String assetPath) {
        // Returns a fetcher for the given asset path; AssetLoader from build passes this helper in
        // as its factory.
        return new OooOO0O_2(assets, assetPath, 0);
    }

    /**
     * Forwards the submenu opening to the window callback under feature id 108, and reports it
     * handled even when the window has no callback.
     */
    @Override
    public boolean onOpenSubMenu(app.task.TaskToken token) {
        Window.Callback cb =
                ((ReceiverHost) target).window.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, token);
        }
        return true;
    }

    /**
     * Resolves the transport factory lazily from the SessionRef target, gets the app-quality
     * session transport encoded as JSON, and schedules the payload as a default-priority event
     * with no extra field.
     */
    public void sendSessionEvent(Payload payload) {
        TransportFactory transport =
                (TransportFactory) ((SessionRef) target).get();
        Encoding encoder = new Encoding("json");
        sessions.SessionCallback callback =
                new sessions.SessionCallback(this, 16);
        ((RemoteClient) transport)
                .getTransport("FIREBASE_APPQUALITY_SESSION", encoder, callback)
                .schedule(new Event(payload, Priority.DEFAULT, null),
                        new SettingsMapper(7));
    }

    /**
     * Chooses a settings parser by settings_version and parses the JSON against the DelayPolicy
     * held in target. Version 3 uses DelayPolicy(0); any other version, such as 2, logs an error
     * and falls back to EventHub. A missing or non-integer settings_version throws JSONException
     * before any parsing.
     */
    public FrameState parseSettings(JSONObject json)
            throws JSONException {
        int version = json.getInt("settings_version");
        JsonParser transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " +
                    version + ". Using default settings values.", null);
            transform = new EventHub();
        } else {
            transform = new DelayPolicy(0);
        }
        return transform.parse((DelayPolicy) target, json);
    }

    /**
     * Ignores the registry. Mode 14 builds an AssetLoader over the AssetManager target with this
     * helper as fetcher factory, 15 a ContextLoader, and any other mode a FetcherLoader over the
     * AdHandler target, the type that mode 16's default constructor creates.
     */
    @Override
    public ModelLoader build(LoaderRegistry unused) {
        switch (mode) {
            case 14:
                return new AssetLoader(0,
                        (AssetManager) target,
                        this);
            case 15:
                return new ContextLoader(this);
            default:
                return new FetcherLoader((ads.AdHandler) target);
        }
    }

    @Override
    public Object visitMethodDescriptor(MethodDescriptor unused, Object unused2) {
        return null;
    }

    @Override
    public Object visitValueDescriptor(ValueDescriptor unused, Object unused2) {
        return null;
    }

    @Override
    public Object visitObjectDescriptor(ObjectDescriptor descriptor, Object unused) {
        return visitClassResolver(descriptor, unused);
    }

    @Override
    public Object visitCollectionDescriptor(CollectionDescriptor descriptor, Object unused) {
        return visitClassResolver(descriptor, unused);
    }

    @Override
    public Object visitArrayDescriptor(ArrayDescriptor unused, Object unused2) {
        return null;
    }

    @Override
    public Object visitListDescriptor(ListDescriptor unused, Object unused2) {
        return null;
    }

    /**
     * Visits the direct children of a ViewGroup through the tracker owner and ignores other views.
     * With filterBgColor set, children are bucketed by z and the buckets are visited in ascending
     * z, keeping child order within a bucket; otherwise they are visited in plain child order.
     */
    @Override
    public void trackView(
            View targetView,
            JSONObject data,
            TrackerOwner trackerOwner,
            boolean filterBgColor,
            boolean unused) {
        if (!(targetView instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) targetView;
        int index = 0;
        if (filterBgColor) {
            // Group children by elevation and visit them in ascending z order.
            HashMap myDrawables = new HashMap();
            while (index < group.getChildCount()) {
                View v = group.getChildAt(index);
                // Boxed Float keys put equal z values in one bucket; children with z 4, 0, 4 are
                // visited as child 1, then child 0, then child 2.
                Float key = v.getZ();
                ArrayList bucket =
                        (ArrayList) myDrawables.get(key);
                if (bucket == null) {
                    bucket = new ArrayList();
                    myDrawables.put(key, bucket);
                }
                bucket.add(v);
                index = index + 1;
            }
            ArrayList keys = new ArrayList(myDrawables.keySet());
            // Sorts the Float keys in natural ascending order.
            Collections.sort(keys);
            Iterator outer = keys.iterator();
            while (outer.hasNext()) {
                ArrayList<View> items = (ArrayList<View>) myDrawables.get((Float) outer.next());
                Iterator<View> inner = items.iterator();
                while (inner.hasNext()) {
                    View child = inner.next();
                    ((BackgroundDetector) trackerOwner).visitChild(child, this, data, unused);
                }
            }
        } else {
            while (index < group.getChildCount()) {
                View child = group.getChildAt(index);
                ((BackgroundDetector) trackerOwner).visitChild(child, this, data, unused);
                index = index + 1;
            }
        }
    }

    /**
     * Returns a zero rectangle for a null view. Otherwise the screen location is written into the
     * int[2] target, so this role needs that buffer (mode 27's default); a 100x50 view at screen
     * (10, 20) gives toJson(10, 20, 100, 50).
     */
    @Override
    public JSONObject createViewData(View view) {
        if (view == null) {
            return ViewRects.toJson(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int[] loc = (int[]) target;
        view.getLocationOnScreen(loc);
        return ViewRects.toJson(
                loc[0], loc[1], width, height);
    }

    @Override
    public int getAmount() {
        // Amount and name come from the wrapped reward item.
        return ((PAGRewardItem) target).getRewardAmount();
    }

    @Override
    public String getType() {
        return ((PAGRewardItem) target).getRewardName();
    }

    /**
     * Reports the click only if the ad callback is set; clicks that arrive earlier are dropped.
     */
    @Override
    public void onAdClicked() {
        MediationAdCallback callback =
                ((ads.pangle.nativead.PangleAd) target)
                        .adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    /**
     * Reports both a click and an opening to the adapter's listener, in that order, when a
     * listener exists.
     */
    @Override
    public void onAdClicked(
            com.vungle.ads.Oooo0oo_2 unused) {
        VungleInterstitialAdapter adapter =
                (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.OooO0Oo(adapter) != null) {
            VungleInterstitialAdapter.OooO0Oo(adapter)
                    .onAdClicked(adapter);
            VungleInterstitialAdapter.OooO0Oo(adapter)
                    .onAdOpened(adapter);
        }
    }

    @Override
    public void onAdDismissed() {
        MediationAdCallback callback =
                ((ads.pangle.nativead.PangleAd) target)
                        .adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdEnd(
            com.vungle.ads.Oooo0oo_2 unused) {
    }

    /**
     * Converts the SDK error, logs it as a warning and passes it to the adapter's listener if one
     * is set.
     */
    @Override
    public void onAdFailedToLoad(
            com.vungle.ads.Oooo0oo_2 unused,
            o0000ooO_2 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter adapter =
                (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.OooO0Oo(adapter) != null) {
            VungleInterstitialAdapter.OooO0Oo(adapter)
                    .onAdFailedToLoad(
                            adapter, adError);
        }
    }

    @Override
    public void onAdFailedToPlay(
            com.vungle.ads.Oooo0oo_2 unused,
            o0000ooO_2 error) {
        // Failures to play are only logged, never forwarded.
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public void onAdImpression(
            com.vungle.ads.Oooo0oo_2 unused) {
    }

    @Override
    public void onAdLeftApplication(
            com.vungle.ads.Oooo0oo_2 unused) {
        VungleInterstitialAdapter adapter =
                (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.OooO0Oo(adapter) != null) {
            VungleInterstitialAdapter.OooO0Oo(adapter)
                    .onAdLeftApplication(adapter);
        }
    }

    @Override
    public void onAdLoaded(
            com.vungle.ads.Oooo0oo_2 unused) {
        // Load completion is handed to the adapter's static helper with the adapter itself.
        VungleInterstitialAdapter.OooO(
                (VungleInterstitialAdapter) target);
    }

    /**
     * Reports the ad as opened, then records an impression; both are skipped when no callback is
     * set.
     */
    @Override
    public void onAdShowed() {
        ads.pangle.nativead.PangleAd pangle =
                (ads.pangle.nativead.PangleAd) target;
        MediationAdCallback callback = pangle.adCallback;
        if (callback != null) {
            callback.onAdOpened();
            pangle.adCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdStart(
            com.vungle.ads.Oooo0oo_2 unused) {
    }

    @Override
    public void onComplete(MediaView unused) {
        // Video completion is forwarded only when a native callback is set.
        MediationNativeAdCallback callback =
                ((nativeads.NativeAdWrapper) target)
                        .nativeCallback;
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration unused) {
        // Passes the configuration change to the wrapped AdView through its static accessor.
        AdView.access$001((AdView) target, unused);
    }

    @Override
    public void onEnterFullscreen(MediaView unused) {
    }

    @Override
    public void onExitFullscreen(MediaView unused) {
    }

    @Override
    public void onFullscreenBackground(MediaView unused) {
    }

    @Override
    public void onFullscreenForeground(MediaView unused) {
    }

    @Override
    public void onPause(MediaView unused) {
    }

    @Override
    public void onPlay(MediaView unused) {
    }

    @Override
    public void onVolumeChange(MediaView unused,
                               float volume) {
    }

    /**
     * Mode 7 appends the target as the fragment, and the cast throws if target is of another type;
     * a null target prints as "null".
     */
    @Override
    public String toString() {
        switch (mode) {
            case 7: {
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.OooOO0O_2) target +
                        "}";
            }
            default:
                return super.toString();
        }
    }
}
