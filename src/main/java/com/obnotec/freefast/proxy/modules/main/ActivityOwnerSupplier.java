package com.obnotec.freefast.proxy.modules.main;

import a9.a_2;

import androidx.activity.ComponentActivity;

import util.collections.h_2;

/**
 * Passed to MainActivity's ViewModelLazy. a() returns activity.o() on every call and holds only
 * the activity.
 */
public final class ActivityOwnerSupplier extends h_2 implements a_2 {

    public final ComponentActivity activity;

    @Override
    public Object a() {
        return this.activity.o();
    }

    public ActivityOwnerSupplier(ComponentActivity ComponentActivity) {
        super(0);
        this.activity = ComponentActivity;
    }
}
