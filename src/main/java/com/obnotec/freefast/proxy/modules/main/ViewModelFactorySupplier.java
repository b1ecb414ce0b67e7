package com.obnotec.freefast.proxy.modules.main;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Passed to MainActivity's ViewModelLazy. invoke() returns the activity's default view model
 * factory on every call and holds only the activity.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
