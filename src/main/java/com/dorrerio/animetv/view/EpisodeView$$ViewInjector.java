/*
 * Fills EpisodeView's four annotated view fields (two text views and two image buttons) with views
 * found by id. inject runs from ButterKnife.inject(this) in onViewInflated. A missing id makes
 * findRequiredView fail with the quoted field name in the message, and castView converts each view
 * to the field's type.
 */
package com.dorrerio.animetv.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrerio.animetv.R;

public class EpisodeView$$ViewInjector<T extends EpisodeView> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.anime_episode_title, "field 'animeTitleView'");
        target.animeTitleView = finder.castView(view, R.id.anime_episode_title, "field 'animeTitleView'");
        view = finder.findRequiredView(source, R.id.anime_episode_mini, "field 'animeTitleMiniView'");
        target.animeTitleMiniView = finder.castView(view, R.id.anime_episode_mini, "field 'animeTitleMiniView'");
        view = finder.findRequiredView(source, R.id.download_anime, "field 'downloadImageView'");
        target.downloadImageView = finder.castView(view, R.id.download_anime, "field 'downloadImageView'");
        view = finder.findRequiredView(source, R.id.play_anime, "field 'playImageView'");
        target.playImageView = finder.castView(view, R.id.play_anime, "field 'playImageView'");
    }

    /**
     * Nulls the same four fields that inject assigns, so no views stay referenced.
     */
    public void reset(T target) {

        target.animeTitleView = null;
        target.animeTitleMiniView = null;
        target.downloadImageView = null;
        target.playImageView = null;
    }

}
