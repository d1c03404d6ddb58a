/*
 * Binding mapper for a module with no bound layouts: both getDataBinder overloads return null,
 * field id 0 maps to "_all", and every tag maps to 0. collectDependencies hands back two other
 * mappers, which the data binding runtime can consult for layouts this one does not know.
 */
package com.draroro.frame;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty and never filled here, so get() returns the SparseIntArray default of 0 for every id and
   * neither tag check below can throw.
   */
  private static final SparseIntArray viewTagLayouts = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draroro.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(viewTagLayouts.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] read below; a null or empty array yields null instead of an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    if(viewTagLayouts.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The only field id of a module without bound layouts is BR._all.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of this module has a binding tag.
    return 0;
  }
}
