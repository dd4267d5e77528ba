/*
 * OptionsCallbackBase subclass, built from a callback and options, whose process step returns its
 * input unchanged after Checks.checkNotNull.
 */
package app.model.topics;

import app.callbacks.Callback;
import app.callbacks.Options;

import app.callbacks.base.OptionsCallbackBase;

import app.results.Checks;

public final class TopicsSuccessCallback extends OptionsCallbackBase {
    public TopicsSuccessCallback(Callback callback, Options options) {
        super(callback, options);
    }

    @Override // app.callbacks.base.OptionsCallbackBase
    public final Object process(Object obj) {
        Checks.checkNotNull(obj);
        return obj;
    }
}
