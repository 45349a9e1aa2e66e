/*
 * Maps inflated layout resources to their data binding classes for the Android data binding
 * framework. A static table turns each of five layout resource ids into a small local code.
 * getDataBinder switches on that code and checks the root view's tag before it builds the binding.
 * A second table maps the same tags back to resource ids for getLayoutId.
 */
package com.prilazo.windix11launcherr22;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilazo.win11xlauncher.release.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AppItemDataBinding;
import app.binding.AppItemDataBindingImpl;
import app.binding.PrefViewCheckboxBinding;
import app.binding.PinnedAppItemBindingImpl;
import app.binding.AppGroupBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, which SparseIntArray returns for an absent key, can mean an
   * unknown layout.
   */
  private static final int LAYOUT_MYAPPSVIEWITEM = 1;

  private static final int LAYOUT_MYAPPSVIEWLISTITEM = 2;

  private static final int LAYOUT_NESTEDCHECKBOXTOGGLEABLEPREFVIEWITEM = 3;

  private static final int LAYOUT_NOTIFICATIONPANELNETWORKSTATUSITEM = 4;

  private static final int LAYOUT_NOTIFICATIONPANELNOTIFICATIONSITEM = 5;

  /**
   * Keyed by the R.layout id and holding one of the five local codes; the static block below fills
   * it once.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_apps_view_item, LAYOUT_MYAPPSVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_apps_view_list_item, LAYOUT_MYAPPSVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nested_checkbox_toggleable_pref_view_item, LAYOUT_NESTEDCHECKBOXTOGGLEABLEPREFVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_panel_network_status_item, LAYOUT_NOTIFICATIONPANELNETWORKSTATUSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_panel_notifications_item, LAYOUT_NOTIFICATIONPANELNOTIFICATIONSITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts outside this module give 0 here and reach the null return, so the framework can try
    // other mappers such as the one from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from my_apps_view_list_item gives code 2, and with tag
      // layout/my_apps_view_list_item_0 it yields an AppItemDataBindingImpl; any other tag throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_MYAPPSVIEWITEM: {
          if("layout/my_apps_view_item_0".equals(tag)) {
            return new AppItemDataBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for my_apps_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYAPPSVIEWLISTITEM: {
          if("layout/my_apps_view_list_item_0".equals(tag)) {
            return new AppItemDataBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for my_apps_view_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NESTEDCHECKBOXTOGGLEABLEPREFVIEWITEM: {
          if("layout/nested_checkbox_toggleable_pref_view_item_0".equals(tag)) {
            return new PrefViewCheckboxBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for nested_checkbox_toggleable_pref_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPANELNETWORKSTATUSITEM: {
          if("layout/notification_panel_network_status_item_0".equals(tag)) {
            return new PinnedAppItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for notification_panel_network_status_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPANELNOTIFICATIONSITEM: {
          if("layout/notification_panel_notifications_item_0".equals(tag)) {
            return new AppGroupBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for notification_panel_notifications_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag throws, and every
      // other path here returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper added here is also consulted by the framework for layouts this
    // class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder exactly, or getLayoutId returns 0
     * for a layout this class could bind.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/my_apps_view_item_0", R.layout.my_apps_view_item);
      sKeys.put("layout/my_apps_view_list_item_0", R.layout.my_apps_view_list_item);
      sKeys.put("layout/nested_checkbox_toggleable_pref_view_item_0", R.layout.nested_checkbox_toggleable_pref_view_item);
      sKeys.put("layout/notification_panel_network_status_item_0", R.layout.notification_panel_network_status_item);
      sKeys.put("layout/notification_panel_notifications_item_0", R.layout.notification_panel_notifications_item);
    }
  }
}
