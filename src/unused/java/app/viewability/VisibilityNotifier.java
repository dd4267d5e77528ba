/*
 * Reacts to visibility changes by starting or stopping one of two detectors, chosen by kind: 0
 * drives BackgroundDetector and any other value drives ForegroundDetector. Becoming visible calls
 * the detector's start. Becoming hidden removes the detector's runnable from its handler and sets
 * the handler to null. Two singletons, one per kind, are created on first request, each with a
 * fresh ReaderFactory and DelayPolicy(0).
 */
package app.viewability;

import android.database.ContentObserver;
import android.os.Handler;

import app.omid.core.AppStateListener;
import app.policy.DelayPolicy;
import app.reader.ReaderFactory;
import app.registry.BackgroundDetector;
import app.tracking.ForegroundDetector;

public final class VisibilityNotifier implements VisibilityListener, AppStateListener {
    /**
     * Kind-0 singleton, driving BackgroundDetector.
     */
    public static VisibilityNotifier instance;
    /**
     * Kind-1 singleton, driving ForegroundDetector.
     */
    public static VisibilityNotifier instance2;
    public Object observer;
    public ContentObserver contentObserver;
    public final Object token;
    public final Object source;
    public float visibleFraction;
    public final int kind;

    public VisibilityNotifier(int callbackType, Object target, Object retriever) {
        super();
        this.kind = callbackType;
        this.visibleFraction = (float)0;
        this.source = target;
        this.token = retriever;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        switch (kind) {
            case 0:
                if (isVisible) {
                    BackgroundDetector.start();
                } else {
                    // The null check makes a hidden event a no-op when there is no handler,
                    // including a repeat of an earlier hidden event.
                    if (BackgroundDetector.handler != null) {
                        Handler handler = BackgroundDetector.handler;
                        Runnable runnable = BackgroundDetector.runnable;
                        handler.removeCallbacks(runnable);
                        BackgroundDetector.handler = null;
                    }
                }
                break;
            default:
                if (isVisible) {
                    ForegroundDetector.start();
                } else {
                    // Mirrors the kind-0 branch, but for ForegroundDetector.
                    if (ForegroundDetector.handler != null) {
                        Handler handler = ForegroundDetector.handler;
                        Runnable runnable = ForegroundDetector.runnable;
                        handler.removeCallbacks(runnable);
                        ForegroundDetector.handler = null;
                    }
                }
                break;
        }
    }

    /**
     * Builds the kind-0 instance on the first call and returns that same object afterwards.
     */
    public static VisibilityNotifier getInstance() {
        if (instance == null) {
            DelayPolicy delayPolicy = new DelayPolicy(0);
            ReaderFactory readerFactory = new ReaderFactory();
            // The argument order puts the ReaderFactory in source and the DelayPolicy in token.
            instance = new VisibilityNotifier(0, readerFactory, delayPolicy);
        }
        return instance;
    }

    /**
     * Same lazy pattern as getInstance, but for the kind-1 instance.
     */
    public static VisibilityNotifier getInstance2() {
        if (instance2 == null) {
            DelayPolicy delayPolicy = new DelayPolicy(0);
            ReaderFactory readerFactory = new ReaderFactory();
            instance2 = new VisibilityNotifier(1, readerFactory, delayPolicy);
        }
        return instance2;
    }
}
