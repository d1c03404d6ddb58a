/*
 * Maps this module's layouts to their data binding classes. A layout resource id is first turned
 * into a local index from 1 to 13 through layoutIds. getDataBinder then checks that the root
 * view's tag equals the expected "layout/<name>_0" string before constructing the matching binding
 * class. getLayoutId goes the other way, from a tag to a layout id through tagLayoutIds, and
 * collectDependencies lists three further mappers from other packages. The two tables and the
 * switch must stay in step: a layout present in one but missing from another makes getDataBinder
 * return null or throw.
 */
package com.selvavio.zxs;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selvavio.zxs.binding.LoginFormBinding;
import com.selvavio.zxs.binding.LoginActionBinding;
import com.selvavio.zxs.binding.MainBinding;
import com.selvavio.zxs.binding.SimpleBinding;
import com.selvavio.zxs.binding.SettingItemBinding;
import com.selvavio.zxs.binding.SplashBinding;
import com.selvavio.zxs.binding.ProtocolBinding;
import com.selvavio.zxs.binding.ContainerBinding;
import com.selvavio.zxs.binding.RefreshListBinding;
import com.selvavio.zxs.binding.ProfileBinding;
import com.selvavio.zxs.binding.WebBinding;
import com.selvavio.zxs.binding.ItemHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // reads 0 as a layout this mapper does not handle.
    layoutIds.put(R.layout.activity_forgot_password, 1);
    layoutIds.put(R.layout.activity_guild, 2);
    layoutIds.put(R.layout.activity_login, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_register, 5);
    layoutIds.put(R.layout.activity_setting, 6);
    layoutIds.put(R.layout.activity_splash, 7);
    layoutIds.put(R.layout.activity_toast, 8);
    layoutIds.put(R.layout.activity_web, 9);
    layoutIds.put(R.layout.fragment_home, 10);
    layoutIds.put(R.layout.fragment_mine, 11);
    layoutIds.put(R.layout.fragment_web_x5, 12);
    layoutIds.put(R.layout.item_home, 13);
  }

  // Maps each layout's root view tag back to its layout resource id, for getLayoutId.
  private static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(13);

  static {
    // Each key is the tag expected on the layout's root view. These strings must match the ones
    // tested in getDataBinder's switch exactly, including the trailing _0.
    tagLayoutIds.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
    tagLayoutIds.put("layout/activity_guild_0", R.layout.activity_guild);
    tagLayoutIds.put("layout/activity_login_0", R.layout.activity_login);
    tagLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
    tagLayoutIds.put("layout/activity_register_0", R.layout.activity_register);
    tagLayoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
    tagLayoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
    tagLayoutIds.put("layout/activity_toast_0", R.layout.activity_toast);
    tagLayoutIds.put("layout/activity_web_0", R.layout.activity_web);
    tagLayoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
    tagLayoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
    tagLayoutIds.put("layout/fragment_web_x5_0", R.layout.fragment_web_x5);
    tagLayoutIds.put("layout/item_home_0", R.layout.item_home);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, holding one fresh instance of each of the three mappers.
    // The initial capacity of 3 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draroro.DataBinderMapperImpl());
    result.add(new com.draroro.frame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_login maps to 3, while any layout not in the table yields 0
    // and falls straight through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For any known layout, a root view without a tag throws RuntimeException here, before any
      // case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string. For index 3, a root tagged
      // "layout/activity_login_0" yields a LoginActionBinding, while any other tag, such as
      // another layout's, throws IllegalArgumentException naming activity_login.
      switch(localizedLayoutId) {
        case  1: {
          // The binding class names do not follow the layout names, so this switch is what ties,
          // for example, activity_forgot_password to LoginFormBinding.
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_guild_0".equals(tag)) {
            // GuideBinding is referenced by its full name because it is not among the imports.
            return new com.selvavio.zxs.binding.GuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guild is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_register_0".equals(tag)) {
            return new SimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_toast_0".equals(tag)) {
            return new ProtocolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_toast is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_web_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_home_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_web_x5_0".equals(tag)) {
            return new WebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_x5 is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_home_0".equals(tag)) {
            return new ItemHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts outside layoutIds, and for an index with no case, which cannot happen
    // while the table and the switch agree.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked, and a null tag throws. Every path
    // that does not throw ends in null, so no binding is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR._all is this module's only field id.
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag finds no entry and gives 0.
    Integer layoutId = tagLayoutIds.get(tag);
    // The null check guards unboxing: returning layoutId directly would throw NullPointerException
    // for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }
}
