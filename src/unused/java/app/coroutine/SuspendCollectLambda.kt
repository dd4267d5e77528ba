/*
 * Returns a suspending CoroutineScope lambda whose result is impl.getTopics(appUtils).
 */
package app.coroutine

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope

fun TopicsClient.SuspendCollectLambda(
    appUtils: AppUtils
): suspend CoroutineScope.() -> Any? = {
    impl.getTopics(appUtils)
}
