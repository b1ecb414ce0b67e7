package com.obnotec.freefast.proxy.modules.main;

import a9.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import util.collections.h_2;

import p4.fw;

/**
 * Gives MainActivity's ViewModelLazy the activity's ViewModelStore. a() asks the activity on every
 * call instead of caching the store.
 */
public final class ViewModelStoreSupplier extends h_2 implements a_2 {
	public final ComponentActivity activity;

	@Override
	public Object a() {
		ViewModelStore varViewModelStore = activity.k();
		fw.i(varViewModelStore, "viewModelStore");
		
        return varViewModelStore;
	}

    public ViewModelStoreSupplier(ComponentActivity ComponentActivity) {
        super(0);
        this.activity = ComponentActivity;
    }
}
