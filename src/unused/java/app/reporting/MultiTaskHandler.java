/*
 * Gathers many unrelated behaviours in one class whose instances are told apart by kind and carry
 * two untyped slots, first and second, filled by the chosen constructor and cast by each method,
 * so a method only works on an instance built for it. The behaviours include a blocking
 * cross-process file lock, crash-report request headers and settings-response parsing,
 * bottom-sheet inset handling, persisting installation state as JSON, routing analytics events,
 * trimming stack traces, parsing rollout assignments, class-metadata lookups and a lazily built
 * registry of transport backends. Some methods pair up through shared slots: acquireFileLock
 * returns the instance that releaseFileLock consumes, writeInstallation and readInstallation share
 * the file cached by getInstallationFile, and getOrCreateList fills the key list and map that
 * findMatchingValues reads. The task callbacks onComplete and then link report-sending steps
 * through the same slots.
 */
package app.reporting;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.OooOOOO_2;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.actions.DelegateAction;
import app.analytics.AnalyticsListener;
import app.annotations.AnnotationStateBuilder;
import app.bridge.MultiRoleHelper;
import app.checks.Preconditions;
import app.classid.ClassIdUtils;
import app.classinfo.ClassInfo;
import app.config.SettingsProvider;
import app.config.SettingsSnapshot;
import app.config.errors.RolloutsException;
import app.coroutines.CoroutineContinuation;
import app.coroutines.SuspendFunction;
import app.coroutines.context.CoroutineContext;
import app.crash.ItemKind;
import app.crash.ReportTaskHolder;
import app.crash.ReportTasks;
import app.dialog.HttpRequest;
import app.dialog.TextBuffer;
import app.errors.PangleErrorFactory;
import app.flow.CoroutineFrame;
import app.flow.CoroutineInvocation;
import app.handlers.MainHandlerSource;
import app.holder.Holder;
import app.installations.InstallationStore;
import app.installations.state.InstallationState;
import app.lang.UnitValue;
import app.loading.ClassLoaderUtils;
import app.logging.AppLogger;
import app.metadata.ClassDataHolder;
import app.metadata.ClassRegistry;
import app.metadata.ClassResolver;
import app.metadata.NameBinding;
import app.metadata.source.ClassData;
import app.metadata.source.MetadataSource;
import app.model.topics.CoroutineState;
import app.model3.ConfigEntry;
import app.model3.FrameState;
import app.names.ClassId;
import app.names.FqName;
import app.readers.ReaderFactory;
import app.render.views.ViewVisitor;
import app.render.visitor.RenderingVisitor;
import app.rollouts.RolloutAssignmentBuilder;
import app.rollouts.RolloutFlags;
import app.rollouts.RolloutsState;
import app.settings.SettingBinding;
import app.source.ConfigSource;
import app.status.StatusMapper;
import app.storage.ByteSource;
import app.tasks.TaskTracker;
import app.text.StringUtils;
import app.trace.StackTraceFilter;
import app.ui.graphics.Insets;
import app.ui.insets.ViewCompatHelper;
import app.ui.insets.WindowInsetsConfig;
import app.ui.sheet.InsetsHolder;
import app.ui.systembars.Registry;
import app.ui.systembars.SystemUiHelper;
import app.ui.systembars.WindowInsetsWrapper;
import app.util3.TextHelper;
import app.util4.StatusUtils;
import app.values.ValueHolder;
import app.versions.JvmMetadataVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented interface is served by one behaviour; then() is the only method here that
 * branches on kind itself, while the rest rely on the constructor having put the expected types
 * into the slots.
 */
public class MultiTaskHandler
        implements Registry,
        OnCompleteListener,
        SuspendFunction,
        SuccessContinuation,
        StackTraceFilter,
        SettingBinding,
        MetadataSource {

    // Selects which of the behaviours of this class an instance provides.
    public final int kind;
    /**
     * Second untyped slot, e.g. the FileLock for kind 17, the backend map cached by
     * getBackendFactory, or the InstallationStore read by getInstallationFile; methods cast it
     * without checking, so a mismatched instance fails with ClassCastException.
     */
    public Object second;
    /**
     * First untyped slot, e.g. the FileChannel for kind 17, the lazily cached installation File,
     * the settings URL, or a ClassLoader; like second, its type depends on the constructor used.
     */
    public Object first;

    /**
     * Blocks until it holds an exclusive lock on generatefid.lock in the app's files directory,
     * which serialises work across processes sharing that directory. On success it returns a
     * kind-17 instance holding the channel in first and the lock in second, meant for
     * releaseFileLock; on IOException, Error or OverlappingFileLockException it logs, undoes
     * whatever was acquired and returns null, so callers must handle null.
     */
    public static MultiTaskHandler acquireFileLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock() waits until no other process holds a lock on the file, so this
            // call can block the current thread.
            fileLock = fileChannel.lock();
            return new MultiTaskHandler(17, fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // This cleanup runs only on the failure path because success returns above; the lock is
        // released before its channel is closed.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Writes the fixed client headers plus the device and OS values from the config entry into the
     * request's header map via putHeader. The installation id is reached by casting itemKind to
     * ItemKind, so that field must hold an ItemKind.
     */
    public static void addCrashlyticsHeaders(HttpRequest httpRequest, ConfigEntry crashEntry) {
        putHeader(httpRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", crashEntry.name);
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.3");
        putHeader(httpRequest, "Accept", "application/json");
        putHeader(httpRequest, "X-CRASHLYTICS-DEVICE-MODEL", crashEntry.path);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", crashEntry.label);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", crashEntry.url);
        putHeader(
                httpRequest, "X-CRASHLYTICS-INSTALLATION-ID", ((ItemKind) crashEntry.itemKind).getInstallation().id);
    }

    /**
     * A null value adds no header at all; a repeated key replaces the earlier value because
     * headers is used as a HashMap.
     */
    public static void putHeader(HttpRequest httpRequest, String key, String value) {
        if (value != null) {
            ((HashMap) httpRequest.headers).put(key, value);
        }
    }

    /**
     * Builds the build_version, display_version and source entries, plus instance when present.
     * build_version and display_version are stored even if null, source is count as text, e.g.
     * count 3 gives "3", and instance is added only when it is neither null nor empty.
     */
    public static HashMap buildInfoMap(ConfigEntry crashEntry) {
        HashMap hashMap = new HashMap();
        String buildVersion = crashEntry.summary;
        hashMap.put("build_version", buildVersion);
        String displayVersion = crashEntry.description;
        hashMap.put("display_version", displayVersion);
        String source = String.valueOf(crashEntry.count);
        hashMap.put("source", source);
        String instance = crashEntry.instanceId;
        if (!TextUtils.isEmpty(instance)) {
            hashMap.put("instance", instance);
        }
        return hashMap;
    }

    /**
     * Applies window insets to a bottom sheet view: second holds the view's initial padding and
     * first the InsetsHolder whose BottomSheetBehavior is updated. Padding is rebuilt from the
     * initial values plus the current insets, so repeated inset dispatches do not add up; the
     * received insets object is returned as is.
     */
    @Override
    public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insetsCompat) {
        WindowInsetsConfig initialPadding = (WindowInsetsConfig) this.second;
        int i = initialPadding.start;
        InsetsHolder holder = (InsetsHolder) this.first;
        Insets systemWaInsets =
                insetsCompat.insets.getInsets(
                        7); // 7 is WindowInsetsCompat.Type.systemBars()
        Insets gestureInsets =
                insetsCompat.insets.getInsets(32); // 32 is WindowInsetsCompat.Type.mandatorySystemGestures()
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) holder.behavior;
        // The top system-bar inset is stored on the behaviour on every call, whatever the flags
        // below say.
        bottomSheetBehavior.OooOo0o = systemWaInsets.top;
        // Layout direction decides whether the initial start or end padding belongs on the left or
        // the right.
        boolean isLayoutRtl = ViewCompatHelper.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // With OooOOOO set, bottom padding is the bottom inset plus the initial bottom padding,
        // e.g. inset 48 and initial 16 give 64; the inset itself is also kept in OooOo0O.
        if (bottomSheetBehavior.OooOOOO) {
            int bottomInset = insetsCompat.getBottomInset();
            bottomSheetBehavior.OooOo0O = bottomInset;
            paddingBottom = bottomInset + initialPadding.bottom;
        }
        // In RTL the initial end padding sits on the left, so end is used there, and the left
        // system-bar inset is added to it.
        if (bottomSheetBehavior.OooOOOo) {
            paddingLeft =
                    (isLayoutRtl ? initialPadding.end : initialPadding.start) + systemWaInsets.left;
        }
        // Mirror of the left case: RTL puts the initial start padding on the right before the
        // right inset is added.
        if (bottomSheetBehavior.OooOOo0) {
            paddingRight =
                    (isLayoutRtl ? initialPadding.start : initialPadding.end) + systemWaInsets.right;
        }
        // Each margin is only rewritten when it differs from the inset. marginsChanged records
        // whether any changed.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (bottomSheetBehavior.OooOOoo && marginLayoutParams.leftMargin != systemWaInsets.left) {
            marginLayoutParams.leftMargin = systemWaInsets.left;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.OooOo00 && marginLayoutParams.rightMargin != systemWaInsets.right) {
            marginLayoutParams.rightMargin = systemWaInsets.right;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.OooOo0 && marginLayoutParams.topMargin != systemWaInsets.top) {
            marginLayoutParams.topMargin = systemWaInsets.top;
            marginsChanged = true;
        }
        // setLayoutParams requests a new layout, so it is called only when at least one margin
        // really changed.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding keeps the view's current value; only left, right and bottom come from the
        // insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // applyFlag copies the bottom mandatory-gesture inset into OooOOO0.
        if (holder.applyFlag) {
            bottomSheetBehavior.OooOOO0 = gestureInsets.bottom;
        }
        // Oooo0 runs when OooOOOO or applyFlag is set, that is, whenever one of the bottom values
        // on the behaviour was just written.
        if (bottomSheetBehavior.OooOOOO || holder.applyFlag) {
            bottomSheetBehavior.Oooo0();
        }
        return insetsCompat;
    }

    /**
     * Creates an empty file named by first inside the ByteSource directory in second.
     * createNewFile leaves an existing file untouched, and an IOException is only logged, so the
     * caller cannot tell whether the marker now exists.
     */
    public void createMarkerFile() {
        String markerName = (String) this.first;
        try {
            ByteSource fileStore = (ByteSource) this.second;
            new File(((File) fileStore.directory), markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e);
        }
    }

    /**
     * Accepts only status codes 200 to 203; any other code is logged at error level with the URL
     * from first and yields null. For an accepted code the body in data is parsed as a JSON
     * object, and a parse failure logs the URL and the raw body and also yields null, so null
     * covers both a bad status and an unreadable body.
     */
    public JSONObject parseSettingsResponse(TextBuffer responseData) {
        int i = responseData.count;
        AppLogger firebaseCrashlytics = AppLogger.INSTANCE;
        firebaseCrashlytics.debug("Settings response code was: " + i);
        String url = (String) this.first;
        // The nested checks amount to: continue only for 200, 201, 202 or 203; e.g. 204 or 304
        // take the failure path.
        if (i != 200) {
            if (i != 201) {
                if (i != 202) {
                    if (i != 203) {
                        String message = "Settings request failed; (status: " + i + ") from " + url;
                        if (firebaseCrashlytics.isLoggable(Log.ERROR)) {
                            Log.e("FirebaseCrashlytics", message, null);
                        }
                        return null;
                    }
                }
            }
        }
        String body = (String) responseData.data;
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            firebaseCrashlytics.error("Failed to parse settings JSON from " + url, e);
            firebaseCrashlytics.error("Settings response " + body, null);
            return null;
        }
    }

    /**
     * Serialises the installation to JSON, writes it to a temporary file in the files directory,
     * then renames that file onto getInstallationFile() instead of writing the target in place.
     * Any JSONException or IOException is swallowed, so on failure the previously persisted file,
     * if any, stays as it was.
     */
    public void writeInstallation(InstallationState installation) {
        try {
            JSONObject installObj = new JSONObject();
            installObj.put("Fid", installation.fid);
            // Stored as the status's index in statusValues(5), the form readInstallation reads.
            int[] statuses = StatusMapper.statusValues(5);
            int statusIndex = 0;
            // Linear search for the position of the status in statusValues(5); e.g. if that array
            // held three values and the status equalled the third, index 2 would be stored.
            while (statuses[statusIndex] != installation.status) {
                statusIndex++;
            }
            installObj.put("Status", statusIndex);
            installObj.put("AuthToken", installation.authToken);
            installObj.put("RefreshToken", installation.refreshToken);
            installObj.put("TokenCreationEpochInSecs", installation.tokenCreationEpoch);
            installObj.put("ExpiresInSecs", installation.expiresInSecs);
            installObj.put("FisError", installation.fisError);
            InstallationStore directory = (InstallationStore) this.second;
            // The store is initialised before its context is used to find the files directory.
            directory.ensureInitialized();
            // The temp file is created in the same files directory as the target, which the rename
            // below relies on.
            File tmpFile =
                    File.createTempFile("PersistedInstallation", "tmp", directory.context.getFilesDir());
            // A failed write still closes the stream and removes the temp file before the catch.
            try (FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
                outputStream.write(installObj.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                tmpFile.delete();
                throw e;
            }
            // renameTo reports failure by returning false, so it is turned into an IOException,
            // which the outer catch then discards.
            if (!tmpFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * Routes an analytics event to one of two listeners: params whose _o equals clx go to the
     * listener in first, all others to the one in second. A bundle without a name string is
     * ignored after logging, missing params become an empty Bundle, and a null listener slot drops
     * the event. bundle itself must not be null, since getString is called on it.
     */
    public void onAnalyticsMessage(int msgType, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + msgType + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsListener analyticsConnector = null;
            if ("clx".equals(params.getString("_o"))) {
                analyticsConnector = (AnalyticsListener) this.first;
            } else {
                analyticsConnector = (AnalyticsListener) this.second;
            }
            if (analyticsConnector != null) {
                analyticsConnector.onEvent(params, string);
            }
        }
    }

    /**
     * Counterpart of acquireFileLock: releases the lock held in second, then closes the channel
     * held in first. An IOException is logged rather than thrown, and the instance has no further
     * use afterwards.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Traces of up to 1024 frames are returned unchanged. Longer ones go through the filters in
     * first, in order, until a result has at most 1024 frames; if none gets there, the last result
     * is handed to OooOO0O on the object in second, whose OooO the kind-15 constructor set to the
     * same 1024.
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] arr) {
        if (arr.length <= 1024) {
            return arr;
        }
        // Each filter is applied to the original trace until a result is short enough.
        StackTraceElement[] trimmed = arr;
        for (StackTraceFilter appResultStackTraceFilter : (StackTraceFilter[]) this.first) {
            if (trimmed.length > 1024) {
                trimmed = appResultStackTraceFilter.filter(arr);
            } else {
                break;
            }
        }
        // Example: a 3000-frame trace that every filter leaves above 1024 frames ends up in
        // OooOO0O; one cut to 900 by the first filter is returned at once.
        return trimmed.length > 1024 ? ((OooOOOO_2) this.second).OooOO0O(trimmed) : trimmed;
    }

    /**
     * Turns the settings' rollouts array into a RolloutsState of assignments stamped with the
     * settings timestamp. Each assignment's value comes from the activated config in first, else
     * the defaults in second, else an empty value. Any JSONException, such as a missing rolloutId,
     * variantId or affectedParameterKeys, aborts the whole parse with RolloutsException instead of
     * skipping that entry.
     */
    public RolloutsState parseRollouts(SettingsSnapshot settings) throws RolloutsException {
        JSONArray jsonArray = settings.rollouts;
        long startTime = settings.timestamp;
        HashSet rollouts = new HashSet<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject rolloutMap = jsonArray.getJSONObject(i);
                String rolloutId = rolloutMap.getString("rolloutId");
                JSONArray affectedParameters = rolloutMap.getJSONArray("affectedParameterKeys");
                if (affectedParameters.length() > 1) {
                    Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                    "Rollout has multiple affected parameter keys."
                                            + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                                    rolloutId, affectedParameters));
                }
                // optString does not throw when the array is empty; it returns the given default,
                // so a rollout without keys still gets an assignment.
                String parameterKey = affectedParameters.optString(0, "");
                String parameterValue = null;
                SettingsProvider activatedConfigs = (SettingsProvider) this.first;
                SettingsSnapshot snapshot = activatedConfigs.getSnapshot();
                if (snapshot != null) {
                    JSONObject jsonObject = snapshot.values;
                    try {
                        // getString throws when the key is absent; the exception leaves
                        // parameterValue null, which sends the lookup on to the defaults.
                        parameterValue = jsonObject.getString(parameterKey);
                    } catch (JSONException ignore) {
                    }
                }
                if (parameterValue == null) {
                    SettingsProvider defaultConfigs = (SettingsProvider) this.second;
                    SettingsSnapshot defaultSnapshot = defaultConfigs.getSnapshot();
                    String defaultValue = null;
                    if (defaultSnapshot != null) {
                        try {
                            defaultValue = defaultSnapshot.values.getString(parameterKey);
                        } catch (JSONException ignore) {
                        }
                    }
                    if (defaultValue != null) {
                        parameterValue = defaultValue;
                    } else {
                        parameterValue = "";
                    }
                }
                int rolloutState =
                        RolloutFlags.DEFAULT;
                RolloutAssignmentBuilder rolloutAssignment = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                rolloutAssignment.rolloutId = rolloutId;
                String variantId = rolloutMap.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                rolloutAssignment.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                rolloutAssignment.parameterKey = parameterKey;
                rolloutAssignment.parameterValue = parameterValue;
                rolloutAssignment.timestamp = startTime;
                rolloutAssignment.setFlags |= 1;
                // Assignments go into a HashSet, so duplicates collapse as far as the built
                // object's equals allows.
                rollouts.add(rolloutAssignment.build());
            } catch (JSONException e) {
                throw new RolloutsException(
                        "Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsState(rollouts);
    }

    /**
     * Walks the keys in first in insertion order and, for each, the ClassPair list stored under it
     * in second, collecting every valueClass whose superClass accepts searchFor and which is
     * itself assignable to instanceClass. The result keeps first-seen order and holds each class
     * once. It is synchronized on this, as is getOrCreateList, which builds the same list and map.
     */
    public synchronized ArrayList findMatchingValues(
            Class<?> searchFor, Class<?> instanceClass) {
        ArrayList valueFactories = new ArrayList();
        Iterator iter = ((ArrayList<String>) this.first).iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            List factoryList = (List) ((HashMap) this.second).get(key);
            if (factoryList == null) {
                continue;
            }
            for (ClassPair classPair : (List<ClassPair>) factoryList) {
                // Example: a pair with superClass Object and valueClass String matches searchFor
                // Integer and instanceClass CharSequence, because Object accepts Integer and
                // String is a CharSequence.
                boolean valueFound =
                        (classPair.superClass.isAssignableFrom(searchFor)
                                && instanceClass.isAssignableFrom(classPair.valueClass));
                if (valueFound && !valueFactories.contains(classPair.valueClass)) {
                    valueFactories.add(classPair.valueClass);
                }
            }
        }
        return valueFactories;
    }

    /**
     * Looks up class info for classId through the handler in first at JvmMetadataVersion.LATEST
     * and hands it to the ClassResolver in second; returns null when no class info is found.
     */
    @Override
    public ClassData findClassData(ClassId classId) {
        Preconditions.checkNotNull(classId, "classId");
        ClassResolver classFinder = (ClassResolver) this.second;
        // The resolver's package must have a non-null fqName, or this check throws before any
        // lookup.
        Preconditions.checkNotNull(
                classFinder.getPackage().fqName, "<this>");
        JvmMetadataVersion version = JvmMetadataVersion.LATEST;
        ClassInfo kotlinClass =
                PangleErrorFactory.findKotlinClass((MultiTaskHandler) this.first, classId, version);
        if (kotlinClass == null) {
            return null;
        }
        ClassIdUtils.normalize(kotlinClass.classId).equals(classId);
        return classFinder.resolve(kotlinClass);
    }

    /**
     * Appends suffix straight to the qualifier's string with no separator, e.g. qualifier a.b and
     * suffix Impl give a.bImpl, and binds a new ClassRegistry for that name to this instance.
     */
    public NameBinding createQualifiedName(FqName qualifier, String suffix) {
        Preconditions.checkNotNull(qualifier, "name");
        String str = qualifier.asString();
        Preconditions.checkNotNullExpression(str, "name.asString()");
        String qualifiedName = str.concat(suffix);
        ClassRegistry nonCachedRegistry = new ClassRegistry(qualifiedName);
        return new NameBinding(this, nonCachedRegistry);
    }

    /**
     * file always goes to first and fileLock to second whatever the kind, so the parameter names
     * fit only the kind-17 lock use.
     */
    public MultiTaskHandler(int i, Object file, Object fileLock) {
        this.kind = i;
        this.first = file;
        this.second = fileLock;
    }

    /**
     * Turns classId into a binary class name for the ClassLoader in first and loads it. Returns
     * null when the class cannot be loaded or carries no readable metadata; version is only
     * checked for null.
     */
    public ClassDataHolder loadClassFor(ClassId classId, JvmMetadataVersion version) {
        Preconditions.checkNotNull(classId, "classId");
        Preconditions.checkNotNull(version, "jvmMetadataVersion");
        ClassLoader classLoader = (ClassLoader) this.first;
        // Nested classes use $ in binary names: package a.b with relative name Outer.Inner gives
        // a.b.Outer$Inner, and in the root package just Outer$Inner.
        String simpleName = StringUtils.replaceChars(classId.getRelativeClassName().asString(), '.', '$');
        String fullName =
                classId.getPackageFqName().isRoot()
                        ? simpleName
                        : classId.getPackageFqName() + "." + simpleName;
        Class<?> clazz = ClassLoaderUtils.loadClass(classLoader, fullName);
        if (clazz == null) {
            return null;
        }
        ClassInfo header = SystemUiHelper.readClassMetadata(clazz);
        if (header == null) {
            return null;
        }
        return new ClassDataHolder(header);
    }

    /**
     * Resolves a backend name to a new factory instance. On first use it reads the metadata of the
     * TransportBackendDiscovery service, keeps string entries whose key starts with backend:, maps
     * each comma-separated trimmed name in the value to the class name after that prefix, and
     * caches the map in second. It then loads the class and calls its no-arg constructor, logging
     * and returning null on the caught reflective failures.
     */
    public CctBackendFactory getBackendFactory(String name) {
        Map registeredBackends = (Map) this.second;
        if (registeredBackends == null) {
            Context appContext = (Context) this.first;
            Bundle metadata;
            try {
                PackageManager pm = appContext.getPackageManager();
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    ComponentName componentName = new ComponentName(appContext, TransportBackendDiscovery.class);
                    ServiceInfo serviceInfo = pm.getServiceInfo(componentName, PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // The empty map is cached as well, so later calls do not query the package manager
                // again.
                registeredBackends = Collections.emptyMap();
            } else {
                registeredBackends = new HashMap();
                for (String key : metadata.keySet()) {
                    Object rawValue = metadata.get(key);
                    if ((rawValue instanceof String) && key.startsWith("backend:")) {
                        String candidateName = (String) rawValue;
                        // Splitting with limit -1 keeps empty pieces, which the isEmpty check then
                        // skips; e.g. key backend:p.F with value "a, b," registers a and b, both
                        // pointing at p.F.
                        for (String backendName : candidateName.split(",", -1)) {
                            String trimmedBackendName = backendName.trim();
                            if (!trimmedBackendName.isEmpty()) {
                                // 8 is the length of the "backend:" prefix, so the rest of the key
                                // is the class name.
                                String className = key.substring(8);
                                registeredBackends.put(trimmedBackendName, className);
                            }
                        }
                    }
                }
            }
            this.second = registeredBackends;
        }
        String className = (String) registeredBackends.get(name);
        if (className == null) {
            return null;
        }
        try {
            // asSubclass throws ClassCastException, which none of the catches below handles, when
            // the class is not a CctBackendFactory.
            Class clazz = Class.forName(className);
            Class<? extends CctBackendFactory> asBackendFactory =
                    clazz.asSubclass(CctBackendFactory.class);
            Constructor<? extends CctBackendFactory> ctor = asBackendFactory.getDeclaredConstructor();
            CctBackendFactory factory = ctor.newInstance();
            return factory;
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        }
    }

    /**
     * Lazily builds the path PersistedInstallation.<appId>.json in the store's files directory and
     * caches it in first. The null check is repeated inside synchronized(this) so that concurrent
     * first calls compute it once.
     */
    public File getInstallationFile() {
        if (((File) this.first) == null) {
            synchronized (this) {
                InstallationStore fileStore = (InstallationStore) this.second;
                if (((File) this.first) == null) {
                    fileStore.ensureInitialized();
                    File filesDir = fileStore.context.getFilesDir();
                    String fileName = "PersistedInstallation." + ((InstallationStore) this.second).getAppId() + ".json";
                    File file = new File(filesDir, fileName);
                    this.first = file;
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Reads the whole persisted JSON file in 16 KB chunks and rebuilds the installation state. A
     * missing, unreadable or malformed file is treated as an empty object, so every field takes
     * its default: null strings, zero times and Status index 0. Status is stored as an index into
     * statusValues(5), the same form writeInstallation writes.
     */
    public InstallationState readInstallation() {
        JSONObject jsonObject;
        File fidFile = getInstallationFile();
        ByteArrayOutputStream jsonBuffer = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        try (FileInputStream fis = new FileInputStream(fidFile)) {
            while (true) {
                int numRead = fis.read(buf, 0, buf.length);
                if (numRead < 0) {
                    break;
                }
                jsonBuffer.write(buf, 0, numRead);
            }
            // toString() decodes with the default charset, which on Android is UTF-8, the encoding
            // writeInstallation uses.
            String jsonStr = jsonBuffer.toString();
            jsonObject = new JSONObject(jsonStr);
        } catch (IOException | JSONException e) {
            jsonObject = new JSONObject();
        }
        String fid = jsonObject.optString("Fid", null);
        int statusCode = jsonObject.optInt("Status", 0);
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long creationEpoch = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        // The stored index picks the status; with no file, index 0 selects the first entry of
        // statusValues(5).
        int registrationStatus = StatusMapper.statusValues(5)[statusCode];
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing = registrationStatus == 0 ? " registrationStatus" : "";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new InstallationState(
                fid,
                registrationStatus,
                authToken,
                refreshToken,
                expiresInSecs,
                creationEpoch,
                fisError);
    }

    /**
     * Adds event once to the ordered key list in first and returns the list stored for it in
     * second, creating an empty one on first use. The returned list is the one held in the map, so
     * later changes to it are seen by findMatchingValues.
     */
    public synchronized List getOrCreateList(String event) {
        if (!((ArrayList) this.first).contains(event)) {
            ((ArrayList) this.first).add(event);
        }
        List eventKeyList = (List) ((HashMap) this.second).get(event);
        if (eventKeyList == null) {
            eventKeyList = new ArrayList();
            ((HashMap) this.second).put(event, eventKeyList);
        }
        return eventKeyList;
    }

    /**
     * second starts null, which getBackendFactory reads as "backend map not built yet".
     */
    public MultiTaskHandler(Context context, int i) {
        this.kind = i;
        this.second = null;
        this.first = context;
    }

    /**
     * Once the observed task finishes, in whatever state, removes the completion source in second
     * from the tracker's pending set in first, holding the tracker's lock.
     */
    @Override
    public void onComplete(Task finishedTask) {
        TaskTracker monitor = (TaskTracker) this.first;
        TaskCompletionSource<Object> completionSource =
                (TaskCompletionSource<Object>) this.second;
        synchronized (monitor.lock) {
            monitor.pendingTasks.remove(completionSource);
        }
    }

    /**
     * kind 11 handles loaded settings: null settings yield an already completed task and send
     * nothing; otherwise cached reports are drained, sent on the executor in first, and the report
     * completion source is completed. Other kinds wrap the Boolean result in a ReportTaskHolder
     * and enqueue it on the dispatcher of the ReportTasks in second.
     */
    @Override
    public Task then(Object result) {
        switch (this.kind) {
            case 11: {
                FrameState appSettings = (FrameState) result;
                Task<Void> continuationTask;
                if (appSettings == null) {
                    Log.w(
                            "FirebaseCrashlytics",
                            "Received null app settings at app startup. Cannot send cached reports",
                            null);
                    continuationTask = Tasks.forResult(null);
                } else {
                    ReportTaskHolder instance = ((ReportTaskHolder) this.second);
                    // ReportTasks is reached through the holder's handler's second slot, so that
                    // handler must be an instance of this class holding a ReportTasks there.
                    ReportTasks.drainCached((ReportTasks) ((MultiTaskHandler) instance.handler).second);
                    ReportTasks delegate = (ReportTasks) ((MultiTaskHandler) instance.handler).second;
                    delegate.sender.sendReports(null, (Executor) this.first);
                    // trySetResult returns false instead of throwing when the source was already
                    // completed.
                    delegate.completionSource.trySetResult(null);
                    continuationTask = Tasks.forResult(null);
                }
                return continuationTask;
            }
            default: {
                Boolean collect = (Boolean) result;
                return ((ReportTasks) this.second).dispatcher.enqueue(new ReportTaskHolder(0, this, collect));
            }
        }
    }

    /**
     * Calls the suspend function in first with a continuation that wraps the caller's and the
     * frame in second. A suspension marker is passed through unchanged; any other result is
     * replaced by UnitValue.INSTANCE, so the real value is dropped.
     */
    @Override
    public Object invokeSuspend(CoroutineContinuation suspendInterop, CoroutineContext context) {
        CoroutineInvocation continuation =
                new CoroutineInvocation(suspendInterop, (CoroutineFrame) this.second, 0);
        Object result = ((SuspendFunction) this.first).invokeSuspend(continuation, context);
        Object returnValue;
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            returnValue = result;
        } else {
            returnValue = UnitValue.INSTANCE;
        }
        return returnValue;
    }

    /**
     * kind 16 is the form parseSettingsResponse reads: the URL in first appears in its failure
     * logs, and a null URL is rejected here.
     */
    public MultiTaskHandler(String url, ReaderFactory jsonTransform) {
        this.kind = 16;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.second = jsonTransform;
        this.first = url;
    }

    /**
     * The Handler is bound to the main looper, so work posted to it runs on the main thread.
     */
    public MultiTaskHandler(MainHandlerSource apiSupplier) {
        this.kind = 7;
        this.second = new Handler(Looper.getMainLooper());
        this.first = apiSupplier;
    }

    /**
     * Only second is set; first stays null.
     */
    public MultiTaskHandler(Object buildIdValidator, int i) {
        this.kind = i;
        this.second = buildIdValidator;
    }

    /**
     * The DelegateAction refers back to this instance; first is assigned before it is built.
     */
    public MultiTaskHandler(Map oauthApiSupplier) {
        this.kind = 27;
        this.first = oauthApiSupplier;
        this.second =
                new AnnotationStateBuilder("Java nullability annotation states").withHandler(new DelegateAction(this, 10));
    }

    /**
     * kind 26 matches loadClassFor, which reads the class loader from first.
     */
    public MultiTaskHandler(ClassLoader kotlinClassLoader) {
        this.kind = 26;
        this.first = kotlinClassLoader;
        this.second = new ReaderFactory();
    }

    public MultiTaskHandler(ValueHolder orchestrator, HashMap imeHolder, HashMap behaviorHolder) {
        this.kind = 28;
        this.first = orchestrator;
        this.second = imeHolder;
    }

    public MultiTaskHandler(List orchestratorList) {
        this.kind = 25;
        StatusUtils instance = StatusUtils.INSTANCE;
        this.first = orchestratorList;
        this.second = instance;
    }

    /**
     * Both slots stay null.
     */
    public MultiTaskHandler(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Argument order is reversed relative to the (int, Object, Object) constructor: the second
     * argument goes to second and the third to first.
     */
    public MultiTaskHandler(int kind, Object secondValue, Object firstValue, boolean z) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    public MultiTaskHandler(ConfigSource timestamp) {
        this.kind = 19;
        this.second = TextHelper.newSyncMap();
        this.first = timestamp;
    }

    /**
     * kind 15 serves filter(); OooO is set to 1024, the same frame limit filter() checks.
     */
    public MultiTaskHandler(StackTraceFilter[] filters) {
        this.kind = 15;
        this.first = filters;
        OooOOOO_2 instance = new OooOOOO_2();
        instance.OooO = 1024;
        this.second = instance;
    }

    /**
     * Slots are pre-filled by kind: 1 gives the ArrayList and HashMap used by getOrCreateList and
     * findMatchingValues, 14 two counters, 21 and 23 visitor pairs in which second wraps first,
     * and any other kind an empty AtomicReference and a Holder.
     */
    public MultiTaskHandler(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.first = new ArrayList();
                this.second = new HashMap();
                break;
            case 14:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                break;
            case 21:
                MultiRoleHelper helper = new MultiRoleHelper(27);
                this.first = helper;
                this.second =
                        new RenderingVisitor(helper, 8);
                break;
            case 23:
                RenderingVisitor childVisitor = new RenderingVisitor(9);
                this.first = childVisitor;
                this.second =
                        new ViewVisitor(
                                childVisitor, 3);
                break;
            default:
                this.first = new AtomicReference(null);
                this.second = new Holder();
                break;
        }
    }
}
