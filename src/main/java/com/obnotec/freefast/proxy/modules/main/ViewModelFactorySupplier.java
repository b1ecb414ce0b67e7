package com.obnotec.freefast.proxy.modules.main;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Passed to MainActivity's ViewModelLazy. a() returns activity.o() on every call and holds only
 * the activity.
 */
public final class ActivityOwnerSupplier extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ActivityOwnerSupplier(ComponentActivity ComponentActivity) {
        super(0);
        this.activity = ComponentActivity;
    }
}
