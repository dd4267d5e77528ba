/*
 * Wraps either a window (legacy mode) or a WindowInsetsController (modern mode) to hide system
 * bars, switch light status or navigation bar appearance and choose how hidden bars come back. The
 * mode fixed by the constructor decides which branch every instance method takes. Legacy branches
 * read and rewrite the decor view's systemUiVisibility bits, so they need the window field to be
 * set. Modern branches cast target to the controller and call helper objects. The companion holds
 * separate static helpers: tagged logging, file and socket stream factories, JVM descriptor
 * building, reading Kotlin metadata annotations by reflection, a trace check whose reflective
 * lookups are cached in companion fields, and merging user data into a shared store.
 */
package app.ui.systembars

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import asynctimeout.SocketAsyncTimeout
import builtins.BuiltInNames
import builtins.BuiltInTypes
import compat.OldAnnotationArgumentVisitor
import crashshield.CrashShield
import descriptorimpl.NamedDescriptor
import descriptorimpl.PropertyGetterDescriptor
import descriptorimpl.SimpleFunctionDescriptor
import descriptorimpl.ValueDescriptor
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import collect.NaturalOrder
import collect.SortedImmutableSet
import collect.SortedIterable
import encoding.Encoder
import enums.UnboxedEnum
import app.util.collection.NoOpFunction3
import header.KotlinClassHeader
import insets.InsetsControllerHelper
import jvm.AnnotationArgumentVisitor
import jvm.JvmType
import jvm.SerializedIrArgumentVisitor
import jvm.TypeMappingMode
import jvmnames.MetadataAnnotationNames
import jvmsupport.AnnotationArguments
import jvmsupport.JvmSignatures
import mapping.TypeMapper
import metadata.HeaderAnnotationVisitor
import metadata.KotlinClassKind
import polymorphic.PolymorphicSerializerBase
import reflection.ReflectedKotlinClass
import reflectutil.ClassIdUtils
import resolve.DescriptorUtils
import serializationerrors.SerializerErrors
import streams.BufferedSinkImpl
import streams.BufferedSourceImpl
import streams.Sink
import streams.Source
import streams.StreamSink
import streams.StreamSource
import streams.Timeout
import types.TypeUtils
import versions.BitEncoding
import versions.JvmMetadataVersion
import visitors.MetadataArgumentVisitor
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.Socket
import java.nio.charset.Charset
import java.util.SortedSet

/**
 * Every instance method branches on mode, so an instance made with one constructor never takes the
 * other mode's code paths.
 */
open class SystemUiHelper {
    /**
     * Set by the legacy constructor; the modern constructor leaves it null, so modern branches
     * reach it only through window?.let unless a caller assigns it.
     */
    @JvmField
    var window: Window? = null
    /**
     * Holds the View in legacy mode and the WindowInsetsController in modern mode; modern branches
     * cast it back to the controller.
     */
    @JvmField
    val target: Any?
    @JvmField
    val mode: Int

    /**
     * Legacy mode: every bit change goes through window, which is dereferenced with !! in the flag
     * helpers.
     */
    constructor(window: Window?, view: View?) {
        mode = MODE_LEGACY
        this.window = window
        target = view
    }

    /**
     * Modern mode: every later call casts target to WindowInsetsController.
     */
    constructor(controller: WindowInsetsController?) {
        mode = MODE_MODERN
        target = controller
    }

    fun setIgnored(ignored: Boolean) {
    }

    /**
     * Legacy mode walks single bits i = 1, 2, 4 … 256 and acts on each bit that passes the mask;
     * modern mode hands the whole job to one controller helper call.
     */
    fun applyFlags() {
        when (mode) {
            MODE_LEGACY -> {
                var i = 1
                while (i <= 256) {
                    // Type bits: 1 hides the status bar, 2 the navigation bar, 8 the keyboard
                    if ((7 and i) != 0) {
                        when (i) {
                            1 ->
                                addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN)
                            2 ->
                                addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                            8 -> {
                                // The window is needed here for its context, to get the input
                                // method service, and for the decor view's token that
                                // hideSoftInputFromWindow takes.
                                val window: Window = window!!
                                val imm =
                                    window.context
                                        .getSystemService(Context.INPUT_METHOD_SERVICE)
                                        as InputMethodManager
                                val windowToken = window.decorView.windowToken
                                imm.hideSoftInputFromWindow(windowToken, 0)
                            }
                        }
                    }
                    i = i shl 1
                }
            }
            else -> {
                WindowInsetsControllerApi.hideSystemBars(target as WindowInsetsController)
            }
        }
    }

    /**
     * Legacy mode reads the light-status bit from the decor view's visibility; modern mode reads
     * the controller's appearance mask.
     */
    var isLightStatusBars: Boolean
        get() =
            when (mode) {
                MODE_LEGACY ->
                    this.window!!.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
                else -> {
                    val controller: WindowInsetsController = target as WindowInsetsController
                    controller.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0
                }
            }
        set(isLight) {
            when (mode) {
                // Going light in legacy mode first drops translucent status and asks the window to
                // draw bar backgrounds, and only then sets the light-status bit; going dark only
                // clears that bit.
                MODE_LEGACY -> if (isLight) {
                    window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                } else {
                    removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
                else -> {
                    // Modern mode also mirrors the bit onto the decor view when a window happens
                    // to be set, then updates the controller.
                    if (isLight) {
                        window?.let {
                            it.decorView.systemUiVisibility =
                                it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                        InsetsControllerHelper.setLightStatusBars(target as WindowInsetsController)
                    } else {
                        window?.let {
                            it.decorView.systemUiVisibility =
                                it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                        WindowInsetsControllerApi.clearLightStatusBars(target as WindowInsetsController)
                    }
                }
            }
        }

    /**
     * Has no effect in legacy mode; in modern mode it sets or clears the light navigation bar
     * appearance, on both the decor view (if a window is set) and the controller.
     */
    open fun setLowProfile(lowProfile: Boolean) {
        if (mode == MODE_LEGACY) {
            return
        }
        if (lowProfile) {
            window?.let {
                it.decorView.systemUiVisibility =
                    it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            WindowInsetsControllerApi.setLightNavigationBars(target as WindowInsetsController)
        } else {
            window?.let {
                it.decorView.systemUiVisibility =
                    it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            WindowInsetsControllerApi.clearLightNavigationBars(target as WindowInsetsController)
        }
    }

    /**
     * Read-modify-write that ORs flags into the current visibility, so bits that are already set
     * stay set; window must not be null.
     */
    open fun addSystemUiFlags(flags: Int) {
        val visibility = window!!.decorView.systemUiVisibility
        window!!.decorView.systemUiVisibility = visibility or flags
    }

    /**
     * Legacy mode swaps plain immersive for sticky immersive; modern mode lets the controller show
     * transient bars on swipe.
     */
    fun applyDefaultStyle() {
        when (mode) {
            MODE_LEGACY -> {
                removeSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE)
                addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }

            else -> {
                InsetsControllerHelper.showTransientBarsBySwipe(target as WindowInsetsController)
            }
        }
    }

    /**
     * Clears only the given bits, e.g. visibility 0b0110 with flags 0b0010 gives 0b0100.
     */
    open fun removeSystemUiFlags(flags: Int) {
        val visibility = window!!.decorView.systemUiVisibility
        window!!.decorView.systemUiVisibility = flags.inv() and visibility
    }

    companion object {
        private const val MODE_LEGACY = 0x0
        private const val MODE_MODERN = 0x1

        /**
         * Cached by isTraceEnabled together with isTagEnabledMethod on the first reflective
         * lookup, so later calls skip getField and getMethod.
         */
        @JvmField
        var traceTagApp: Long = 0
        @JvmField
        var uiModeManager: UiModeManager? = null
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val fullTag = tagFor(tag)
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun appendingSink(file: File): StreamSink {
            val stream = FileOutputStream(file, true)
            return StreamSink(1, stream, Timeout())
        }

        @JvmStatic
        fun bufferSink(sink: Sink): BufferedSinkImpl {
            return BufferedSinkImpl(sink)
        }

        @JvmStatic
        fun bufferSource(source: Source): BufferedSourceImpl {
            return BufferedSourceImpl(source)
        }

        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(SystemUiHelper::class.java.classLoader, arrayOf(type), handler))
        }

        @JvmStatic
        fun computeJvmSignature(callable: CallableDescriptor): String? {
            if (DescriptorUtils.isLocal(callable)) {
                return null
            }
            val classDescriptor = callable.containingDeclaration as? ClassDescriptor ?: return null
            if (classDescriptor.name.isSpecial) {
                return null
            }
            val original = callable.original as? SimpleFunctionDescriptor ?: return null
            return JvmSignatures.signature(classDescriptor, computeJvmDescriptor(original, 3))
        }

        /** Bit 1 of [flags] appends the return type, bit 2 the function name. */
        @JvmStatic
        fun computeJvmDescriptor(function: FunctionDescriptor, flags: Int): String {
            // E.g. flags 3 sets both bits, so a function foo with one value parameter gives "foo("
            // + mapped parameter type + ")" + return part.
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            val builder = StringBuilder()
            if (withName) {
                // Constructors always use the name "<init>"; any other function must be a
                // NamedDescriptor or the cast throws.
                val name = if (function is ConstructorDescriptor) {
                    "<init>"
                } else {
                    (function as NamedDescriptor).name.asString()
                }
                builder.append(name)
            }
            builder.append("(")
            val receiver = function.extensionReceiverParameter
            val writeGenericType = NoOpFunction3.INSTANCE
            // An extension receiver is written as the first parameter type, before the declared
            // value parameters.
            if (receiver != null) {
                builder.append(TypeMapper.mapType(receiver.type, TypeMappingMode.DEFAULT, writeGenericType) as JvmType)
            }
            for (parameter in function.valueParameters) {
                val type = (parameter as ValueDescriptor).type
                builder.append(TypeMapper.mapType(type, TypeMappingMode.DEFAULT, writeGenericType) as JvmType)
            }
            builder.append(")")
            if (withReturnType) {
                // Constructors always end in "V"; a non-null Unit return also gives "V", except
                // for property getters.
                if (function !is ConstructorDescriptor) {
                    val returnType = function.returnType!!
                    if (BuiltInTypes.isConstructedFromClass(returnType, BuiltInNames.UNIT)) {
                        val unitType = function.returnType!!
                        // A nullable Unit, or a Unit-returning property getter, is mapped through
                        // TypeMapper like any other return type instead of "V".
                        if (!TypeUtils.isNullableType(unitType) && function !is PropertyGetterDescriptor) {
                            builder.append("V")
                        } else {
                            val mappedType = function.returnType!!
                            builder.append(TypeMapper.mapType(mappedType, TypeMappingMode.DEFAULT, writeGenericType) as JvmType)
                        }
                    } else {
                        val mappedType = function.returnType!!
                        builder.append(TypeMapper.mapType(mappedType, TypeMappingMode.DEFAULT, writeGenericType) as JvmType)
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun mapOrdinalToCode(value: Int): Int {
            // Maps ordinal 0 to 3, 1 to 1 and 2 to 2; any other ordinal throws.
            val ordinal = UnboxedEnum.ordinal(value)
            return when (ordinal) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw androidx.fragment.app.OooOoO0_2(0)
            }
        }

        /** Reads the Kotlin metadata annotations of [klass]; null when there is no usable header. */
        @JvmStatic
        fun createKotlinClass(klass: Class<*>): ReflectedKotlinClass? {
            // All header fields are reset first, so a field left null after the scan means no
            // annotation supplied it.
            val visitor = HeaderAnnotationVisitor()
            visitor.metadataVersionArray = null
            visitor.extraString = null
            visitor.extraInt = 0
            visitor.data = null
            visitor.strings = null
            visitor.incompatibleData = null
            visitor.headerKind = null
            visitor.serializedIr = null
            val declaredAnnotations = klass.declaredAnnotations
            for (annotation in declaredAnnotations) {
                val annotationType = annotation.annotationClass.java
                val classId = ClassIdUtils.getClassId(annotationType)
                val fqName = classId.asSingleFqName()
                val argumentVisitor: AnnotationArgumentVisitor?
                if (fqName == MetadataAnnotationNames.METADATA) {
                    argumentVisitor = MetadataArgumentVisitor(visitor, 13)
                } else if (fqName == MetadataAnnotationNames.SERIALIZED_IR) {
                    argumentVisitor = SerializedIrArgumentVisitor(visitor)
                } else if (!HeaderAnnotationVisitor.IGNORE_OLD_METADATA && visitor.headerKind == null) {
                    val kind = HeaderAnnotationVisitor.HEADER_KINDS[classId] as KotlinClassKind?
                    if (kind != null) {
                        // The first old-style annotation found fixes the header kind; later
                        // old-style ones are skipped by the headerKind == null check.
                        visitor.headerKind = kind
                        argumentVisitor = OldAnnotationArgumentVisitor(visitor, 9)
                    } else {
                        argumentVisitor = null
                    }
                } else {
                    argumentVisitor = null
                }
                // Annotations matched by none of the branches are skipped without reading their
                // arguments.
                if (argumentVisitor != null) {
                    AnnotationArguments.process(argumentVisitor, annotation, annotationType)
                }
            }
            val header: KotlinClassHeader? = run {
                val headerKind = visitor.headerKind
                val metadataVersionArray = visitor.metadataVersionArray
                // Without both a kind and a version array there is no header, and the method
                // returns null.
                if (headerKind == null || metadataVersionArray == null) {
                    return@run null
                }
                // Bit value 8 of extraInt is passed as the second argument of the version.
                val version = JvmMetadataVersion(metadataVersionArray, (visitor.extraInt and 8) != 0)
                if (!version.isCompatible(JvmMetadataVersion.INSTANCE)) {
                    // An incompatible version does not drop the class: its data moves to
                    // incompatibleData and data becomes null.
                    visitor.incompatibleData = visitor.data
                    visitor.data = null
                } else if ((headerKind == KotlinClassKind.CLASS || headerKind == KotlinClassKind.FILE_FACADE
                            || headerKind == KotlinClassKind.MULTIFILE_CLASS_PART) && visitor.data == null) {
                    return@run null
                }
                val serializedIr = visitor.serializedIr
                if (serializedIr != null) {
                    BitEncoding.decodeBytes(serializedIr)
                }
                KotlinClassHeader(
                    headerKind,
                    version,
                    visitor.data,
                    visitor.incompatibleData,
                    visitor.strings,
                    visitor.extraString,
                    visitor.extraInt
                )
            }
            if (header == null) {
                return null
            }
            return ReflectedKotlinClass(klass, header)
        }

        @JvmStatic
        fun logError(tag: String, message: String, e: Exception?) {
            val fullTag = tagFor(tag)
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, e)
            }
        }

        @JvmStatic
        fun findPolymorphicSerializer(serializer: PolymorphicSerializerBase, encoder: Encoder, value: Any) {
            // Finds the base class and a printable name for the value's runtime class (simple
            // name, else toString) and passes both to throwSubtypeNotRegistered.
            encoder.serializersModule
            val baseClass = serializer.baseClass
            val subClass = value::class
            val name = subClass.simpleName
            SerializerErrors.throwSubtypeNotRegistered(name ?: subClass.toString(), baseClass)
            // Not reached: the call above always throws
            throw NullPointerException()
        }

        @JvmStatic
        fun tagFor(tag: String): String {
            if (Build.VERSION.SDK_INT < 26) {
                val fullTag = "TRuntime.$tag"
                // Log tags are limited to 23 characters before API 26
                return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
            }
            return "TRuntime.$tag"
        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
            val actual: Comparator<*>?
            if (elements is SortedSet<*>) {
                // A sorted set with a null comparator uses natural ordering, so it matches
                // NaturalOrder.INSTANCE.
                actual = elements.comparator() ?: NaturalOrder.INSTANCE
            } else {
                if (elements !is SortedIterable) {
                    return false
                }
                // Any SortedIterable that is not a SortedSet is cast to SortedImmutableSet, so
                // other implementations would throw ClassCastException here.
                actual = (elements as SortedImmutableSet).comparator
            }
            return comparator == actual
        }

        @JvmStatic
        fun isAndroidGetsocknameError(error: AssertionError): Boolean {
            var result = false
            if (error.cause != null) {
                val message = error.message
                if (message?.contains("getsockname failed") ?: false) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFileText(file: File): String {
            val charset = Charsets.UTF_8
            return InputStreamReader(FileInputStream(file), charset).use { it.readText() }
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
                // Falls back to reflection below
            } catch (e: NoClassDefFoundError) {
                // Falls back to reflection below
            }
            return try {
                // Both lookups run only once; after they succeed, isTagEnabledMethod is non-null,
                // so later calls skip the direct call above and go straight to invoke.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is rethrown (runtime exceptions as they
                // are, others wrapped); any other reflection failure is logged verbose and
                // reported as not enabled.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }

        @JvmStatic
        fun setInternalUserData(userData: HashMap<*, *>) {
            if (CrashShield.isObjectCrashing(com.facebook.appevents.OooOo00_2::class.java)) {
                return
            }
            try {
                val initialized = com.facebook.appevents.OooOo00_2.OooO0OO.get()
                val store = com.facebook.appevents.OooOo00_2.OooO00o
                // Calls OooO0O0 on the store when the OooO0OO flag reads false, before any entry
                // is merged.
                if (!initialized) {
                    store.OooO0O0()
                }
                // Every key and value must be a String; a different type throws
                // ClassCastException, which the outer catch hands to CrashShield and the remaining
                // entries are skipped.
                for (entry in userData.entries) {
                    val hashedData = com.facebook.appevents.OooOo00_2.OooO0o0
                    val key = entry.key as String
                    val value = entry.value as String
                    // The value is trimmed of leading and trailing chars up to ' ' before it goes
                    // to OooO0OO with its key.
                    val hashed = com.facebook.internal.Oooo0O0_2.Oooo0oO(store.OooO0OO(key, value.trim { it <= ' ' }))
                    // A key already present holds a comma-separated list; a value already in that
                    // list leaves the entry unchanged.
                    if (hashedData.containsKey(key)) {
                        val previous = hashedData[key] as String?
                        val previousValues = previous?.split(Regex(","))?.toTypedArray() ?: arrayOf()
                        val set = mutableSetOf(*previousValues)
                        if (set.contains(hashed)) {
                            continue
                        }
                        val builder = StringBuilder()
                        if (previousValues.isEmpty()) {
                            builder.append(hashed)
                        } else if (previousValues.size >= 5) {
                            // Keeps at most five values: drops the oldest one
                            for (i in 1 until 5) {
                                builder.append(previousValues[i])
                                builder.append(",")
                            }
                            builder.append(hashed)
                            set.remove(previousValues[0])
                        } else {
                            // With fewer than five stored values the new one is appended, e.g.
                            // "a,b" plus c gives "a,b,c".
                            builder.append(previous)
                            builder.append(",")
                            builder.append(hashed)
                        }
                        hashedData[key] = builder.toString()
                        continue
                    }
                    hashedData[key] = hashed
                }
                // The whole merged map is turned into a string and handed to a task run on the
                // executor from OooO0OO; a failure to schedule it is handed to CrashShield with
                // the store.
                val json = com.facebook.internal.Oooo0O0_2.Oooo00O(com.facebook.appevents.OooOo00_2.OooO0o0)
                if (CrashShield.isObjectCrashing(store)) {
                    return
                }
                try {
                    com.facebook.OooOo00_2.OooO0OO().execute(com.facebook.appevents.OooOOoo_2(json))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(store, e)
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(com.facebook.appevents.OooOo00_2::class.java, e)
            }
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun fileSink(file: File): StreamSink {
            // Opens without append, so an existing file is truncated before the first write.
            val stream = FileOutputStream(file, false)
            return StreamSink(1, stream, Timeout())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): StreamSink {
            // One SocketAsyncTimeout is shared by the inner stream sink and the outer StreamSink
            // wrapper, so both follow the same socket deadline.
            val timeout = SocketAsyncTimeout(socket, 2)
            val outputStream = socket.getOutputStream()
            val sink = StreamSink(1, outputStream, timeout)
            return StreamSink(0, timeout, sink)
        }

        @JvmStatic
        fun inputStreamSource(stream: InputStream): StreamSource {
            return StreamSource(stream, Timeout())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): StreamSource {
            // Mirrors socketSink: the same SocketAsyncTimeout is passed to the raw stream source
            // and to the wrapping StreamSource.
            val timeout = SocketAsyncTimeout(socket, 2)
            val inputStream = socket.getInputStream()
            val source = StreamSource(inputStream, timeout)
            return StreamSource(timeout, source)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFileText(file: File, text: String, charset: Charset) {
            // Encodes the whole text before opening the file, so an encoding failure leaves the
            // file untouched; the stream opens without append, replacing any content, and use
            // closes it.
            val bytes = text.toByteArray(charset)
            FileOutputStream(file).use { it.write(bytes) }
        }
    }
}
