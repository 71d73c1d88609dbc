package com.dorrerio.animetv.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrerio.animetv.R;

/**
 * Binds AnimeView fields to their views by id. Each findRequiredView fails when the id is missing,
 * and castView fails when the view type does not match.
 */
public class AnimeView$$ViewInjector<T extends AnimeView> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.anime_image, "field 'userImage'");
        target.userImage = (ImageView) finder.castView(view, R.id.anime_image, "field 'userImage'");
        view = (View) finder.findRequiredView(source, R.id.anime_name, "field 'animeNameView'");
        target.animeNameView = (TextView) finder.castView(view, R.id.anime_name, "field 'animeNameView'");
        view = (View) finder.findRequiredView(source, R.id.anime_genre, "field 'animeGenreView'");
        target.animeGenreView = (TextView) finder.castView(view, R.id.anime_genre, "field 'animeGenreView'");
        view = (View) finder.findRequiredView(source, R.id.desc, "field 'animeDescView'");
        // The desc id must point to an EllipsizedTextView, not just any TextView.
        target.animeDescView = (EllipsizedTextView) finder.castView(view, R.id.desc, "field 'animeDescView'");
        view = (View) finder.findRequiredView(source, R.id.anime_status, "field 'animeStatusView'");
        target.animeStatusView = (TextView) finder.castView(view, R.id.anime_status, "field 'animeStatusView'");
    }

    /**
     * Drops the view references so a released layout is not held by the target.
     */
    public void reset(T target) {

        target.userImage = null;
        target.animeNameView = null;
        target.animeGenreView = null;
        target.animeDescView = null;
        target.animeStatusView = null;
    }

}
