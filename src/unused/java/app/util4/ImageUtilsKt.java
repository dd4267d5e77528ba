/*
 * Static helpers with several separate jobs: null and range checks, package-fragment lookups that
 * branch on LazyPackageProvider, building a function descriptor from a function class's type
 * parameters, wiring a Glide Registry with decoders, loaders, encoders and transcoders, and
 * probing image type and orientation. Other helpers resolve property JVM signatures from proto
 * extensions, map JVM TLS names to TlsVersion, and build sets. The image probes share one pattern:
 * each header parser in the list is tried in order over a stream or buffer that is reset or
 * rewound after every attempt, and the first definite answer wins. The package helpers build on
 * one another: isEmptyPackage uses getPackageFragments, which fills a new list through
 * collectPackageFragments.
 */
package app.util4;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.ads.AdError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import descriptors.LazyPackageProvider;
import descriptors.NoSource;
import descriptors.PackageFragmentProvider;
import descriptors.TypeParameter;
import descriptors.Visibilities;

import descriptorimpl.TypeParameterDescriptorImpl;

import delegation.DelegatingWrapper;

import functions.FunctionClass;
import functions.FunctionDescriptorImpl;
import imageload.WorkTimeListener;
import jvmtypes.MemberSignature;
import names.FqName;
import names.Name;
import protos.ProtoMessage;
import tls.TlsVersion;
import app.dialog.TextBuffer;

public abstract class ImageUtilsKt {
    public static UiModeManager uiModeManager;

    /**
     * Follows DelegatingWrapper chains by recursion until a ClassWrapper is reached. For example,
     * Delegating(Delegating(ClassWrapper c)) yields c.classRef. Any other wrapper type at any
     * depth ends the walk with null.
     */
    public static final classrefs.ClassRef unwrapDelegate(typewrappers.TypeWrapper type) {
        checks.NullChecks.checkParameterIsNotNull(type, "<this>");
        return type instanceof typewrappers.ClassWrapper ? ((typewrappers.ClassWrapper) type).classRef : type instanceof DelegatingWrapper ? unwrapDelegate(((DelegatingWrapper) type).delegate) : null;
    }

    /**
     * The key is checked first, so when both are null the message reports the null key. The
     * builder sizes add the prefix lengths: "null key in entry: null=" is 24 characters, and "null
     * value in entry: " plus "=null" is 21 + 5 = 26. These sizes only preallocate and do not
     * change the text.
     */
    public static void checkNotNullEntry(Object key, Object value) {
        if (key == null) {
            String valueOf = String.valueOf(value);
            throw new NullPointerException(new StringBuilder(valueOf.length() + 24).append("null key in entry: null=").append(valueOf).toString());
        }
        if (value == null) {
            String valueOf2 = String.valueOf(key);
            throw new NullPointerException(new StringBuilder(valueOf2.length() + 26).append("null value in entry: ").append(valueOf2).append("=null").toString());
        }
    }

    /**
     * Zero passes, and only values below zero throw. The extra 40 in the builder size is the
     * 29-character " cannot be negative but was: " plus 11 characters for the longest int,
     * "-2147483648".
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString());
        }
    }

    /**
     * Appends to the caller's list without clearing it, so earlier entries stay and duplicates are
     * possible. A LazyPackageProvider writes its fragments straight into the list. Any other
     * provider returns a collection that is copied in with addAll.
     */
    public static final void collectPackageFragments(PackageFragmentProvider packageFragmentProvider, FqName fqName, ArrayList arrayList) {
        checks.NullChecks.checkParameterIsNotNull(packageFragmentProvider, "<this>");
        checks.NullChecks.checkParameterIsNotNull(fqName, "fqName");
        if (!(packageFragmentProvider instanceof LazyPackageProvider)) {
            arrayList.addAll((Collection) packageFragmentProvider.getPackageFragments(fqName));
        } else {
            ((LazyPackageProvider) packageFragmentProvider).collectFragments(fqName, arrayList);
        }
    }

    /**
     * Requires a non-empty typeParameters list, because the return type is read from its last
     * element and an empty list makes get(size - 1) throw IndexOutOfBoundsException. Each kept
     * type parameter becomes a TypeParameterDescriptorImpl owned by the new descriptor. Its index
     * is its position within the filtered prefix, so the first kept parameter is 0.
     */
    public static FunctionDescriptorImpl createFunctionDescriptor(FunctionClass functionClass, boolean isSuspend) {
        checks.NullChecks.checkParameterIsNotNull(functionClass, "functionClass");
        FunctionDescriptorImpl functionDescriptorImpl = new FunctionDescriptorImpl(functionClass, null, 1, isSuspend);
        descriptorimpl.PackageFqName containingPackage = functionClass.getContainingPackage();
        EmptyAnnotations emptyAnnotations = EmptyAnnotations.EMPTY;
        List list = functionClass.typeParameters;
        ArrayList arrayList = new ArrayList();
        // Leading type parameters whose variance code is 2
        for (Object obj : list) {
            // The loop stops at the first parameter whose code is not 2, so later matches are
            // skipped. For example, codes [2, 2, 0, 2] keep only the first two parameters.
            if (!(((TypeParameter) obj).getVarianceCode() == 2)) {
                break;
            }
            arrayList.add(obj);
        }
        IndexedIterable indexed = Iterables.indexed(arrayList);
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(indexed, 10));
        Iterator it = indexed.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) it;
            if (!indexingIterator.source.hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
            int i = indexedValue.index;
            TypeParameter typeParameter = (TypeParameter) indexedValue.value;
            String name = typeParameter.getName().asString();
            checks.NullChecks.checkExpressionIsNotNull(name, "typeParameter.name.asString()");
            String lowerCase;
            // "T" is renamed to "instance" and "E" to "receiver". Any other name is lower-cased
            // with Locale.ROOT, so "P1" becomes "p1" whatever the device locale is, and case rules
            // such as the Turkish dotless i cannot change the identifier.
            if (name.equals("T")) {
                lowerCase = "instance";
            } else if (name.equals("E")) {
                lowerCase = "receiver";
            } else {
                lowerCase = name.toLowerCase(Locale.ROOT);
                checks.NullChecks.checkExpressionIsNotNull(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            }
            annotation.Annotations defaultAnnotations = annotation.AnnotationDefaults.EMPTY;
            Name identifier = Name.identifier(lowerCase);
            types.SimpleType defaultType = typeParameter.getDefaultType();
            checks.NullChecks.checkExpressionIsNotNull(defaultType, "typeParameter.defaultType");
            arrayList2.add(new TypeParameterDescriptorImpl(functionDescriptorImpl, null, i, defaultAnnotations, identifier, defaultType, false, false, false, null, NoSource.NO_SOURCE));
        }
        // The return type comes from the last (result) parameter of the full typeParameters list,
        // not the filtered prefix.
        functionDescriptorImpl.initialize(null, containingPackage, emptyAnnotations, emptyAnnotations, arrayList2, ((TypeParameter) list.get(list.size() - 1)).getDefaultType(), 4, Visibilities.PUBLIC);
        // Assigned after initialize, so the flag ends up equal to the argument no matter what
        // initialize did with the descriptor's state.
        functionDescriptorImpl.isSuspend = isSuspend;
        return functionDescriptorImpl;
    }

    /**
     * Builds a Glide Registry for the given Glide instance. It creates the shared pools, header
     * parsers and decoders once and reuses them across many registrations. Glide tries components
     * registered under the same source and target types in the order they were appended, so the
     * order of append calls here sets their priority.
     */
    public static com.bumptech.glide.Registry buildRegistry(com.bumptech.glide.OooO0O0 glide, List list) {
        pools.BitmapPool bitmapPool = glide.OooO;
        com.bumptech.glide.GlideContext glideContext = glide.OooOO0O;
        Context applicationContext = glideContext.getApplicationContext();
        WorkTimeListener experiments = glideContext.experiments;
        com.bumptech.glide.Registry registry = new com.bumptech.glide.Registry();
        bitmapdecode.DefaultHeaderParser defaultHeaderParser = new bitmapdecode.DefaultHeaderParser();
        com.facebook.OooOoo0_2 parserList = registry.OooO0oO;
        // The parser list is guarded by its own monitor while the default parser is added.
        // getOrientation and getImageType walk this list in order, so the default parser is always
        // consulted first.
        synchronized (parserList) {
            parserList.OooO00o.add(defaultHeaderParser);
        }
        // On API 27 and above, a second header parser is added after the default one. It is asked
        // only when the default parser returns no answer.
        if (Build.VERSION.SDK_INT >= 27) {
            bitmapdecode.ExifHeaderParser exifHeaderParser = new bitmapdecode.ExifHeaderParser();
            com.facebook.OooOoo0_2 parserList2 = registry.OooO0oO;
            synchronized (parserList2) {
                parserList2.OooO00o.add(exifHeaderParser);
            }
        }
        Resources resources = applicationContext.getResources();
        ArrayList imageHeaderParsers = registry.getImageHeaderParsers();
        pools.ArrayPool arrayPool = glide.OooOO0o;
        animated.AnimatedBufferDecoder animatedBufferDecoder = new animated.AnimatedBufferDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        bitmapdecode.FrameDecoder frameDecoder = new bitmapdecode.FrameDecoder(bitmapPool, new videoinit.ParcelInitializer());
        bitmapdecode.Downsampler downsampler = new bitmapdecode.Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        imageheaders.DataDecoder bufferDecoder;
        imageheaders.DataDecoder streamDecoder;
        // The platform decoders are used only when two conditions both hold: the API level is at
        // least 28, and the experiments map holds the OooO0OO_2 class key. Otherwise both decoders
        // are built on the shared Downsampler. The choice also carries into the BitmapDrawable
        // decoders below, which wrap these same two instances.
        if (Build.VERSION.SDK_INT >= 28 && ((Map) experiments.delegate).containsKey(com.bumptech.glide.OooO0OO_2.class)) {
            streamDecoder = new bitmapdecode.PlatformDecoder(1);
            bufferDecoder = new bitmapdecode.PlatformDecoder(0);
        } else {
            bufferDecoder = new bitmapdecode.DownsamplerDecoder(downsampler, 0);
            streamDecoder = new bitmapdecode.WrappingDecoder(2, downsampler, arrayPool);
        }
        // On API 28 and above, Drawable animation decoders for streams and buffers are appended
        // before every other registration.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.append("Animation", InputStream.class, Drawable.class, new animation.AnimationLoader(new imageload.ComponentBundle(28, imageHeaderParsers, arrayPool), 1));
            registry.append("Animation", ByteBuffer.class, Drawable.class, new animation.AnimationLoader(new imageload.ComponentBundle(28, imageHeaderParsers, arrayPool), 0));
        }
        animation.LegacyUriLoader legacyUriLoader = new animation.LegacyUriLoader(applicationContext);
        WorkTimeListener workTimeListener2 = new WorkTimeListener(resources, 21);
        modelload.LoaderInt loaderInt = new modelload.LoaderInt(resources, 1);
        modelload.ResourceUriLoader resourceUriLoader = new modelload.ResourceUriLoader(resources);
        modelload.LoaderInt loaderInt2 = new modelload.LoaderInt(resources, 0);
        bitmapdecode.BitmapEncoder bitmapEncoder = new bitmapdecode.BitmapEncoder(arrayPool);
        TextBuffer textBuffer = new TextBuffer((byte) 0, 3);
        encoders.BitmapResourceEncoder bitmapResourceEncoder = new encoders.BitmapResourceEncoder(1);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.append(ByteBuffer.class, new modelload.ArrayLoader(5));
        registry.append(InputStream.class, new ads.AdHandler(arrayPool, 17));
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, bufferDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
        // Under a runtime whose Build.FINGERPRINT is exactly "robolectric", the Downsampler
        // decoder for ParcelFileDescriptor is not registered. On devices it is appended before
        // frameDecoder, so it is tried first for that source type.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new bitmapdecode.DownsamplerDecoder(downsampler, 1));
        }
        // The frame decoder is appended after the Downsampler decoder, so it is reached only when
        // the earlier ParcelFileDescriptor decoder does not handle the input.
        registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, frameDecoder);
        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, new bitmapdecode.FrameDecoder(bitmapPool, new adsession.AdSessionContext()));
        registry.append(Bitmap.class, Bitmap.class, modelload.ArrayLoader.INSTANCE);
        registry.append("Bitmap", Bitmap.class, Bitmap.class, new bitmapdecode.PassThroughDecoder(0));
        registry.append(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder with the app Resources.
        // BitmapDrawable decoding therefore follows whichever decoder choice was made above.
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new bitmapdecode.WrappingDecoder(resources, bufferDecoder));
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new bitmapdecode.WrappingDecoder(resources, streamDecoder));
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new bitmapdecode.WrappingDecoder(resources, frameDecoder));
        registry.append(BitmapDrawable.class, new imageload.ComponentBundle(26, bitmapPool, bitmapEncoder));
        registry.append("Animation", InputStream.class, animated.AnimatedImage.class, new animated.AnimatedStreamDecoder(imageHeaderParsers, animatedBufferDecoder, arrayPool));
        registry.append("Animation", ByteBuffer.class, animated.AnimatedImage.class, animatedBufferDecoder);
        registry.append(animated.AnimatedImage.class, new app.tracking.EventHub());
        registry.append(frames.FrameSource.class, frames.FrameSource.class, modelload.ArrayLoader.INSTANCE);
        registry.append("Bitmap", frames.FrameSource.class, Bitmap.class, new bitmapdecode.FrameBitmapDecoder(bitmapPool));
        registry.append("legacy_append", Uri.class, Drawable.class, legacyUriLoader);
        registry.append("legacy_append", Uri.class, Bitmap.class, new bitmapdecode.WrappingDecoder(1, legacyUriLoader, bitmapPool));
        registry.register(new com.bumptech.glide.load.data.OooO0oo_2(2));
        registry.append(File.class, ByteBuffer.class, new modelload.ArrayLoader(6));
        registry.append(File.class, InputStream.class, new modelload.ConvertingLoader(new modelload.ArrayLoader(9), 3));
        registry.append("legacy_append", File.class, File.class, new bitmapdecode.PassThroughDecoder(2));
        registry.append(File.class, ParcelFileDescriptor.class, new modelload.ConvertingLoader(new modelload.ArrayLoader(8), 3));
        registry.append(File.class, File.class, modelload.ArrayLoader.INSTANCE);
        registry.register(new com.bumptech.glide.load.data.OooOOO0_2(arrayPool));
        // This data registration is skipped under the same "robolectric" fingerprint check as the
        // ParcelFileDescriptor decoder above.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.register(new com.bumptech.glide.load.data.OooO0oo_2(1));
        }
        // Resource IDs are registered for both the primitive int type and Integer, so a model of
        // either type finds the same stream, file-descriptor and Uri loaders.
        registry.append(Integer.TYPE, InputStream.class, workTimeListener2);
        registry.append(Integer.TYPE, ParcelFileDescriptor.class, resourceUriLoader);
        registry.append(Integer.class, InputStream.class, workTimeListener2);
        registry.append(Integer.class, ParcelFileDescriptor.class, resourceUriLoader);
        registry.append(Integer.class, Uri.class, loaderInt);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, loaderInt2);
        registry.append(Integer.class, AssetFileDescriptor.class, loaderInt2);
        registry.append(Integer.TYPE, Uri.class, loaderInt);
        // Several loaders are appended for String and Uri to InputStream. Glide tries them in this
        // order until one accepts the model.
        registry.append(String.class, InputStream.class, new WorkTimeListener(20));
        registry.append(Uri.class, InputStream.class, new WorkTimeListener(20));
        registry.append(String.class, InputStream.class, new modelload.ArrayLoader(13));
        registry.append(String.class, ParcelFileDescriptor.class, new modelload.ArrayLoader(12));
        registry.append(String.class, AssetFileDescriptor.class, new modelload.ArrayLoader(11));
        registry.append(Uri.class, InputStream.class, new ads.AdHandler(applicationContext.getAssets(), 15));
        registry.append(Uri.class, AssetFileDescriptor.class, new app.bridge.MultiRoleHelper(applicationContext.getAssets(), 14));
        registry.append(Uri.class, InputStream.class, new com.bumptech.glide.manager.OooOOO_2(applicationContext));
        registry.append(Uri.class, InputStream.class, new androidx.emoji2.text.OooOOO_2(applicationContext, 1));
        // MediaStore loaders exist only on API 29 and above. They are appended before the generic
        // ContentResolver loaders that follow, so on those versions they are tried first.
        if (Build.VERSION.SDK_INT >= 29) {
            registry.append(Uri.class, InputStream.class, new mediastore.MediaStoreLoader(applicationContext, InputStream.class));
            registry.append(Uri.class, ParcelFileDescriptor.class, new mediastore.MediaStoreLoader(applicationContext, ParcelFileDescriptor.class));
        }
        registry.append(Uri.class, InputStream.class, new ads.AdHandler(contentResolver, 18));
        registry.append(Uri.class, ParcelFileDescriptor.class, new app.bridge.MultiRoleHelper(contentResolver, 15));
        registry.append(Uri.class, AssetFileDescriptor.class, new WorkTimeListener(contentResolver, 22));
        registry.append(Uri.class, InputStream.class, new modelload.ArrayLoader(14));
        registry.append(URL.class, InputStream.class, new policies.DelayPolicy(0));
        registry.append(Uri.class, File.class, new dagger.hilt.android.internal.managers.OooO0OO_2(applicationContext));
        registry.append(modelload.ResourceModel.class, InputStream.class, new app.bridge.MultiRoleHelper(16));
        registry.append(byte[].class, ByteBuffer.class, new modelload.ArrayLoader(2));
        registry.append(byte[].class, InputStream.class, new modelload.ArrayLoader(4));
        registry.append(Uri.class, Uri.class, modelload.ArrayLoader.INSTANCE);
        registry.append(Drawable.class, Drawable.class, modelload.ArrayLoader.INSTANCE);
        registry.append("legacy_append", Drawable.class, Drawable.class, new bitmapdecode.PassThroughDecoder(1));
        // Transcoder registrations: Bitmap to BitmapDrawable, and Bitmap, Drawable and animated
        // images to byte arrays. The Drawable transcoder reuses the same textBuffer and
        // bitmapResourceEncoder instances that are registered on their own.
        registry.register(Bitmap.class, BitmapDrawable.class, new modelload.ResourceUriLoader(resources));
        registry.register(Bitmap.class, byte[].class, textBuffer);
        registry.register(Drawable.class, byte[].class, new transcode.DrawableToArray(bitmapPool, textBuffer, bitmapResourceEncoder, 19));
        registry.register(animated.AnimatedImage.class, byte[].class, bitmapResourceEncoder);
        bitmapdecode.FrameDecoder bufferFrameDecoder = new bitmapdecode.FrameDecoder(bitmapPool, new app.tracking.EventHub());
        registry.append("legacy_append", ByteBuffer.class, Bitmap.class, bufferFrameDecoder);
        registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new bitmapdecode.WrappingDecoder(resources, bufferFrameDecoder));
        Iterator it = list.iterator();
        if (it.hasNext()) {
            modules.ModuleCast.cast(it.next());
            throw null;
        }
        return registry;
    }

    /**
     * Wraps a code and message in an AdError whose domain is the fixed string given as the third
     * argument.
     */
    public static AdError createMintegralAdError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.mintegral");
    }

    /**
     * Same as the helper above, with a different fixed domain string.
     */
    public static AdError createMbridgeAdError(int code, String message) {
        return new AdError(code, message, "com.mbridge.msdk");
    }

    /**
     * Maps JVM protocol names to TlsVersion values, and the match is case-sensitive. For example,
     * "TLSv1.2" gives TLS_1_2, while "tlsv1.2" throws IllegalArgumentException.
     */
    public static TlsVersion fromJavaName(String str) {
        checks.NullChecks.checkParameterIsNotNull(str, "javaName");
        // The switch picks a case by String.hashCode, then each case confirms the exact text with
        // equals. A different string that happens to share a hash still falls through to the
        // exception.
        switch (str.hashCode()) {
            case -503070503:
                if (str.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                throw new IllegalArgumentException(checks.NullChecks.withPrefix(str, "Unexpected TLS version: "));
            case -503070502:
                if (str.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                throw new IllegalArgumentException(checks.NullChecks.withPrefix(str, "Unexpected TLS version: "));
            case -503070501:
                if (str.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                throw new IllegalArgumentException(checks.NullChecks.withPrefix(str, "Unexpected TLS version: "));
            case 79201641:
                if (str.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                throw new IllegalArgumentException(checks.NullChecks.withPrefix(str, "Unexpected TLS version: "));
            case 79923350:
                if (str.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                throw new IllegalArgumentException(checks.NullChecks.withPrefix(str, "Unexpected TLS version: "));
            default:
                throw new IllegalArgumentException(checks.NullChecks.withPrefix(str, "Unexpected TLS version: "));
        }
    }

    /**
     * When the mask bit is set, the caller's kindFilter is replaced before use. The name filter is
     * always NameFilters.ALL, so every name in the scope is included.
     */
    public static Collection getSubPackages(scopes.MemberScope memberScope, scopes.KindFilter kindFilter, int i) {
        // Bit 1 of the mask selects the default filter
        if ((i & 1) != 0) {
            kindFilter = scopes.KindFilter.ALL;
        }
        scopes.ScopeKinds.INSTANCE.getClass();
        return memberScope.getContributedDescriptors(kindFilter, scopes.NameFilters.ALL);
    }

    /**
     * Returns the first orientation that any parser reports as not -1. It returns -1 for a null
     * stream, an empty parser list, or when no parser knows the orientation.
     */
    public static int getOrientation(ArrayList arrayList, InputStream inputStream, pools.ArrayPool arrayPool) throws IOException {
        int i = -1;
        if (inputStream == null) {
            return -1;
        }
        // A stream that cannot mark is wrapped, backed by the array pool, so that it can be reset
        // between parsers.
        if (!inputStream.markSupported()) {
            inputStream = new bitmapdecode.MarkableInputStream(inputStream, arrayPool);
        }
        // The mark read limit of 5242880 bytes bounds how far a parser may read and still be
        // rewound by reset.
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            imageheaders.HeaderParser headerParser = (imageheaders.HeaderParser) arrayList.get(index);
            int orientation;
            try {
                orientation = headerParser.getOrientation(inputStream, arrayPool);
            } finally {
                // The reset is in a finally block, so every parser starts at the marked position
                // even after an earlier parser has read part of the stream. If a parser throws,
                // the stream is still reset and the exception propagates to the caller.
                inputStream.reset();
            }
            if (orientation != -1) {
                i = orientation;
                break;
            }
        }
        return i;
    }

    /**
     * Returns null when the proto has no property-signature extension. When the synthetic path is
     * taken, the result is the method name string followed by the descriptor string, both read
     * through the NameResolver. For example, name "getFoo" and descriptor "()I" give "getFoo()I".
     */
    public static final MemberSignature findPropertyMethodSignature(ProtoMessage protoMessage, protonames.NameResolver nameResolver, jvmtypes.TypeTable typeTable, boolean field, boolean synthetic, boolean requireHasFieldFlag) {
        checks.NullChecks.checkParameterIsNotNull(protoMessage, "proto");
        checks.NullChecks.checkParameterIsNotNull(nameResolver, "nameResolver");
        checks.NullChecks.checkParameterIsNotNull(typeTable, "typeTable");
        extensions.PropertySignatureHolder propertySignatureHolder = jvmprotos.JvmProtoExtensions.propertySignature;
        checks.NullChecks.checkExpressionIsNotNull(propertySignatureHolder, "propertySignature");
        jvmprotos.PropertySignature propertySignature = (jvmprotos.PropertySignature) com.bumptech.glide.OooO0OO_2.OoooO00(protoMessage, propertySignatureHolder);
        if (propertySignature == null) {
            return null;
        }
        // The field path takes precedence: when field is true, synthetic is never consulted. A
        // missing field signature yields null rather than falling back to the synthetic method.
        if (field) {
            extensions.ExtensionRegistry extensionRegistry = jvmsigs.JvmSignatures.REGISTRY;
            jvmsigs.FieldSignature fieldSignature = jvmsigs.JvmSignatures.getFieldSignature(protoMessage, nameResolver, typeTable, requireHasFieldFlag);
            if (fieldSignature == null) {
                return null;
            }
            return signatures.MemberSignatureFactory.fromFieldSignature(fieldSignature);
        }
        // The synthetic method is used only when the caller asks for it and presence bit value 2
        // is set. Without that bit the method returns null.
        if (synthetic && (propertySignature.presenceBits & 2) == 2) {
            jvmprotos.MethodSignatureProto syntheticMethod = propertySignature.syntheticMethod;
            checks.NullChecks.checkExpressionIsNotNull(syntheticMethod, "signature.syntheticMethod");
            String string = nameResolver.getString(syntheticMethod.nameIndex);
            String string2 = nameResolver.getString(syntheticMethod.descIndex);
            return new MemberSignature(string.concat(string2));
        }
        return null;
    }

    /**
     * Uses the same mark-and-reset probing as getOrientation, but the sentinel is
     * ImageType.UNKNOWN. It returns the first parser's type that is not UNKNOWN, and UNKNOWN for a
     * null stream or when no parser recognises the data.
     */
    public static ImageType getImageType(List list, InputStream inputStream, pools.ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new bitmapdecode.MarkableInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            imageheaders.HeaderParser headerParser = (imageheaders.HeaderParser) list.get(i);
            ImageType type;
            try {
                type = headerParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    public static MemberSignature getSyntheticMethodSignature(ProtoMessage protoMessage, protonames.NameResolver nameResolver, jvmtypes.TypeTable typeTable, boolean field, boolean synthetic, int mask) {
        // Bit 8 of the mask forces field to false and bit 16 forces synthetic to false. For example,
        // mask = 24 clears both. The last argument is always passed as true.
        return findPropertyMethodSignature(protoMessage, nameResolver, typeTable, (mask & 8) != 0 ? false : field, (mask & 16) != 0 ? false : synthetic, true);
    }

    /**
     * A buffer needs no mark limit: after each parser it is rewound in a finally block, so the
     * next parser reads from the start again. The result rules are the same as in the stream
     * version: a null buffer or no recognised type gives UNKNOWN.
     */
    public static ImageType getImageTypeFromBuffer(List list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            imageheaders.HeaderParser headerParser = (imageheaders.HeaderParser) list.get(i);
            ImageType type;
            try {
                type = headerParser.getTypeFromBuffer(byteBuffer);
            } finally {
                buffers.ByteBufferRewinder.rewind(byteBuffer);
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Presizes the set from the argument count through SettingBinding.capacity. Duplicate
     * arguments collapse, so hashSetOf(a, a) has one element, and no arguments give an empty set.
     */
    public static HashSet hashSetOf(Object... objArr) {
        HashSet hashSet = new HashSet(SettingBinding.capacity(objArr.length));
        ArrayUtils.addAll(objArr, hashSet);
        return hashSet;
    }

    /**
     * Returns a new list on each call, so callers may change it without affecting the provider.
     */
    public static final ArrayList getPackageFragments(PackageFragmentProvider packageFragmentProvider, FqName fqName) {
        checks.NullChecks.checkParameterIsNotNull(packageFragmentProvider, "<this>");
        checks.NullChecks.checkParameterIsNotNull(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        collectPackageFragments(packageFragmentProvider, fqName, arrayList);
        return arrayList;
    }

    /**
     * A LazyPackageProvider answers through hasPackage without collecting fragments. Any other
     * provider has all its fragments gathered into a temporary list, which is then tested for
     * emptiness.
     */
    public static final boolean isEmptyPackage(PackageFragmentProvider packageFragmentProvider, FqName fqName) {
        checks.NullChecks.checkParameterIsNotNull(packageFragmentProvider, "<this>");
        checks.NullChecks.checkParameterIsNotNull(fqName, "fqName");
        return packageFragmentProvider instanceof LazyPackageProvider ? !((LazyPackageProvider) packageFragmentProvider).hasPackage(fqName) : getPackageFragments(packageFragmentProvider, fqName).isEmpty();
    }

    /**
     * Returns a new set and leaves the receiver unchanged. For a Collection argument, the size
     * estimate is the sum of both sizes, so a set of 3 plus a list of 4 gives 7. Any other
     * Iterable gives twice the set size, so 3 gives 6. The receiver's elements come first in their
     * iteration order, followed by new elements, and duplicates are dropped.
     */
    public static LinkedHashSet plusElements(Set set, Iterable iterable) {
        int capacity;
        checks.NullChecks.checkParameterIsNotNull(set, "<this>");
        checks.NullChecks.checkParameterIsNotNull(iterable, "elements");
        Integer valueOf = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            capacity = set.size() + intValue;
        } else {
            capacity = set.size() * 2;
        }
        int capacity2 = SettingBinding.capacity(capacity);
        LinkedHashSet linkedHashSet = new LinkedHashSet(capacity2);
        linkedHashSet.addAll(set);
        ClassRegistry.addAllTo(iterable, linkedHashSet);
        return linkedHashSet;
    }

    /**
     * The returned set is immutable, so adding to or removing from it throws
     * UnsupportedOperationException.
     */
    public static Set singletonSet(Object element) {
        Set singleton = Collections.singleton(element);
        checks.NullChecks.checkExpressionIsNotNull(singleton, "singleton(...)");
        return singleton;
    }

    /**
     * Returns a new set with the receiver's order preserved. If the element is already present,
     * the size does not change and the element keeps its original position.
     */
    public static LinkedHashSet plusElement(Set set, Object element) {
        checks.NullChecks.checkParameterIsNotNull(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(SettingBinding.capacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    /**
     * No arguments give the shared EmptySet.INSTANCE, and otherwise ArrayUtils.toSet builds the
     * result.
     */
    public static Set setOf(Object... objArr) {
        return objArr.length > 0 ? ArrayUtils.toSet(objArr) : EmptySet.INSTANCE;
    }

    /**
     * Passes the drawable and the int value straight to TintHelper.applyTint.
     */
    public static void applyDrawableTint(Drawable drawable, int i) {
        tint.TintHelper.applyTint(drawable, i);
    }
}
