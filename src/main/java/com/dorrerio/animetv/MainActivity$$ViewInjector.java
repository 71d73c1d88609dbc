/*
 * Binds the eight view fields of MainActivity to views in its layout, and unbinds them. inject
 * looks up each required view by resource id in source, casts it to the field's declared type and
 * stores it on target. The quoted field name goes into the error ButterKnife raises when a view is
 * missing or has the wrong type. reset sets the same eight fields back to null, so the activity
 * holds no views after unbinding.
 */
package com.dorrerio.animetv;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrerio.animetv.view.EllipsizedTextView;

public class MainActivity$$ViewInjector<T extends com.dorrerio.animetv.MainActivity> implements ButterKnife.Injector<T> {
  /**
   * MainActivity calls this through ButterKnife.inject(this) after setContentView, so every id is
   * already in the view tree and source is the activity itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.episode_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.episode_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.anime_info_image, "field 'animeImage'");
    target.animeImage = finder.castView(view, R.id.anime_info_image, "field 'animeImage'");
    view = finder.findRequiredView(source, R.id.anime_info_name, "field 'animeNameView'");
    target.animeNameView = finder.castView(view, R.id.anime_info_name, "field 'animeNameView'");
    view = finder.findRequiredView(source, R.id.anime_info_genre, "field 'animeGenreView'");
    target.animeGenreView = finder.castView(view, R.id.anime_info_genre, "field 'animeGenreView'");
    view = finder.findRequiredView(source, R.id.anime_info_desc, "field 'animeDescView'");
    target.animeDescView = finder.castView(view, R.id.anime_info_desc, "field 'animeDescView'");
    view = finder.findRequiredView(source, R.id.anime_info_status, "field 'animeStatusView'");
    target.animeStatusView = finder.castView(view, R.id.anime_info_status, "field 'animeStatusView'");
    // The hidden text view is bound like the others; MainActivity stores the cover image URL in it
    // rather than showing data.
    view = finder.findRequiredView(source, R.id.hdn_txt, "field 'animeHdnTextView'");
    target.animeHdnTextView = finder.castView(view, R.id.hdn_txt, "field 'animeHdnTextView'");
    view = finder.findRequiredView(source, R.id.anime_info_download, "field 'animedownloadTextView'");
    target.animedownloadTextView = finder.castView(view, R.id.anime_info_download, "field 'animedownloadTextView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.animeImage = null;
    target.animeNameView = null;
    target.animeGenreView = null;
    target.animeDescView = null;
    target.animeStatusView = null;
    target.animeHdnTextView = null;
    target.animedownloadTextView = null;
  }
}
