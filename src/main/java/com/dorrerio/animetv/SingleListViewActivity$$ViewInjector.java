/*
 * Binds the list view from the activity's layout into SingleListViewActivity's listView field, and
 * clears that field again on reset.
 */
package com.dorrerio.animetv;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

// Code Generated from ButterKnife, DONOT EDIT
public class SingleListViewActivity$$ViewInjector<T extends SingleListViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
