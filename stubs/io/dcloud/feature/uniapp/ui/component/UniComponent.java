/*
 * Stand-in for the uni-app runtime: the base of a JS component. Creating it builds its host view;
 * the host puts that view in the page, tells the component of the Activity's lifecycle, and
 * destroys it when it leaves the page.
 */
package io.dcloud.feature.uniapp.ui.component;

import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

public abstract class UniComponent<T extends View> {
    private final T hostView;

    public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        hostView = initComponentHostView(instance.getContext());
    }

    protected abstract T initComponentHostView(android.content.Context context);

    public T getHostView() {
        return hostView;
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }

    /** The component leaves its page for good, e.g. when the page closes. */
    public void destroy() {
    }
}
