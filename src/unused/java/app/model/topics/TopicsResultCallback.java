/*
 * ResultCallbackBase subclass whose process step returns its input unchanged after passing it to
 * Checks.checkNotNull.
 */
package app.model.topics;

import app.callbacks.Callback;

import app.callbacks.base.ResultCallbackBase;

import app.results.Checks;

public final class TopicsResultCallback extends ResultCallbackBase {
    public TopicsResultCallback(Callback callback) {
        super(callback);
    }

    @Override // app.callbacks.base.ResultCallbackBase
    public final Object process(Object obj) {
        Checks.checkNotNull(obj);
        return obj;
    }
}
