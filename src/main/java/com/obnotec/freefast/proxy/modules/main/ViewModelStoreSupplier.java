package com.obnotec.freefast.proxy.modules.main;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives MainActivity's ViewModelLazy the activity's ViewModelStore. a() asks the activity on every
 * call instead of caching the store.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelStore varViewModelStore = activity.getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(varViewModelStore, "viewModelStore");
		
        return varViewModelStore;
	}

    public ViewModelStoreSupplier(ComponentActivity ComponentActivity) {
        super(0);
        this.activity = ComponentActivity;
    }
}
