/*
 * Static helpers for several unrelated jobs: building component descriptors keyed by
 * BridgeService, resolving member overrides, parsing HTTP Vary headers and decimal ints, handling
 * WebView, typeface and tooltip differences between platform levels, and building an app-indexing
 * request. The override helpers check their arguments one by one, and each null is passed to
 * throwNotNullViolation as a numeric code that picks the parameter and method names for the
 * exception message. setTooltipText reads and clears the static hover and long-click handlers on
 * TooltipHandler, and shouldApplyFragmentContextFix reads the shared FragmentContextFlag.INSTANCE.
 */
package app.support.utils;

import tooltip.TooltipCompat;
import tooltip.TooltipHandler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.facebook.OooOoO0_2;
import com.facebook.OooOoo_2;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import components.ComponentBuilder;
import components.ComponentDependency;
import components.ComponentDescriptor;

import flags.FlagIterator;
import flags.FragmentContextFlag;
import flags.FragmentFlags;

import numbers.NumberUtils;

import collections.EmptySets;

import elements.ClassElement;
import elements.DeclarationElement;
import elements.MemberElement;
import elements.NamedElement;

import descriptors.ClassDescriptor;
import descriptors.MemberDescriptor;

import names.Name;
import overriding.OverridingUtil;
import errors.ErrorReporter;
import collectors.OverrideCollector;

import ranges.IntRange;
import parameters.ParameterOwner;
import checks.Preconditions;
import policy.DelayPolicy;

import buffers.BufferedSource;
import buffers.ByteString;
import buffers.HashAlgorithms;

import http.Headers;
import http.HttpUrl;

import session.DeviceSession;

import webview.WebViewClassLoaders;

import di.SingletonComponent;

import unresolved.UnresolvedDescriptor;

import requests.RequestFactory;

import app.util3.TextHelper;

import app.di.SingletonComponentImpl;
import bridge.BridgeService;

import callbacks.BridgeCallback;

import strings.StringExt;

/**
 * Abstract only because of the four callback methods at the end; every helper except
 * setOverriddenMembers is static and can be used without a subclass.
 */
public abstract class SupportUtils {
    /**
     * Creates the BridgeService from both strings up front and registers it under
     * BridgeService.class with instantiation 1, wrapped in a BridgeCallback built with the
     * constant 13.
     */
    public static ComponentDescriptor buildCallRequest(String str, String other) {
        BridgeService bridgeService = new BridgeService(str, other);
        ComponentBuilder builder = ComponentDescriptor.builder(BridgeService.class);
        builder.instantiation = 1;
        builder.factory = new BridgeCallback(bridgeService, 13);
        return builder.build();
    }

    /**
     * Only the member is null-checked, under the name "member"; the collection goes to
     * setOverridden without a check.
     */
    public void setOverriddenMembers(MemberDescriptor memberDescriptor, Collection collection) {
        Preconditions.checkNotNullParameter(memberDescriptor, "member");
        memberDescriptor.setOverridden(collection);
    }

    /**
     * Identical chars match whatever ignoreCase is, and without ignoreCase nothing else does.
     * Otherwise upper-case forms are compared first, e.g. 'a' and 'A' both become 'A'. The extra
     * lower-case comparison of those upper forms catches pairs whose upper forms differ but share
     * a lower form.
     */
    public static final boolean charsEqualIgnoreCase(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char otherUpperCase = Character.toUpperCase(other);
        return upperCase == otherUpperCase || Character.toLowerCase(upperCase) == Character.toLowerCase(otherUpperCase);
    }

    /**
     * Same key and instantiation as buildCallRequest, but no BridgeService is created here; the
     * descriptor declares a required Context dependency and the factory receives 9, str and
     * requestFactory.
     */
    public static ComponentDescriptor buildRequest(String str, RequestFactory requestFactory) {
        ComponentBuilder builder = ComponentDescriptor.builder(BridgeService.class);
        builder.instantiation = 1;
        builder.addDependency(ComponentDependency.required(Context.class));
        builder.factory = new com.applovin.impl.sdk.ad.OooO00o_2(9, str, requestFactory);
        return builder.build();
    }

    /**
     * Finds the class loader that loaded the WebView implementation, then loads
     * SupportLibReflectionUtil through it without initializing it and calls its static
     * createWebViewProviderFactory. The result is cast to InvocationHandler. From API 28 the
     * loader comes straight from WebViewClassLoaders.
     */
    public static InvocationHandler getWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object invoke;
        ClassLoader loader;
        if (Build.VERSION.SDK_INT >= 28) {
            loader = WebViewClassLoaders.getClassLoader();
        } else {
            // Older releases expose the provider only through the hidden WebView.getFactory()
            try {
                Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                declaredMethod.setAccessible(true);
                // Null receiver and no arguments, because getFactory is static.
                invoke = declaredMethod.invoke(null, new Object[0]);
            } catch (NoSuchMethodException e) {
                // On this path reflective failures are wrapped as unchecked RuntimeException,
                // while failures in the final lookup leave as the declared checked exceptions.
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            loader = invoke.getClass().getClassLoader();
        }
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0]);
    }

    /**
     * Each null argument maps to a code from 12 to 17 whose message names resolveOverrides;
     * otherCollection is not checked. The throw null lines never run, because
     * throwNotNullViolation always throws; they only end each branch.
     */
    public static LinkedHashSet collectResolvedOverrides(Name name, Collection collection, Collection otherCollection, ClassDescriptor classDescriptor, ErrorReporter errorReporter, OverridingUtil overridingUtil, boolean isStatic) {
        if (name == null) {
            throwNotNullViolation(12);
            throw null;
        } else if (collection == null) {
            throwNotNullViolation(13);
            throw null;
        } else if (classDescriptor == null) {
            throwNotNullViolation(15);
            throw null;
        } else if (errorReporter == null) {
            throwNotNullViolation(16);
            throw null;
        } else if (overridingUtil == null) {
            throwNotNullViolation(17);
            throw null;
        } else {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // The OverrideCollector gets the error reporter, the result set and the static flag,
            // and resolveOverrides fills the set before it is returned.
            overridingUtil.resolveOverrides(name, collection, otherCollection, classDescriptor, new OverrideCollector(errorReporter, linkedHashSet, isStatic));
            return linkedHashSet;
        }
    }

    /**
     * Every header is scanned, so several Vary headers merge into one set. The set compares
     * case-insensitively, so "Accept-Encoding, User-Agent" and a second header "accept-encoding"
     * give {Accept-Encoding, User-Agent}, keeping the spelling seen first. With no Vary header the
     * shared EMPTY_SET is returned.
     */
    public static Set getVaryFields(Headers headers) {
        Set treeSet = null;
        for (int index = 0; index < headers.size(); index++) {
            if ("Vary".equalsIgnoreCase(headers.name(index))) {
                String value = headers.value(index);
                // The set is created only once a Vary header appears.
                if (treeSet == null) {
                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                    Preconditions.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                    treeSet = new TreeSet(comparator);
                }
                for (String field : (List<String>) StringExt.split(value, new char[]{','})) {
                    // Each comma-separated piece is trimmed, so " User-Agent" is stored as
                    // "User-Agent".
                    treeSet.add(StringExt.trim(field).toString());
                }
            }
        }
        return treeSet != null ? treeSet : EmptySets.EMPTY_SET;
    }

    public static final int getArgumentCount(ParameterOwner parameterOwner) {
        // The receiver is checked under the name "<this>".
        Preconditions.checkNotNullParameter(parameterOwner, "<this>");
        return parameterOwner.getParameters().size();
    }

    /**
     * Throws if the flag has been bound more than once. Returns true when it holds no value, and
     * otherwise returns the first Boolean its iterator yields.
     */
    public static boolean shouldApplyFragmentContextFix(Context context) {
        SingletonComponent singletonComponent = (SingletonComponent) com.facebook.appevents.OooOOO0_2.OooOOo0(context, SingletonComponent.class);
        ((SingletonComponentImpl) singletonComponent).getClass();
        int flag = FragmentFlags.DISABLE_GET_CONTEXT_FIX;
        FragmentContextFlag fragmentContextFlag = FragmentContextFlag.INSTANCE;
        if ((fragmentContextFlag.bindCount <= 1 ? 1 : 0) == 0) {
            throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        } else if (fragmentContextFlag.isEmpty()) {
            return true;
        } else {
            return (Boolean) ((FlagIterator) fragmentContextFlag.flagIterator()).next();
        }
    }

    /**
     * The collections are not checked here. The first is passed in the slot that
     * collectResolvedOverrides checks as code 13, and isStatic is false.
     */
    public static LinkedHashSet resolveOverridesForNonStaticMembers(AbstractCollection abstractCollection, Collection collection, ClassDescriptor classDescriptor, Name name, OverridingUtil overridingUtil, ErrorReporter errorReporter) {
        if (name == null) {
            throwNotNullViolation(0);
            throw null;
        } else if (classDescriptor == null) {
            throwNotNullViolation(3);
            throw null;
        } else if (errorReporter == null) {
            throwNotNullViolation(4);
            throw null;
        } else if (overridingUtil != null) {
            return collectResolvedOverrides(name, abstractCollection, collection, classDescriptor, errorReporter, overridingUtil, false);
        } else {
            throwNotNullViolation(5);
            throw null;
        }
    }

    /**
     * Unlike the non-static variant, the second collection is checked here (code 7) and the two
     * collections swap places, so collection fills the checked first slot. isStatic is true.
     */
    public static LinkedHashSet resolveOverridesForStaticMembers(AbstractCollection abstractCollection, Collection collection, ClassDescriptor classDescriptor, Name name, OverridingUtil overridingUtil, ErrorReporter errorReporter) {
        if (name == null) {
            throwNotNullViolation(6);
            throw null;
        } else if (collection == null) {
            throwNotNullViolation(7);
            throw null;
        } else if (classDescriptor == null) {
            throwNotNullViolation(9);
            throw null;
        } else if (errorReporter == null) {
            throwNotNullViolation(10);
            throw null;
        } else if (overridingUtil != null) {
            return collectResolvedOverrides(name, collection, abstractCollection, classDescriptor, errorReporter, overridingUtil, true);
        } else {
            throwNotNullViolation(11);
            throw null;
        }
    }

    public static void throwNotNullViolation(int code) {
        String template;
        // The return-value template has two placeholders, so code 18 gets a two-slot array.
        int size = code != 18 ? 3 : 2;
        Object[] args = new Object[size];
        switch (code) {
            case 1:
            case 7:
            case 13:
                args[0] = "membersFromSupertypes";
                break;
            case 2:
            case 8:
            case 14:
                args[0] = "membersFromCurrent";
                break;
            case 3:
            case 9:
            case 15:
                args[0] = "classDescriptor";
                break;
            case 4:
            case 10:
            case 16:
                args[0] = "errorReporter";
                break;
            case 5:
            case 11:
            case 17:
                args[0] = "overridingUtil";
                break;
            case 18:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            case 20:
                args[0] = "annotationClass";
                break;
            default:
                args[0] = "name";
                break;
        }
        if (code == 18) {
            template = "@NotNull method %s.%s must not return null";
        } else {
            template = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }
        if (code != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            args[1] = "resolveOverrides";
        }
        switch (code) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "resolveOverridesForStaticMembers";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                args[2] = "resolveOverrides";
                break;
            // Code 18 must not write args[2]; its array has only two slots.
            case 18:
                break;
            case 19:
            case 20:
                args[2] = "getAnnotationParameterByName";
                break;
            default:
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
        }
        String format = String.format(template, args);
        if (code != 18) {
            throw new IllegalArgumentException(format);
        }
        throw new IllegalStateException(format);
    }

    /**
     * Reads a decimal number and then the rest of its line, and accepts only values from 0 to
     * Integer.MAX_VALUE with nothing left on the line. "42\n" gives 42, while "42 x\n" fails as
     * expected an int but was "42 x". Negative values and values past the int range fail the same
     * way.
     */
    public static int readInt(BufferedSource bufferedSource) {
        try {
            try {
                long readDecimalLong = bufferedSource.readDecimalLong();
                String readUtf8LineStrict = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
                if (readDecimalLong >= 0 && readDecimalLong <= 2147483647L && readUtf8LineStrict.length() <= 0) {
                    return (int) readDecimalLong;
                }
                throw new IOException("expected an int but was \"" + readDecimalLong + readUtf8LineStrict + "\"");
            } catch (NumberFormatException e) {
                // A malformed number becomes an IOException carrying the same message.
                throw new IOException(e.getMessage());
            }
        } catch (Throwable thrown) {
            // IOException leaves unchecked, the signature declares none
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null means leave the typeface as it is. That happens below API 31, when the adjustment is
     * unset (Integer.MAX_VALUE) or zero, or when there is no typeface. Otherwise weight 400 with
     * adjustment 300 gives 700, and 900 + 300 is clamped to 1000; italic is kept.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        int adjustment;
        return (Build.VERSION.SDK_INT < 31 || (adjustment = configuration.fontWeightAdjustment) == Integer.MAX_VALUE || adjustment == 0 || typeface == null) ? null : Typeface.create(typeface, NumberUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }

    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String hashUrlMd5(HttpUrl httpUrl) {
        Preconditions.checkNotNullParameter(httpUrl, "url");
        HashAlgorithms hashAlgorithms = HashAlgorithms.MD5;
        // Hashes the url field with MD5 and returns the digest as a hex string.
        return ByteString.of(httpUrl.url).digest("MD5").hex();
    }

    /**
     * From API 26 the platform path is used. Below it, a hover tooltip belonging to this view is
     * cleared first. Empty or null text then hides any long-click tooltip on the view and removes
     * its long-click and hover listeners. Other text goes to a new TooltipHandler, which is not
     * kept here.
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipCompat.setTooltipText(view, charSequence);
            return;
        }
        TooltipHandler tooltipHandler = TooltipHandler.sCurrentHover;
        if (tooltipHandler != null && tooltipHandler.view == view) {
            TooltipHandler.setCurrentHover(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler longClickHandler = TooltipHandler.sCurrentLongClick;
            if (longClickHandler != null && longClickHandler.view == view) {
                longClickHandler.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipHandler(view, charSequence);
    }

    public static void checkRadix(int radix) {
        // Both ends are inclusive, so 2 and 36 pass while 1 or 37 throw IllegalArgumentException
        // with a message built from the radix and the range.
        if (!new IntRange(2, 36, 1).contains(radix)) {
            throw new IllegalArgumentException(TextHelper.newBuilderIntStrings(radix, "radix ", " was not in valid range ").append(new IntRange(2, 36, 1)).toString());
        }
    }

    /**
     * Null arguments use codes 19 and 20, whose messages name getAnnotationParameterByName. Only a
     * class with exactly one supertype is searched, and the first member of that supertype whose
     * name equals the given one is returned. Zero or several supertypes, or no match, give null.
     */
    public static MemberElement findParameterByName(Name name, ClassDescriptor classDescriptor) {
        if (name == null) {
            throwNotNullViolation(19);
            throw null;
        } else if (classDescriptor == null) {
            throwNotNullViolation(20);
            throw null;
        } else {
            Collection supertypes = classDescriptor.getSupertypes();
            if (supertypes.size() != 1) {
                return null;
            }
            for (MemberElement memberElement : (List<MemberElement>) ((ClassElement) ((DeclarationElement) supertypes.iterator().next())).getMembers()) {
                if (((NamedElement) memberElement).getName().equals(name)) {
                    return memberElement;
                }
            }
            return null;
        }
    }

    public static OooOoo_2 createAppIndexingRequest(String tree, com.facebook.OooO00o_2 accessToken, String appId) {
        String appVersion;
        String requestKey = OooOoo_2.OooOO0;
        // The graph path is "<appId>/app_indexing", formatted with Locale.US.
        OooOoo_2 createRequest = DelayPolicy.createRequest(accessToken, String.format(Locale.US, "%s/app_indexing", Arrays.copyOf(new Object[]{appId}, 1)), null, null);
        Bundle bundle = createRequest.OooO0Oo;
        // Parameters already on the request are kept and extended; a new bundle is made only when
        // there is none.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("tree", tree);
        Context context = com.facebook.OooOo00_2.OooO00o();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Preconditions.checkNotNullExpressionValue(versionName, "{\n      val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)\n      packageInfo.versionName\n    }");
            appVersion = versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            // If the package lookup fails, app_version is sent as an empty string rather than
            // failing the request.
            appVersion = "";
        }
        bundle.putString("app_version", appVersion);
        bundle.putString("platform", "android");
        bundle.putString("request_type", "app_indexing");
        // Both sides are the same literal, so the device session id is always added.
        if ("app_indexing".equals("app_indexing")) {
            bundle.putString("device_session_id", DeviceSession.getSessionId());
        }
        // Written back because the bundle may be the new one made above.
        createRequest.OooO0Oo = bundle;
        createRequest.OooOO0(new OooOoO0_2(2));
        return createRequest;
    }

    /**
     * The four callbacks are left to subclasses; none of the helpers here call them.
     */
    public abstract void onError(Throwable th);

    public abstract void onMemberOverride(MemberDescriptor memberDescriptor, MemberDescriptor overridden);

    public abstract void onMemberResolved(MemberDescriptor memberDescriptor);

    public abstract void onUnresolved(UnresolvedDescriptor unresolvedDescriptor);

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception is rethrown
     * unchanged without being declared. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
