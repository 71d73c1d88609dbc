/*
 * Fills AnimeView's five annotated view fields with views found by id in the row's layout, and
 * clears them again. inject runs when AnimeView calls ButterKnife.inject(this) in onViewInflated.
 * Each lookup is required, so a missing id fails with the quoted field name in the message.
 * castView then converts the found view to the field's declared type, including EllipsizedTextView
 * for the description.
 */
package com.dorrerio.animetv.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrerio.animetv.R;

public class AnimeView$$ViewInjector<T extends AnimeView> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.anime_image, "field 'animeImage'");
        target.animeImage = finder.castView(view, R.id.anime_image, "field 'animeImage'");
        view = finder.findRequiredView(source, R.id.anime_name, "field 'animeNameView'");
        target.animeNameView = finder.castView(view, R.id.anime_name, "field 'animeNameView'");
        view = finder.findRequiredView(source, R.id.anime_genre, "field 'animeGenreView'");
        target.animeGenreView = finder.castView(view, R.id.anime_genre, "field 'animeGenreView'");
        view = finder.findRequiredView(source, R.id.desc, "field 'animeDescView'");
        target.animeDescView = finder.castView(view, R.id.desc, "field 'animeDescView'");
        view = finder.findRequiredView(source, R.id.anime_status, "field 'animeStatusView'");
        target.animeStatusView = finder.castView(view, R.id.anime_status, "field 'animeStatusView'");
    }

    /**
     * Nulls exactly the five fields that inject sets, so the target keeps no view references
     * afterwards.
     */
    public void reset(T target) {

        target.animeImage = null;
        target.animeNameView = null;
        target.animeGenreView = null;
        target.animeDescView = null;
        target.animeStatusView = null;
    }

}
