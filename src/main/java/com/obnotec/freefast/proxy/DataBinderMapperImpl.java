/*
 * Maps this app's layout resources to their generated data binding classes. Each layout id maps to
 * a case number 1 to 7, and getDataBinder uses that number to choose a binding, after checking the
 * root view's tag. getLayoutId goes the other way: it strips a tag down to a layout name and
 * searches the same table, using InnerBrLookup's name list. Dependencies come from the base
 * adapters mapper, and binding variable ids resolve through InnerBrLookup.
 */
package com.obnotec.freefast.proxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AdContainerBindingImpl;
import app.ui.binding.AdResultBinding;
import app.ui.binding.ItemServerBindingImpl;
import app.ui.binding.LoadingBindingImpl;
import app.ui.binding.MainScreenBindingImpl;
import app.ui.binding.ServerItemBindingImpl;
import app.ui.binding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are case numbers 1 to 7; each value minus one must index
     * the matching name in InnerBrLookup.LAYOUT_NAMES.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_result, 2);
        layoutIds.put(R.layout.activity_settings, 3);
        layoutIds.put(R.layout.activity_start, 4);
        layoutIds.put(R.layout.activity_web, 5);
        layoutIds.put(R.layout.ad_result, 6);
        layoutIds.put(R.layout.item_server, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Lets the data binding library also consult the base adapters mapper for layouts not
        // listed here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout not in the table skips the
        // switch and gets null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout without a root tag cannot be checked and fails at once rather than
            // returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:  {
                    // The tag must match the layout name with the "_0" suffix exactly; any other
                    // tag is rejected with the received value in the message.
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2:  {
                    if("layout/activity_result_0".equals(tag)) {
                        return new AdContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                }
                case  3:  {
                    if("layout/activity_settings_0".equals(tag)) {
                        return new ServerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  4:  {
                    if("layout/activity_start_0".equals(tag)) {
                        return new LoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  5:  {
                    if("layout/activity_web_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  6:  {
                    if("layout/ad_result_0".equals(tag)) {
                        return new AdResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_result is invalid. Received: " + tag);
                }
                case  7:  {
                    if("layout/item_server_0".equals(tag)) {
                        return new ItemServerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_server is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view whose tag could be read, so null is returned
        // before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int  localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form "layout/<name>_0"; the name is looked up among this app's layouts.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix; for example
        // "layout/ad_result_0" has length 18, so substring(7, 16) gives "ad_result".
        String name = tag.substring(7, tag.length() - 2);
        for (int i = 0; i < layoutIds.size(); i++) {
            int layoutId = layoutIds.keyAt(i);
            // valueAt gives the case number, so case 6 reads LAYOUT_NAMES[5], "ad_result"; a
            // matching name returns its R.layout key, and no match falls through to 0.
            if (name.equals(InnerBrLookup.LAYOUT_NAMES[layoutIds.valueAt(i) - 1])) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 2 have no entry and return the default null.
        return InnerBrLookup.sKeys.get(localId, null);
    }

    /**
     * Variable ids of the bindings (0 is every property) and the layout names of the case numbers.
     */
    private static class InnerBrLookup {
        /**
         * Id 0 is the "_all" entry, and 1 and 2 are the "server" and "viewModel" variables.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);
        static final String[] LAYOUT_NAMES = {"activity_main", "activity_result", "activity_settings",
                "activity_start", "activity_web", "ad_result", "item_server"};

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "server");
            sKeys.put(2, "viewModel");
        }
    }
}
