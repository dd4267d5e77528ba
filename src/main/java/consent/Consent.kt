/*
 * Two helpers: a search for a view by id among a view's children, and the start of the ad consent
 * flow. The flow stores the consent information in a shared field and passes ConsentUpdateListener
 * objects for both the success and the failure result of the update request.
 */
@file:JvmName("Consent")

package consent

import android.view.View
import android.view.ViewGroup
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

// The app's part of the R8-merged GlideUtils.kt (the library roles stay in src/unused).

fun findChildViewById(id: Int, view: View?): View? {
    // Only the children are searched, never the view itself, so a null or non-group view gives
    // null.
    if (view is ViewGroup) {
        val childCount = view.childCount
        var index = 0
        while (index < childCount) {
            val child = view.getChildAt(index).findViewById<View?>(id)
            if (child == null) {
                index++
            } else {
                return child
            }
        }
    }
    return null
}

@JvmField
var consentInformation: ConsentInformation? = null

fun requestConsentInfo(callback: ConsentCallback) {
    consentInformation = UserMessagingPlatform.getConsentInformation(callback.activity)
    // Runs after consentInformation is set, so the hook already sees the new value.
    callback.prepareConsentRequest()
    val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
    val information = consentInformation
    if (information != null) {
        information.requestConsentInfoUpdate(
                callback.activity,
                params,
                ConsentUpdateListener(callback),
                ConsentUpdateListener(callback)
        )
    }
}
