/*
 * ViewModel owning one ViewState and two FlowHolders created by FlowFactory, one from
 * IoDispatcher.INSTANCE and one from Dispatchers.DEFAULT, both sharing that state. onCleared
 * launches a StateCollector on the state and then cancels both flows.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import app.factory.FlowFactory;

import app.flows.Dispatchers;
import app.flows.Flows;
import app.flows.StateCollector;
import app.flows.ViewState;

import app.scope.FlowHolder;
import app.scope.IoDispatcher;

import app.sources.TopicsSource;

import app.dispatchers.Dispatcher;
import app.dispatchers.MainDispatcher;

public class BaseViewModel extends ViewModel {
    public final FlowHolder appsFlow;
    /**
     * Field initializers run before the constructor body, so both factories receive this same
     * instance.
     */
    public final ViewState state = new ViewState(null);
    public final FlowHolder topicsFlow;

    public BaseViewModel() {
        Dispatcher dispatcher = Dispatchers.IO;
        TopicsSource flow = IoDispatcher.INSTANCE;
        MainDispatcher otherwiseEmit = Dispatchers.DEFAULT;
        // getClass serves only to throw NullPointerException early if the source is null.
        flow.getClass();
        this.topicsFlow = Flows.asFlow(FlowFactory.create(flow, this.state));
        otherwiseEmit.getClass();
        this.appsFlow = Flows.asFlow(FlowFactory.create(otherwiseEmit, this.state));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        ViewState viewState = this.state;
        viewState.getClass();
        viewState.launch(new StateCollector(viewState.getContext(), null, viewState));
        Flows.cancel(this.topicsFlow.flow);
        Flows.cancel(this.appsFlow.flow);
    }
}
