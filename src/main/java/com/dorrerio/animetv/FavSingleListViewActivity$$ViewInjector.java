/*
 * Binds the activity's listView field to the view with id list_view_fav found in the given source,
 * requiring that view to exist, and sets the field back to null on reset.
 */
package com.dorrerio.animetv;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class FavSingleListViewActivity$$ViewInjector<T extends FavSingleListViewActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view_fav, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view_fav, "field 'listView'");
  }

  @Override 
  public void reset(T target) {
    target.listView = null;
  }
}
