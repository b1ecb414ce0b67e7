package com.obnotec.freefast.proxy.modules.main;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Gives MainActivity's ViewModelLazy the activity's ViewModelStore. invoke() asks the activity on
 * every call instead of caching the store.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		return activity.getViewModelStore();
	}

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
