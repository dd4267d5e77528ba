/*
 * Collects standalone helpers: building Facebook access and authentication tokens from login
 * result bundles, encoding a set of byte strings as an int trie for Options, choosing serializers
 * for collection, map, pair, triple and array classes, loading themed drawables, and small
 * argument checks. optionsOf sorts and prunes its inputs, then calls writeTrie, which recursively
 * writes ints into a Buffer that is read back into the trie array. serializersOf resolves each
 * type argument, either returning null on the first miss or going through requireSerializer, and
 * serializerOf picks a serializer from the resolved list. loadDrawable reads and may clear the
 * shared flag useThemedDrawable.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.bytes.Buffer
import app.bytes.ByteString
import app.bytes.Options
import app.jvm.JavaPrimitiveType
import app.jvm.JavaType
import app.jvm.JvmClassNames
import app.lang.LanguageStore
import app.mapping.ItemClickListener
import app.res.ThemeCompat
import app.serial.Serializer
import app.serial.impl.ArraySerializer
import app.serial.impl.CollectionSerializer
import app.serial.impl.GenericSerializers
import app.serial.impl.MapSerializer
import app.serial.impl.PairSerializer
import app.serial.impl.TripleSerializer
import app.serial.lookup.SerializerContext
import app.types.FlashRunnable
import app.types.KotlinTypeRefiner
import app.types.TypeCheckerContext
import app.types.TypeSystemContext
import app.typecheck.TypeCheckerState
import app.util4.ArrayAsList
import app.util4.CollectionUtils
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.AuthenticationToken
import com.facebook.FacebookException
import com.facebook.internal.Utility
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Cleared by loadDrawable after a NoClassDefFoundError, so every later call skips the themed path
 * and goes straight to ResourcesCompat. Volatile makes the change visible to other threads.
 */
@Volatile
var useThemedDrawable = true

var typeCheckerState: TypeCheckerState? = null

/**
 * Returns null when access_token is absent or empty, and throws FacebookException when
 * signed_request is missing or no user_id can be read from it. Denied and expired scope lists stay
 * null when their keys are absent or empty.
 */
fun createAccessToken(
    permissions: Collection<String>?,
    bundle: Bundle,
    source: AccessTokenSource?,
    applicationId: String
): AccessToken? {
    // The default passed for a missing expires_in is the current time, while data access
    // expiration below defaults to the epoch.
    val expiresIn = Utility.getBundleLongAsDate(bundle, "expires_in", Date())
    val token = bundle.getString("access_token")

    if (token == null) return null

    val dataExpiration = Utility.getBundleLongAsDate(bundle, "data_access_expiration_time", Date(0L))
    val grantedStr = bundle.getString("granted_scopes")

    // Non-empty granted_scopes replaces the permissions argument. Split does not trim, so "email,
    // public_profile" yields "email" and " public_profile".
    val grantedPermissions = if (!grantedStr.isNullOrEmpty())
        grantedStr.split(",")
    else
        permissions

    var deniedPermissions: ArrayList<String>? = null
    val deniedStr = bundle.getString("denied_scopes")
    if (!deniedStr.isNullOrEmpty())
        deniedPermissions = ArrayList(deniedStr.split(","))

    var expiredPermissions: ArrayList<String>? = null
    val expiredStr = bundle.getString("expired_scopes")
    if (!expiredStr.isNullOrEmpty())
        expiredPermissions = ArrayList(expiredStr.split(","))

    // Token is non-null here, so this only rejects the empty string.
    if (Utility.isNullOrEmpty(token)) return null

    val graphDomain = bundle.getString("graph_domain")
    val signedRequest = bundle.getString("signed_request")

    if (signedRequest.isNullOrEmpty()) {
        throw FacebookException("Authorization response does not contain the signed_request")
    }

    // The user id is read from the JSON payload, the second part of the signed request
    val userId = try {
        // Only a request with exactly two dot-separated parts is decoded; any other count gives a
        // null user id and the exception at the end.
        val dotIndex = signedRequest.split(".")
        if (dotIndex.size == 2) {
            val decoded = Base64.decode(dotIndex[1], Base64.DEFAULT)
            val json = JSONObject(String(decoded, Charsets.UTF_8))
            // A missing user_id makes getString throw JSONException, which is caught and turned
            // into null.
            json.getString("user_id")
        } else null
    } catch (_: UnsupportedEncodingException) {
        null
    } catch (_: JSONException) {
        null
    }

    if (userId != null) {
        return AccessToken(
            token,
            applicationId,
            userId,
            grantedPermissions,
            deniedPermissions,
            expiredPermissions,
            source,
            expiresIn,
            Date(),
            dataExpiration,
            graphDomain
        )
    }

    throw FacebookException("Failed to retrieve user_id from signed_request")
}

/**
 * Every message goes to the error log under the fixed tag "OMIDLIB", with the exception's stack
 * trace when one is passed.
 */
fun logError(msg: String?, e: Exception?) {
    Log.e("OMIDLIB", msg, e)
}

// Replaces a primitive type by the object type of its wrapper class when requested
fun mapPossiblyPrimitive(type: Any, isPrimitive: Boolean): Any {
    // When isPrimitive is false the input is returned unchanged. When true, the input must be a
    // JavaType or the cast throws; a non-primitive JavaType or a null primitive is returned as is.
    var result = type
    if (isPrimitive) {
        result = type as JavaType
        if (result is JavaPrimitiveType) {
            val primitive = result.primitive
            if (primitive != null) {
                // The wrapper class name is mapped through ItemClickListener.mapJavaToKotlin, and
                // the internal name of the result is looked up in JvmClassNames.
                val kotlinFqName = ItemClickListener.mapJavaToKotlin(primitive.wrapperName())
                val internalName = kotlinFqName.internalName
                result = JvmClassNames.byInternalName(internalName)
            }
        }
    }
    return result
}

// Encodes the sorted byte strings in [fromIndex, toIndexFinal) as a trie of ints into trieBytes
fun writeTrie(
    bytesOffset: Long,
    trieBytes: Buffer,
    depth: Int,
    byteStrings: ArrayList<ByteString>,
    fromIndex: Int,
    toIndexFinal: Int,
    indexes: ArrayList<Int>
) {
    var from = fromIndex
    var to = toIndexFinal
    // Prefix stays -1 unless a string ends exactly at this depth; footerCount counts distinct
    // bytes at depth and starts at 1 for the first.
    var prefix = -1
    var footerCount = 1
    var commonLength = 0

    // Callers must pass a non-empty, sorted range whose strings all share their first depth bytes;
    // only the length part of this is checked.
    require(from < to)
    for (i in from until to) {
        require(byteStrings[i].size >= depth)
    }

    var a: ByteString = byteStrings[from]
    val b: ByteString = byteStrings[to - 1]

    // In sorted order a string that ends at depth sorts first, so only the first can match; its
    // original index becomes the node's prefix and it leaves the range.
    if (depth == a.size) {
        prefix = indexes[from]
        from += 1
        a = byteStrings[from]
    }

    // Differing first and last bytes give a select node: count, prefix, the distinct bytes, one
    // reference per byte. Otherwise every string shares this byte and a scan node is written.
    if (a[depth] != b[depth]) {
        for (i in from + 1 until to) {
            if (byteStrings[i - 1][depth] != byteStrings[i][depth]) footerCount += 1
        }

        // Int position right after this node: ints already written, 2 header ints, footerCount
        // bytes and footerCount references. With bytesOffset 0, an empty buffer and 3 distinct
        // bytes, children start at int 8.
        val baseOffset = bytesOffset + trieBytes.size / 4 + 2 + footerCount * 2
        trieBytes.writeInt(footerCount)
        trieBytes.writeInt(prefix)

        var i = from
        while (i < to) {
            val j = byteStrings[i][depth]
            if (i == from || j != byteStrings[i - 1][depth]) {
                // Bytes are stored unsigned, 0 to 255.
                trieBytes.writeInt(j.toInt() and 255)
            }
            i += 1
        }

        // Children go into a separate buffer so each reference can be computed from the ints
        // already queued there before the buffer is appended after this node.
        val childBuffer = Buffer()
        var rangeStart = from
        while (rangeStart < to) {
            val byteAtDepth = byteStrings[rangeStart][depth]
            var rangeEnd = to
            for (k in rangeStart + 1 until to) {
                if (byteAtDepth != byteStrings[k][depth]) {
                    rangeEnd = k
                    break
                }
            }

            // A lone string that ends right after this byte becomes a leaf: its non-negative
            // original index replaces a child reference.
            if (rangeStart + 1 == rangeEnd && depth + 1 == byteStrings[rangeStart].size) {
                trieBytes.writeInt(indexes[rangeStart])
            } else {
                // Child references are negated positions: with baseOffset 8 and 5 ints already in
                // childBuffer, this writes -13.
                trieBytes.writeInt((childBuffer.size / 4 + baseOffset).toInt() * -1)
                writeTrie(baseOffset, childBuffer, depth + 1, byteStrings, rangeStart, rangeEnd, indexes)
            }
            rangeStart = rangeEnd
        }
        trieBytes.writeAll(childBuffer)
    } else {
        // Since the range is sorted, bytes shared by the first and last strings are shared by
        // every string between them.
        val minLen = minOf(a.size, b.size)
        var scanIndex = depth
        while (scanIndex < minLen && a[scanIndex] == b[scanIndex]) {
            commonLength += 1
            scanIndex += 1
        }

        // Position after 2 header ints, commonLength bytes and one reference; commonLength 3 adds
        // 6 ints.
        val baseOffset = bytesOffset + trieBytes.size / 4 + 2 + commonLength + 1L
        // The count is negated so a reader can tell a scan node from a select node, whose first
        // int is non-negative.
        trieBytes.writeInt(-commonLength)
        trieBytes.writeInt(prefix)

        var i = depth
        val limit = depth + commonLength
        while (i < limit) {
            trieBytes.writeInt(a[i].toInt() and 255)
            i += 1
        }

        // A single remaining string must end exactly after the shared bytes; otherwise check
        // throws IllegalStateException.
        if (from + 1 == to) {
            check(limit == byteStrings[from].size)
            trieBytes.writeInt(indexes[from])
        } else {
            val childBuffer = Buffer()
            // childBuffer is still empty, so the reference is simply -baseOffset; the recursion
            // continues at the end of the shared run.
            trieBytes.writeInt((childBuffer.size / 4 + baseOffset).toInt() * -1)
            writeTrie(baseOffset, childBuffer, limit, byteStrings, from, to, indexes)
            trieBytes.writeAll(childBuffer)
        }
    }
}

inline fun checkArgument(message: String?, predicate: Boolean) {
    // A null message becomes the text "null".
    if (!predicate) throw IllegalArgumentException(message.toString())
}

fun checkNotNull(value: Any?, msg: String?) {
    if (value == null) throw NullPointerException(msg)
}

fun checkNonNegative(value: Int) {
    if (value < 0) throw IllegalArgumentException()
}

/**
 * The upper bound is fixed, so clamp(5, 10) returns 10 and clamp(2000000000, 0) returns
 * 1073741823; a min above the bound throws.
 */
fun clamp(value: Int, min: Int): Int {
    val max = 1073741823
    if (min > max) throw IllegalArgumentException(LanguageStore.format("min (%s) must be less than or equal to max (%s)", min, max))
    return minOf(maxOf(value, min), max)
}

/**
 * Returns null unless both the access token and the user id are non-empty. No denied or expired
 * lists are set, the source is fixed, and expiration defaults to the epoch.
 */
fun accessTokenFromNativeBundle(bundle: Bundle, applicationId: String): AccessToken? {
    val source = AccessTokenSource.FACEBOOK_APPLICATION_SERVICE
    val expiresIn = Utility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
    val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
    val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
    val dataExpiration = Utility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))

    if (!token.isNullOrEmpty()) {
        val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
        if (!userId.isNullOrEmpty()) {
            val graphDomain = bundle.getString("graph_domain")
            return AccessToken(token, applicationId, userId, permissions, null, null, source, expiresIn, Date(), dataExpiration, graphDomain)
        }
    }
    return null
}

fun authenticationTokenFromBundle(bundle: Bundle, expectedNonce: String?): AuthenticationToken? {
    val idToken = bundle.getString("id_token")
    // Returns null when either the id token or the expected nonce is null or empty. Any failure
    // from the AuthenticationToken constructor is rethrown as FacebookException, keeping its
    // message and cause.
    return if (!idToken.isNullOrEmpty() && !expectedNonce.isNullOrEmpty()) {
        try {
            AuthenticationToken(idToken, expectedNonce)
        } catch (ex: Exception) {
            throw FacebookException(ex.message, ex)
        }
    } else null
}

fun createTypeCheckerContext(
    errorTypeEqualsToAnything: Boolean,
    stubTypesEqualToAnything: Boolean = true,
    context: TypeSystemContext = FlashRunnable.typeSystemContext,
    kotlinTypePreparator: FlashRunnable = FlashRunnable.kotlinTypePreparator,
    kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
): TypeCheckerContext {
    // Only errorTypeEqualsToAnything is required; the other arguments default to the shared
    // FlashRunnable instances and KotlinTypeRefiner.Default.
    return TypeCheckerContext(errorTypeEqualsToAnything, stubTypesEqualToAnything, context, kotlinTypePreparator, kotlinTypeRefiner)
}

/**
 * Tries the themed loader first. A non-null theme is applied through a ThemeCompat.Wrapper around
 * context. Resources.NotFoundException and NoClassDefFoundError fall through to ResourcesCompat.
 * IllegalStateException is rethrown when both contexts share a package name, and otherwise
 * answered by ContextCompat without the theme.
 */
fun loadDrawable(appContext: Context, context: Context, resourceId: Int, unwrappedContext: android.content.res.Resources.Theme?): Drawable? {
    try {
        if (useThemedDrawable) {
            val wrappedContext = if (unwrappedContext != null) {
                ThemeCompat.Wrapper(context).apply { theme = unwrappedContext }
            } else context
            // Whatever this loader returns, null included, is returned without trying the
            // fallback.
            return com.facebook.appevents.OooO_2.OooO0oo(wrappedContext, resourceId)
        }
    } catch (ex: NoClassDefFoundError) {
        useThemedDrawable = false
    } catch (ex: IllegalStateException) {
        if (appContext.packageName == context.packageName) throw ex
        return ContextCompat.getDrawable(context, resourceId)
    } catch (_: Resources.NotFoundException) {
    }
    // Fallback: load through the resources with the given theme or the context's own
    val unwrapped = unwrappedContext ?: context.theme
    return ResourcesCompat.getDrawable(context.resources, resourceId, unwrapped)
}

/**
 * serializers holds element serializers in type-argument order, so a map needs two and a triple
 * three; fewer raises IndexOutOfBoundsException. The trailing int tells apart variants of one
 * serializer class, such as HashSet from other sets.
 */
fun serializerOf(kClass: KClass<*>, typeArgs: List<KType>, serializers: ArrayList<Serializer<*>>): Serializer<*>? {
    return when (kClass) {
        Collection::class, List::class, MutableList::class, ArrayList::class ->
            CollectionSerializer(serializers[0], 0)
        HashSet::class ->
            CollectionSerializer(serializers[0], 1)
        Set::class, MutableSet::class, LinkedHashSet::class ->
            CollectionSerializer(serializers[0], 2)
        HashMap::class ->
            MapSerializer(serializers[0], serializers[1], 0)
        Map::class, MutableMap::class, LinkedHashMap::class ->
            MapSerializer(serializers[0], serializers[1], 1)
        Map.Entry::class ->
            PairSerializer(serializers[0], serializers[1], 0)
        Pair::class ->
            PairSerializer(serializers[0], serializers[1], 1)
        Triple::class ->
            TripleSerializer(serializers[0], serializers[1], serializers[2])
        else -> {
            // For arrays the element class comes from the classifier of the first type argument;
            // any other class goes to GenericSerializers, which may return null.
            if (kClass.java.isArray) {
                @Suppress("UNCHECKED_CAST")
                ArraySerializer(typeArgs[0].classifier as KClass<Any>, serializers[0])
            } else {
                GenericSerializers.createSerializer(kClass, *serializers.toTypedArray())
            }
        }
    }
}

fun optionsOf(vararg byteStringsArray: ByteString): Options {
    var index = 0
    if (byteStringsArray.isEmpty()) {
        // With no strings, the trie is a single select node with zero bytes and no prefix: [0,
        // -1].
        return Options(emptyArray(), intArrayOf(0, -1))
    } else {
        // The sorted copy drives the trie, while the original array order is kept for Options and
        // for indexes.
        val byteStrings = ArrayAsList(byteStringsArray, false)
        val list = ArrayList(byteStrings)
        if (list.size > 1) list.sort()

        // indexes[k] ends up holding the argument position of the k-th sorted string.
        val indexes = ArrayList<Int>(byteStringsArray.map { -1 })
        var i = 0
        byteStringsArray.forEach { byteString ->
            val i2 = i
            i++
            list.let {
                if (list.size < 0) throw IllegalArgumentException("fromIndex (0) is greater than toIndex (${list.size}).")
                if (list.size > list.size) throw IndexOutOfBoundsException("toIndex (${list.size}) is greater than size (${list.size}).")
            }
            // Binary search for the position of this byte string in the sorted list
            var s = 0
            var idx = -1
            var high = list.size - 1
            while (s <= high) {
                idx = (s + high) ushr 1
                val cmp = compareValues(list[idx], byteString)
                if (cmp < 0) {
                    s = idx + 1
                } else if (cmp > 0) {
                    high = idx - 1
                } else {
                    break
                }
            }
            if (s > high) idx = -(s + 1)
            // The binary search finds each argument's sorted slot and records its argument
            // position there.
            indexes[idx] = i2
        }

        // An empty string would sort first, so checking list[0] is enough to reject it.
        if (list[0].size > 0) {
            var x = 0
            while (x < list.size) {
                val a = list[x]
                var j = x + 1
                while (j < list.size) {
                    val b = list[j]
                    // Later strings starting with a are its extensions. One of equal length is a
                    // duplicate. An extension listed after a is dropped: ("ab", "abc") drops
                    // "abc", while ("abc", "ab") keeps both.
                    if (!b.startsWith(a, a.size)) break
                    if (b.size == a.size) throw IllegalArgumentException("duplicate option: $b")
                    if (indexes[j] > indexes[x]) {
                        list.removeAt(j)
                        indexes.removeAt(j)
                    } else {
                        j++
                    }
                }
                x = x + 1
            }

            val buffer = Buffer()
            writeTrie(0L, buffer, 0, list, 0, list.size, indexes)

            // The buffer holds 4-byte ints, so its byte size divided by 4 gives the trie length.
            val trieInts = IntArray((buffer.size / 4).toInt())
            while (!buffer.exhausted()) {
                trieInts[index++] = buffer.readInt()
            }

            @Suppress("UNCHECKED_CAST")
            return Options(byteStringsArray.clone() as Array<ByteString>, trieInts)
        } else {
            throw IllegalArgumentException("the empty byte string is not a supported option")
        }
    }
}

@Throws(IOException::class)
fun Reader.readAll(): String {
    val buffer = java.io.StringWriter()
    val cArray = CharArray(8192)
    var read = read(cArray)
    while (read >= 0) {
        buffer.write(cArray, 0, read)
        read = read(cArray)
    }
    return buffer.toString()
}

fun requireSerializer(typeContext: SerializerContext, type: KType): Serializer<*> {
    // The lookup is asked with the flag true; on a null result the class of the type is passed to
    // GenericSerializers.fail, whose result is returned.
    val serializer = android.support.v4.media.session.OooO00o_2.Ooooo00(typeContext, type, true)
    if (serializer != null) return serializer

    val classOf = GenericSerializers.classOf(type)
    return GenericSerializers.fail(classOf)
}

fun serializersOf(typeContext: SerializerContext, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<Serializer<*>>? {
    // Without failOnMissing, each argument is looked up with the flag false and the first miss
    // makes the whole result null. With it, every argument goes through requireSerializer.
    if (!failOnMissing) {
        val result = ArrayList<Serializer<*>>(CollectionUtils.collectionSizeOrDefault(typeArguments, 10))
        val iterator = typeArguments.iterator()
        while (iterator.hasNext()) {
            val serializer = android.support.v4.media.session.OooO00o_2.Ooooo00(typeContext, iterator.next(), false)
            serializer?.let {
                result.add(it)
            }
            if (serializer == null) return null
        }
        return result
    }
    return typeArguments.mapTo(ArrayList<Serializer<*>>(CollectionUtils.collectionSizeOrDefault(typeArguments, 10))) {
        requireSerializer(typeContext, it)
    }
}
