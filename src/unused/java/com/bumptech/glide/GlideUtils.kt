// Library roles of the R8-merged GlideUtils.kt only. Its app part (findChildViewById,
// consentInformation, requestConsentInfo) is src/main/java/consent/Consent.kt; what is left here
// stays out of the build.

package com.bumptech.glide

import android.database.Cursor
import android.os.Build
import android.widget.EdgeEffect

import androidx.fragment.app.OooOoO0_2

import com.adjust.sdk.Util
import com.facebook.appevents.OooO0oO_2
import com.facebook.login.OooOo0o_2

import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.util.zip.ZipException

import builtins.BuiltInChecks

import capturedtypes.CapturedTypeConstructor

import coroutinecontext.CoroutineContexts

import coroutines.CoroutineDispatchers
import coroutines.DeferredJob
import coroutines.ScopeJob
import coroutines.Scopes

import datastore.DefaultMigrations
import datastore.PreferenceStoreDelegate

import datastorecore.CorruptionHandler

import descriptorutils.DescriptorUtils

import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31

import encoding.ValueEncoder

import enumsupport.UnboxedEnums

import futureadapter.DeferredFutureResolver

import futures.Completer
import futures.ResolvableFuture
import futures.SafeFuture

import metadata.RequirementSet

import metadataproto.RequirementTable

import reflection.ReflectCallable
import reflection.ReflectFunction
import reflection.ReflectGetter
import reflection.ReflectMutableProperty
import reflection.ReflectProperty
import reflection.ReflectSetter

import reflectimpl.CallableImpls

import serializers.ValueSerializer

import sqlite.SupportDatabase

import typeapproximation.TypePair
import typeapproximation.TypeParameterInfo

import typechecking.TypeCheckers

import types.KotlinType
import types.Substitutor
import types.TypeFactory
import types.TypeNullability
import types.TypeProjectionImpl
import types.TypeUtils

import zip.ZipInfo

/**
 * position is 1-based and must be at least 1. A string shorter than position yields false.
 * Example: hasFlagAt(3, "0010") checks index 2, finds '1' and returns true.
 */
fun hasFlagAt(position: Int, flags: String): Boolean {
    // The length check runs first, so get is never called past the end of flags; a position of 0
    // passes that check and then asks for index -1.
    return flags.length >= position && flags.get(position - 1) == '1'
}

/**
 * Builds the message from one of four fixed argument triples chosen by i and always throws. For
 * example, i = 2 picks companionObject with isMappedIntrinsicCompanionObject, and any i other than
 * 1, 2 or 3 falls through to the propertyDescriptor triple.
 */
fun throwNotNullArgumentError(i: Int) {
    val format = java.lang.String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *if (i != 1) {
        if (i != 2) {
            if (i != 3) {
                arrayOf<kotlin.Any?>(
                    "propertyDescriptor",
                    "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil",
                    "isPropertyWithBackingFieldInOuterClass"
                )
            } else {
                arrayOf<kotlin.Any?>(
                    "memberDescriptor",
                    "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil",
                    "hasJvmFieldAnnotation"
                )
            }
        } else {
            arrayOf<kotlin.Any?>(
                "companionObject",
                "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil",
                "isMappedIntrinsicCompanionObject"
            )
        }
    } else {
        arrayOf<kotlin.Any?>(
            "companionObject",
            "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil",
            "isClassCompanionObjectWithBackingFieldsInOuter"
        )
    })
    throw IllegalArgumentException(format)
}

/**
 * i is added before the multiply, so the result is (hash + i) * 37. Int arithmetic wraps silently
 * on overflow rather than failing.
 */
fun combineHash(str: String?, i: Int): Int {
    return (Util.hashString(str) + i) * 37
}

fun asListenableFuture(deferred: DeferredJob): SafeFuture {
    // The completer is filled in before the completion handler is registered, so the handler built
    // from it can reach both the cancellation future and the returned future.
    val completer = Completer()
    completer.cancellationFuture = ResolvableFuture()
    val future = SafeFuture(completer)
    completer.future = future
    // The tag first holds the resolver class. It is replaced by the string only after registration
    // succeeds, so a failed registration leaves the class as the tag.
    completer.tag = DeferredFutureResolver::class.java
    try {
        deferred.invokeOnCompletion(false, true, OooOo0o_2(1, completer, deferred))
        completer.tag = "Deferred.asListenableFuture"
    } catch (e: Exception) {
        // If registering on the deferred throws, the error is stored in the returned future
        // instead of propagating, so callers see it as a failed future.
        future.delegate.setException(e)
    }
    return future
}

fun dropFtsSyncTriggers(database: SupportDatabase) {
    // All trigger names are read and the cursor is closed before any DROP runs, so no schema
    // change happens while the cursor over sqlite_master is still open.
    val triggerNames = ArrayList<String>()
    val cursor: Cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
    try {
        while (cursor.moveToNext()) {
            triggerNames.add(cursor.getString(0))
        }
    } finally {
        cursor.close()
    }
    for (triggerName in triggerNames) {
        // Only triggers with this prefix are dropped; all other triggers are left in place. IF
        // EXISTS keeps a trigger that is already gone from failing the statement.
        if (triggerName.startsWith("room_fts_content_sync_")) {
            database.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * Below API 31 the whole deltaDistance is returned as if consumed, because no pull distance is
 * reported.
 */
fun onEdgeEffectPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    // From API 31 the caller gets the amount the platform reports as consumed, which can be less
    // than deltaDistance.
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
    } else {
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement)
        deltaDistance
    }
}

/**
 * Returns false as soon as any reflective object tied to the callable reports isAccessible as
 * false. A lookup that yields null counts as accessible, so a callable with no such objects
 * returns true.
 */
fun isCallableAccessible(callable: ReflectCallable): Boolean {
    // The mutable-property case is tested first; the cast on the next line shows it is also a
    // ReflectProperty. Testing ReflectProperty first would therefore skip the setter check for
    // mutable properties.
    if (callable is ReflectMutableProperty) {
        val property = callable as ReflectProperty
        val field = OooO0oO_2.OooOO0O(property)
        if (field != null && !field.isAccessible) {
            return false
        }
        val getter = OooO0oO_2.OooOO0o(property.getter)
        if (getter != null && !getter.isAccessible) {
            return false
        }
        val setter = OooO0oO_2.OooOO0o(callable.setter)
        if (setter != null && !setter.isAccessible) {
            return false
        }
    } else if (callable is ReflectProperty) {
        val field = OooO0oO_2.OooOO0O(callable)
        if (field != null && !field.isAccessible) {
            return false
        }
        val getter = OooO0oO_2.OooOO0o(callable.getter)
        if (getter != null && !getter.isAccessible) {
            return false
        }
    } else if (callable is ReflectGetter) {
        // Getters and setters check the field of their owning property as well as their own
        // method.
        val field = OooO0oO_2.OooOO0O(callable.property)
        if (field != null && !field.isAccessible) {
            return false
        }
        val method = OooO0oO_2.OooOO0o(callable as ReflectFunction)
        if (method != null && !method.isAccessible) {
            return false
        }
    } else if (callable is ReflectSetter) {
        val field = OooO0oO_2.OooOO0O(callable.property)
        if (field != null && !field.isAccessible) {
            return false
        }
        val method = OooO0oO_2.OooOO0o(callable as ReflectFunction)
        if (method != null && !method.isAccessible) {
            return false
        }
    } else {
        // Any callable that is none of the handled kinds and not a ReflectFunction is rejected
        // with an exception rather than treated as accessible.
        if (callable !is ReflectFunction) {
            throw UnsupportedOperationException("Unknown callable: $callable (" + callable.javaClass + ')')
        }
        val method = OooO0oO_2.OooOO0o(callable)
        if (method != null && !method.isAccessible) {
            return false
        }
        // For functions the default caller's member is checked as well, whenever it is an
        // AccessibleObject.
        val callableImpl = CallableImpls.asCallableImpl(callable)
        val member = callableImpl?.defaultCaller?.member
        val accessibleObject = member as? AccessibleObject
        if (accessibleObject != null && !accessibleObject.isAccessible) {
            return false
        }
        val callableImpl2 = CallableImpls.asCallableImpl(callable)
        val member2 = callableImpl2?.caller?.member
        // The caller's member only counts when it is a Constructor; other member kinds are not
        // checked here.
        val javaConstructor = member2 as? Constructor<*>
        if (javaConstructor != null && !javaConstructor.isAccessible) {
            return false
        }
    }
    return true
}

// Returns lower and upper approximations of a type that may contain captured types.
fun approximateCapturedType(type: KotlinType): TypePair<KotlinType> {
    if (TypeUtils.isFlexible(type)) {
        // A flexible type's lower and upper bounds are approximated separately and then rebuilt
        // as a flexible type that keeps the original nullability.
        val approximateCapturedType = approximateCapturedType(
            TypeUtils.lowerBound(
                type
            )
        )
        val approximateCapturedType2 = approximateCapturedType(
            TypeUtils.upperBound(
                type
            )
        )
        return TypePair(
            TypeUtils.makeNullableAsSpecified(
                TypeFactory.flexibleType(
                    TypeUtils.lowerBound(
                        approximateCapturedType.first
                    ), TypeUtils.upperBound(
                        approximateCapturedType2.first
                    )
                ), type
            ), TypeUtils.makeNullableAsSpecified(
                TypeFactory.flexibleType(
                    TypeUtils.lowerBound(
                        approximateCapturedType.second
                    ), TypeUtils.upperBound(
                        approximateCapturedType2.second
                    )
                ), type
            )
        )
    }
    // There are three outcomes. A captured type is mapped from its projection, a type whose
    // argument count matches its parameter count is approximated per argument, and anything else
    // comes back as the pair (type, type).
    val typeConstructor = type.constructor
    if (type.constructor is CapturedTypeConstructor) {
        val typeProjection = (typeConstructor as CapturedTypeConstructor).projection
        val projectedType =
            TypeNullability.makeNullableAsSpecified(typeProjection.type, type.isMarkedNullable)
        // The ordinal picks the pair. Kind 1 gives (projected type, nullable Any), kind 2 gives
        // (Nothing with the captured type's nullability, projected type), and any other kind is an
        // assertion failure.
        val kind = UnboxedEnums.ordinal(typeProjection.projectionKind)
        val bounds: TypePair<KotlinType> = if (kind != 1) {
            if (kind != 2) {
                throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
            }
            val nothingType = OooO0o_2.OooO0oo(type).nothingType
            TypePair(
                TypeNullability.makeNullableAsSpecified(
                    nothingType,
                    type.isMarkedNullable
                ), projectedType
            )
        } else {
            val nullableAnyType = OooO0o_2.OooO0oo(type).nullableAnyType
            TypePair(projectedType, nullableAnyType)
        }
        return bounds
    }
    // A type without arguments, or whose argument count differs from its parameter count, skips
    // this block and is returned unchanged as both bounds.
    if (!type.arguments.isEmpty() && type.arguments.size == typeConstructor.parameters.size) {
        val lowerList = ArrayList<TypeParameterInfo>()
        val upperList = ArrayList<TypeParameterInfo>()
        for ((typeProjection, typeParameter) in type.arguments.zip(typeConstructor.parameters)) {
            val variance = typeParameter.variance
            // A variance of 0 or a null projection is reported with its own code before a
            // NullPointerException is thrown.
            if (variance == 0) {
                Substitutor.reportNullArgument(35)
                throw NullPointerException()
            }
            if (typeProjection == null) {
                Substitutor.reportNullArgument(36)
                throw NullPointerException()
            }
            val substitutor = Substitutor.EMPTY
            // A star projection is fed in as 3. Otherwise the kind comes from combining the
            // parameter's variance with the argument's projection kind.
            val kind = UnboxedEnums.ordinal(
                if (typeProjection.isStarProjection) 3 else Substitutor.combineVariance(
                    variance,
                    typeProjection.projectionKind
                )
            )
            // Kind 0 bounds the argument on both sides by its own type. Kind 1 yields (argument,
            // nullable Any), kind 2 yields (Nothing, argument), and any other kind throws.
            val typeParameterInfo = if (kind != 0) {
                if (kind != 1) {
                    if (kind != 2) {
                        throw OooOoO0_2(0)
                    }
                    TypeParameterInfo(
                        typeParameter,
                        DescriptorUtils.getBuiltIns(
                            typeParameter
                        ).nothingType, typeProjection.type
                    )
                } else {
                    TypeParameterInfo(
                        typeParameter,
                        typeProjection.type,
                        DescriptorUtils.getBuiltIns(
                            typeParameter
                        ).nullableAnyType
                    )
                }
            } else {
                TypeParameterInfo(
                    typeParameter,
                    typeProjection.type,
                    typeProjection.type
                )
            }
            if (typeProjection.isStarProjection) {
                lowerList.add(typeParameterInfo)
                upperList.add(typeParameterInfo)
                continue
            }
            // Each side of the argument's range is approximated recursively. The lower result then
            // takes the approximated lower side's upper bound and the upper side's lower bound, so
            // its range is the narrowest. The upper result takes the other two, giving the widest
            // range.
            val inBounds = approximateCapturedType(typeParameterInfo.lowerType)
            val inLower = inBounds.first
            val inUpper = inBounds.second
            val outBounds = approximateCapturedType(typeParameterInfo.upperType)
            val outLower = outBounds.first
            val outUpper = outBounds.second
            val parameter = typeParameterInfo.typeParameter
            val lowerInfo = TypeParameterInfo(parameter, inUpper, outLower)
            val upperInfo = TypeParameterInfo(parameter, inLower, outUpper)
            lowerList.add(lowerInfo)
            upperList.add(upperInfo)
        }
        // The lower bound becomes Nothing as soon as one argument's bounds disagree.
        val lowerIsNothing = lowerList.any {
            !TypeCheckers.DEFAULT.equalTypes(it.lowerType, it.upperType)
        }
        // Only the lower bound collapses to Nothing; the upper bound is always rebuilt from
        // upperList.
        val lowerType: KotlinType = if (lowerIsNothing) {
            OooO0o_2.OooO0oo(type).nothingType
        } else {
            createTypeWithArguments(type, lowerList)
        }
        val upperType = createTypeWithArguments(type, upperList)
        return TypePair(lowerType, upperType)
    }
    return TypePair(type, type)
}

// Scans backwards from the end of the file for the end-of-central-directory signature.
@Throws(IOException::class)
fun findEndOfCentralDirectory(channel: RandomAccessFile): ZipInfo {
    val length = channel.length()
    // The signature is first tested 22 bytes before the end, then one byte earlier on each pass.
    // For a 100-byte file the first test is at offset 78.
    var position = length - 22L
    var minPosition = 0L
    if (position < 0L) {
        throw ZipException("File too short to be a zip file: " + channel.length())
    }
    // The search goes back at most 65558 bytes from the end; a file shorter than that is searched
    // down to offset 0. For a 100-byte file searchLimit is -65458, so minPosition stays 0.
    val searchLimit = length - 65558L
    if (searchLimit >= 0L) {
        minPosition = searchLimit
    }
    // readInt reads big-endian, so the constant is byte-reversed to match the little-endian bytes
    // stored in the file.
    val reverseBytes = Integer.reverseBytes(101010256)
    do {
        channel.seek(position)
        if (channel.readInt() == reverseBytes) {
            // Four 2-byte skips move 8 bytes past the signature to the size field, which is
            // followed directly by the offset field.
            channel.skipBytes(2)
            channel.skipBytes(2)
            channel.skipBytes(2)
            channel.skipBytes(2)
            val zipInfo = ZipInfo()
            // Each field is stored little-endian, so it is reversed and masked into an unsigned
            // long. This way a value with the top bit set does not come out negative.
            zipInfo.centralDirectorySize =
                Integer.reverseBytes(channel.readInt()).toLong() and 0xffffffffL
            zipInfo.centralDirectoryOffset =
                Integer.reverseBytes(channel.readInt()).toLong() and 0xffffffffL
            return zipInfo
        }
        position -= 1L
    } while (position >= minPosition)
    throw ZipException("End Of Central Directory signature not found")
}

fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
    // Below API 31 no distance is reported, so this always returns 0.
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectApi31.getDistance(edgeEffect)
    }
    return 0.0f
}

/**
 * Replaces each of the type's arguments with a projection built from one TypeParameterInfo, in
 * list order. The list is expected to line up with the type's parameters, as built by
 * approximateCapturedType.
 */
fun createTypeWithArguments(
    type: KotlinType,
    list: ArrayList<TypeParameterInfo>
): KotlinType {
    type.arguments.size
    list.size
    val projections = ArrayList<TypeProjectionImpl>(list.size)
    for (typeParameterInfo in list) {
        val checker = TypeCheckers.DEFAULT
        val lower = typeParameterInfo.lowerType
        val upper = typeParameterInfo.upperType
        checker.equalTypes(lower, upper)
        val projection: TypeProjectionImpl
        // Equal bounds, or a parameter with variance 2, give a plain projection of the lower type.
        if (lower != upper && typeParameterInfo.typeParameter.variance != 2) {
            val typeParameter = typeParameterInfo.typeParameter
            // A Nothing lower bound keeps only the upper type, with projection kind 3, or kind 1
            // when the parameter's variance is already 3.
            if (BuiltInChecks.isNothing(lower) && typeParameter.variance != 2) {
                projection = TypeProjectionImpl(if (3 != typeParameter.variance) 3 else 1, upper)
            } else {
                if (upper == null) {
                    BuiltInChecks.reportNullArgument(140)
                    throw NullPointerException()
                }
                // A nullable Any upper bound keeps only the lower type. Any other pair falls back
                // to projecting the upper type, as in the Nothing case.
                projection = if (BuiltInChecks.isAny(upper) && upper.isMarkedNullable) {
                    TypeProjectionImpl(if (2 == typeParameter.variance) 1 else 2, lower)
                } else {
                    TypeProjectionImpl(if (3 != typeParameter.variance) 3 else 1, upper)
                }
            }
        } else {
            projection = TypeProjectionImpl(lower)
        }
        projections.add(projection)
    }
    return TypeUtils.replaceArguments(type, projections, null, 6)
}

fun createRequirements(table: RequirementTable): RequirementSet {
    // An empty list maps to the shared EMPTY set; any other list is wrapped in a new
    // RequirementSet.
    val size: Int = table.requirementList.size
    val requirements = if (size == 0) RequirementSet.EMPTY else RequirementSet(
        table.requirementList
    )
    return requirements
}

fun createNamedDescriptor(name: String, corruptionHandler: CorruptionHandler): PreferenceStoreDelegate {
    val migrations = DefaultMigrations.EMPTY
    // The returned delegate gets its own scope, built from the io dispatcher combined with a new
    // ScopeJob that has a null parent.
    val dispatcher = CoroutineDispatchers.io
    val job = ScopeJob(null)
    val scope = Scopes.create(CoroutineContexts.combine(dispatcher, job))
    return PreferenceStoreDelegate(name, corruptionHandler, migrations, scope)
}

fun encodeNullable(encoder: ValueEncoder, serializer: ValueSerializer, obj: Any?) {
    // When the descriptor is nullable, null is passed to the serializer, which handles it itself.
    // Otherwise a null value is written with encodeNull and the serializer never sees it.
    if (serializer.descriptor.isNullable) {
        encoder.encodeSerializableValue(serializer, obj)
    } else if (obj == null) {
        encoder.encodeNull()
    } else {
        encoder.encodeSerializableValue(serializer, obj)
    }
}
