// Library roles of the R8-merged EventHub only. Its app part (defaultInstance, getInstance and the
// Adjust event-success listener onFinishedEventTrackingSucceeded) is
// src/main/java/app/tracking/EventHub.java; what is left here stays out of the build.
package app.tracking;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.core.app.Oooo0oo_2;
import androidx.fragment.app.Ooooo0o_2;
import androidx.lifecycle.OoooO0O_2;
import androidx.lifecycle.o000oOoO_2;
import androidx.work.OooOOOO_2;

import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.bumptech.glide.manager.OooOOO0_2;
import com.facebook.OooOOO_2;
import com.facebook.OooOo00_2;
import com.facebook.Oooo00o_2;
import com.facebook.internal.OooOo_2;
import com.facebook.internal.Oooo0O0_2;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import components.ComponentSource;

import encode.FileEncoder;

import media.ByteBufferDataSource;
import media.MediaInitializer;

import render.ShapeModel;

import nullness.NullChecks;

import codec.HeldResource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each implemented interface is served by one or a few small methods below; the class has no
 * instance fields, so calls arriving through different roles share no per-object state, only the
 * static members they touch.
 */
public final class EventHub implements o000oOoO_2, OooOOO0_2, OnEventTrackingSucceededListener, pool.PoolFactory, MediaInitializer, FileEncoder, pool.PoolResetter, RewardItem, registry.ComponentCreator, SuccessContinuation, settings.SettingsParser, writer.BarcodeWriter, datamatrix.SymbolEncoder {
    public static EventHub instance;

    /**
     * Rejects a null, empty or longer-than-40-character name, then accepts names already in the
     * shared set without further checks; a new name must match the pattern and is then added, so
     * each distinct valid name is pattern-checked about once.
     */
    public static void validateEventName(String name) {
        HashSet hashSet = com.facebook.appevents.OooO0o0_2.OooOOO;
        // Exactly 40 characters passes this test and 41 throws; a null name appears as "<None
        // Provided>" in the exception message.
        if (name == null || name.length() == 0 || name.length() > 40) {
            if (name == null) {
                name = "<None Provided>";
            }
            throw new OooOOO_2(String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", Arrays.copyOf(new Object[]{name, 40}, 2)));
        }
        HashSet hashSet2 = com.facebook.appevents.OooO0o0_2.OooOOO;
        boolean contains = false;
        // The shared set is only touched inside blocks synchronized on itself; the lookup and the
        // later add take the lock separately, so two threads may both check the same new name,
        // which only repeats work.
        synchronized (hashSet2) {
            if (hashSet2.contains(name)) {
                contains = true;
            }
        }
        if (!contains) {
            // The first character must be a letter, digit or underscore, and later ones may also
            // be a space or hyphen: "level_up" and "a-b c" pass, while " start" and "-x" throw.
            Pattern compile = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$");
            NullChecks.checkExpressionValue(compile, "compile(...)");
            if (!compile.matcher(name).matches()) {
                throw new OooOOO_2(String.format("Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.", Arrays.copyOf(new Object[]{name}, 1)));
            }
            // Adding only after the pattern matched keeps rejected names out of the set, so a
            // rejected name is checked and rejected again on every call.
            synchronized (hashSet2) {
                hashSet2.add(name);
            }
        }
    }

    public static EventHub fromStyleRes(Context context, int i) {
        // A style resource id of 0 fails this check before any attribute is read.
        checks.Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, styles.Styleables.CALENDAR_ITEM);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Attribute index 0 becomes left, 2 top, 1 right and 3 bottom; each defaults to 0 when
        // absent.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        com.facebook.appevents.OooO_2.OooO0oO(context, obtainStyledAttributes, 4);
        com.facebook.appevents.OooO_2.OooO0oO(context, obtainStyledAttributes, 9);
        com.facebook.appevents.OooO_2.OooO0oO(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new render.FixedCornerSize(0)).build();
        // Recycling comes after the last attribute read; the TypedArray must not be used past this
        // line.
        obtainStyledAttributes.recycle();
        // The new instance is built before the inset checks, and none of the values read above are
        // stored in it.
        EventHub style = new EventHub();
        checks.Checks.checkNonNegative(rect.left);
        checks.Checks.checkNonNegative(rect.top);
        checks.Checks.checkNonNegative(rect.right);
        checks.Checks.checkNonNegative(rect.bottom);
        return style;
    }

    /**
     * Builds Settings whose first value is the current time plus one hour, together with a new
     * OooOOOO_2(8), FeatureFlags(true, false, false) and the fixed numbers 10.0, 1.2 and 60.
     */
    public static settings.Settings createTimedRequest(pdf.Pdf417Writer adState) {
        OooOOOO_2 timedAdRenderer = new OooOOOO_2(8);
        settings.FeatureFlags cookieConsentViewDelay = new settings.FeatureFlags(true, false, false);
        // getClass() throws NullPointerException for a null adState, so a null argument fails
        // here; its value is not otherwise read.
        adState.getClass();
        // 3,600,000 ms is 60 × 60 × 1000, one hour ahead; called at 1,000,000 ms, the result holds
        // 4,600,000.
        long currentTimeMillis = System.currentTimeMillis() + 3600000;
        return new settings.Settings(currentTimeMillis, timedAdRenderer, cookieConsentViewDelay, 10.0d, 1.2d, 60);
    }

    /**
     * Combines the builder's first four characters, each taken as a 6-bit value, into one 24-bit
     * number and returns its bytes from the top.
     */
    public static String decodeChunk(StringBuilder sb) {
        int length = sb.length();
        // An empty builder throws IllegalStateException; a missing second, third or fourth value
        // counts as 0.
        if (length != 0) {
            // Packs up to four 6-bit values into up to three bytes.
            int charAt = sb.charAt(0) << 18;
            // '\f' is char 12, so this is a shift by 12 bits.
            int charAt2 = (length >= 2 ? sb.charAt(1) : (char) 0) << '\f';
            int charAt3 = (length >= 3 ? sb.charAt(2) : (char) 0) << 6;
            int charAtLast = length >= 4 ? sb.charAt(3) : (char) 0;
            // With values 1, 2, 3, 4: 262144 + 8192 + 192 + 4 = 270532, giving bytes 4, 32 and
            // 196; with only 1, 2, 3 the sum is 270528 and the output is 4, 32, 192.
            int i = charAt + charAt2 + charAt3 + charAtLast;
            char charAt4 = (char) ((i >> 16) & 255);
            char charAt5 = (char) ((i >> 8) & 255);
            char charAt6 = (char) (i & 255);
            StringBuilder sb2 = new StringBuilder(3);
            sb2.append(charAt4);
            // Length 1 yields one character, 2 yields two, and 3 or 4 yield three, so a full group
            // of four values always becomes three bytes.
            if (length >= 2) {
                sb2.append(charAt5);
            }
            if (length >= 3) {
                sb2.append(charAt6);
            }
            return sb2.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    /**
     * Checks tag and string for null, then hands all three to logWithBehavior, which also checks
     * behavior.
     */
    public static void logEvent(Oooo00o_2 behavior, String tag, String string) {
        NullChecks.checkParameter(tag, "tag");
        NullChecks.checkParameter(string, "string");
        logWithBehavior(behavior, tag, string);
    }

    /**
     * After the three null checks only behavior reaches OooOo00_2.OooO0oo; tag and string are
     * validated but not passed on.
     */
    public static void logWithBehavior(Oooo00o_2 behavior, String tag, String string) {
        NullChecks.checkParameter(behavior, "behavior");
        NullChecks.checkParameter(tag, "tag");
        NullChecks.checkParameter(string, "string");
        OooOo00_2.OooO0oo(behavior);
    }

    /**
     * When Oooo0O0_2.OooOoOO() is false, gathers report files, turns each into a CrashRecord,
     * keeps the valid ones, sorts them with ModeComparator(7) and sends the first five under
     * "crash_reports"; when it is true nothing happens.
     */
    public static void sendCrashReports() {
        File[] fileArr;
        if (!Oooo0O0_2.OooOoOO()) {
            File reportDir = com.bumptech.glide.OooO0Oo_2.OoooOO0();
            // A null directory and a null listing both become an empty array, so the code below
            // always has an array to loop over.
            if (reportDir == null) {
                fileArr = new File[0];
            } else {
                File[] listFiles = reportDir.listFiles(new com.facebook.internal.Oooo00o_2(1));
                // File.listFiles returns null when the path is not a directory or an I/O error
                // occurs.
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                fileArr = listFiles;
            }
            // Sized to the file count, since every file yields exactly one record before
            // filtering.
            ArrayList arrayList = new ArrayList(fileArr.length);
            for (File file : fileArr) {
                arrayList.add(com.bumptech.glide.OooO0OO_2.o000oOoO(file));
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((crash.CrashRecord) next).isValid()) {
                    arrayList2.add(next);
                }
            }
            // Sorting happens before the cut, so the order from ModeComparator(7) decides which
            // five are sent; with eight valid records, records 0 to 4 go into the array.
            List<crash.CrashRecord> list2 = collections.ListOps.sortedWith(new compare.ModeComparator(7), arrayList2);
            JSONArray info = new JSONArray();
            // At most the first five reports are sent.
            ranges.IndexIterator it2 = android.support.v4.media.session.OooO00o_2.Oooooo(0, Math.min(list2.size(), 5)).iterator();
            while (true) {
                if (!it2.hasMore) {
                    break;
                }
                info.put(list2.get(it2.nextIndex()));
            }
            String key = "crash_reports";
            // The callback receives the whole sorted list, including records past the first five.
            com.bumptech.glide.OooO0Oo_2.o0OoOo0(key, info, new reporting.ReportCallback(list2, 1));
        }
    }

    @Override
    public final settings.Settings parse(pdf.Pdf417Writer adState, JSONObject jSONObject) {
        return createTimedRequest(adState);
    }

    @Override
    public final int getVersion(encode.EncodeOptions options) { return 1; }

    @Override
    public final void reset(Object list) { ((List) list).clear(); }

    @Override
    public final Object createDigest() {
        try {
            return new digest.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) { throw new RuntimeException(e); }
    }

    @Override
    public final void decodeFrom(Oooo0oo_2 ctx) {
        StringBuilder sb = new StringBuilder();
        String message;
        StringBuilder codewords;
        while (true) {
            // The message and codeword builder are fetched on every pass, including the last, so
            // both are set for the flush after the loop.
            boolean hasMore = ctx.OooO0O0();
            message = ctx.OooO00o;
            codewords = (StringBuilder) ctx.OooO0o;
            if (!hasMore) {
                break;
            }
            int ch = ctx.OooO00o();
            // Characters 32–63 keep their code and 64–94 lose 64: '5' (53) stays 53, 'A' (65)
            // becomes 1, and '~' (126) is rejected.
            if (ch >= 32 && ch <= 63) {
                sb.append((char) ch);
            } else if (ch < 64 || ch > 94) {
                lookahead.ModeSelector.rejectCharacter((char) ch);
                // If rejectCharacter returns, throw null raises NullPointerException, so no
                // character outside 32–94 is ever appended.
                throw null;
            } else {
                sb.append((char) (ch - 64));
            }
            // The position advances only after a character is accepted, so nextMode below sees the
            // index just past the group.
            ctx.OooO0O0++;
            if (sb.length() >= 4) {
                codewords.append(decodeChunk(sb));
                // Removing the packed four leaves the builder empty, so at most three values
                // remain in it when the loop ends.
                sb.delete(0, 4);
                // A mode other than 4 at the new position ends packing; OooO0OO is set to 0 here
                // and again in the finally block.
                if (lookahead.ModeSelector.nextMode(message, ctx.OooO0O0, 4) != 4) {
                    ctx.OooO0OO = 0;
                    break;
                }
            }
        }
        // Unlatch marker, then flush the remaining values.
        sb.append('\u001f');
        try {
            // The marker just appended makes this at least 1: zero to three leftover values give
            // lengths 1 to 4.
            int length = sb.length();
            if (length != 0) {
                // With no values left, capacity is reread after each OooO0Oo call; if the
                // remaining characters fit and at most two codewords are free, it returns without
                // writing the marker. For example capacity 10 with 8 codewords leaves 2 available,
                // so 1 remaining character returns early.
                if (length == 1) {
                    ctx.OooO0Oo(codewords.length());
                    int available = ((datamatrix.SymbolSpec) ctx.OooO0oO).capacity - codewords.length();
                    int remaining = (message.length() - ctx.OooO0Oo) - ctx.OooO0O0;
                    // If more characters remain than fit, OooO0Oo is called again with one more
                    // codeword and available is recomputed.
                    if (remaining > available) {
                        ctx.OooO0Oo(codewords.length() + 1);
                        available = ((datamatrix.SymbolSpec) ctx.OooO0oO).capacity - codewords.length();
                    }
                    if (remaining <= available && available <= 2) {
                        return;
                    }
                }
                if (length <= 4) {
                    int restChars = length - 1;
                    String chunk = decodeChunk(sb);
                    // restChars counts the data values left, not counting the marker.
                    boolean rereadRest = !ctx.OooO0O0() && restChars <= 2;
                    if (restChars <= 2) {
                        ctx.OooO0Oo(codewords.length() + restChars);
                        // With at least three codewords free after the update, the packed chunk is
                        // written instead of being read again.
                        if (((datamatrix.SymbolSpec) ctx.OooO0oO).capacity - codewords.length() >= 3) {
                            rereadRest = false;
                            ctx.OooO0Oo(codewords.length() + chunk.length());
                        }
                    }
                    if (rereadRest) {
                        // OooO0oO is cleared and the chunk is dropped, so nothing from these
                        // values or the marker is written on this pass.
                        ctx.OooO0oO = null;
                        // The position moves back by restChars so those characters are read again.
                        ctx.OooO0O0 -= restChars;
                        return;
                    } else codewords.append(chunk);
                    return;
                }
                // The loop leaves at most three values plus the marker, so this only fires if that
                // invariant is broken.
                throw new IllegalStateException("Count must not exceed 4");
            }
            return;
        } finally {
            // Runs on every exit, including the early returns and thrown exceptions, so OooO0OO
            // always ends at 0.
            ctx.OooO0OO = 0;
        }
    }

    @Override
    public final Object getComponents(ComponentSource source) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(source);
    }

    @Override
    public final boolean encodeToFile(Object resource, File file, encode.EncodeOptions options) {
        gif.GifImage drawable = (gif.GifImage) ((HeldResource) resource).get();
        try {
            // asReadOnlyBuffer shares the bytes but keeps its own position, so writing it does not
            // move the decoder's buffer.
            ByteBuffer asReadOnlyBuffer = ((gif.FrameLoader) drawable.state.frameLoader).decoder.rawData.asReadOnlyBuffer();
            bufferio.BufferFiles.toFile(asReadOnlyBuffer, file);
            return true;
        } catch (IOException ex) {
            // The warning is logged only when the GifEncoder tag is enabled at WARN, but false is
            // returned either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex);
            }
        }
        return false;
    }

    @Override
    public final matrix.BitGrid createEncoder(String contents, int format, EnumMap hints) {
        writer.BarcodeWriter barcodeWriter;
        switch (enums.EnumOrdinals.ordinalOf(format)) {
            case 0: barcodeWriter = new render.AztecWriter(); break;
            case 1: barcodeWriter = new barcode.CodabarWriter(); break;
            case 2: barcodeWriter = new barcode.LinearWriter(2); break;
            case 3: barcodeWriter = new barcode.LinearWriter(3); break;
            case 4: barcodeWriter = new barcode.LinearWriter(1); break;
            case 5: barcodeWriter = new codec.DataMatrixWriter(); break;
            case 6: barcodeWriter = new barcode.UpcEanWriter(1); break;
            case 7: barcodeWriter = new barcode.UpcEanWriter(0); break;
            case 8: barcodeWriter = new barcode.LinearWriter(0); break;
            // Ordinal 9 shares the default label, so it and any unlisted ordinal such as 12 or 13
            // throw IllegalArgumentException naming the format.
            case 9: default:
                throw new IllegalArgumentException("No encoder available for format ".concat(formats.FormatNames.nameOf(format)));
            case 10: barcodeWriter = new pdf.Pdf417Writer(0); break;
            case 11: barcodeWriter = new qr.QrWriter(); break;
            case 14: barcodeWriter = new upc.UpcaWriter(2); break;
            case 15: barcodeWriter = new barcode.UpcEanWriter(2); break;
        }
        return barcodeWriter.createEncoder(contents, format, hints);
    }

    /**
     * Looks up app settings for the value of OooOo00_2.OooO0O0() and returns their OooO0o0 field,
     * falling back to OooOO0O_2.OooO0Oo.OooOo00() when none are found; being synchronized on this,
     * it never overlaps clearAccessToken.
     */
    public final synchronized com.facebook.internal.OooOO0O_2 getDefaultSettings() {
        OooOo_2 appSettingsQueryResponse = OooOo_2.OooO00o;
        com.facebook.internal.OooOo0_2 appSettings = OooOo_2.OooO0O0(OooOo00_2.OooO0O0());
        if (appSettings == null) {
            return com.facebook.internal.OooOO0O_2.OooO0Oo.OooOo00();
        }
        return appSettings.OooO0o0;
    }

    @Override
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object buffer) {
        // buffer must be a ByteBuffer, or this throws ClassCastException.
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) buffer));
    }

    /**
     * After the null check and the OooOo00_2.OooO0oo call, maps the token to the literal
     * "ACCESS_TOKEN_REMOVED" in the shared OooOoo0_2.OooO0Oo map, replacing any earlier value for
     * that key.
     */
    public final synchronized void clearAccessToken(String accessToken) {
        NullChecks.checkParameter(accessToken, "accessToken");
        OooOo00_2.OooO0oo(Oooo00o_2.INCLUDE_ACCESS_TOKENS);
        // The method already holds this monitor, and Java locks are reentrant, so entering this
        // inner block does not wait.
        synchronized (this) {
            com.facebook.internal.OooOoo0_2.OooO0Oo.put(accessToken, "ACCESS_TOKEN_REMOVED");
        }
    }

    @Override
    public final OoooO0O_2 OooOo(Class cls) { return new Ooooo0o_2(true); }

    @Override
    public final int getAmount() { return 1; }

    @Override
    public final String getType() { return "vungle"; }

    @Override
    public final Task then(Object obj) {
        Void unused = (Void) obj;
        return Tasks.forResult(true);
    }
}
