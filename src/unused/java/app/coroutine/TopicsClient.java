/*
 * Factory and wrapper around TopicsManager. obtain reads VersionProvider's value, treated as 0
 * below API 30. It creates a TopicsBackendImpl with second argument 1 for values of 5 or more,
 * with 0 for exactly 4, and returns null otherwise. getTopics hands this client and the request to
 * a SuspendCollectLambda, runs it through Flows with flowOn on IoDispatcher.INSTANCE, and converts
 * the flow to a ResultFuture with asListenableFuture.
 */
package app.coroutine;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import com.bumptech.glide.GlideUtilsKt;

import app.futures.ResultFuture;

import app.topics.TopicsBackend;
import app.topics.TopicsBackendImpl;
import app.topics.TopicsRequest;

import app.version.VersionProvider;

import app.runtime.Preconditions;

import app.scope.IoDispatcher;

import app.flows.Dispatchers;
import app.flows.Flows;

import app.dispatchers.Dispatcher;

public final class TopicsClient {
    public static final TopicsClient obtain(Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        VersionProvider versionProvider = VersionProvider.instance;
        // For example, API 29 yields 0, so obtain returns null; on API 30 or above, a value of 4
        // picks the backend with 0 and 7 picks the backend with 1.
        int sdkVersion = Build.VERSION.SDK_INT >= 30 ? versionProvider.getValue() : 0;
        TopicsBackendImpl topicsBackendImpl = null;
        if (sdkVersion >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            Preconditions.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
            TopicsManager topicsManager = (TopicsManager) systemService;
            topicsBackendImpl = new TopicsBackendImpl(topicsManager, 1);
        } else {
            int sdkVersion2 = Build.VERSION.SDK_INT >= 30 ? versionProvider.getValue() : 0;
            if (sdkVersion2 == 4) {
                Object systemService = context.getSystemService(TopicsManager.class);
                Preconditions.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
                TopicsManager topicsManager = (TopicsManager) systemService;
                topicsBackendImpl = new TopicsBackendImpl(topicsManager, 0);
            }
        }
        // Callers must handle null, which obtain returns whenever neither version branch matched.
        if (topicsBackendImpl != null) {
            return new TopicsClient(topicsBackendImpl);
        }
        return null;
    }

    public final TopicsBackend impl;

    public TopicsClient(TopicsBackend topicsBackend) {
        this.impl = topicsBackend;
    }

    /**
     * Callers must hold the topics permission named in the annotation.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    public ResultFuture getTopics(TopicsRequest topicsRequest) {
        Preconditions.checkNotNullParameter(topicsRequest, "request");
        Dispatcher otherwiseEmit = Dispatchers.IO;
        return GlideUtilsKt.asListenableFuture(Flows.flowOn(Flows.asFlow(IoDispatcher.INSTANCE), new SuspendCollectLambda(this, topicsRequest, null)));
    }
}
