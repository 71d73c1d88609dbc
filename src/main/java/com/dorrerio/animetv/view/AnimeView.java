/*
 * A list row that shows one AnimeInfo and, when tapped, opens MainActivity with that item's
 * fields. The row inflates view_anime and gets its view fields injected in onViewInflated; after
 * that, bind fills them for each item. Rows can be reused for other items, so bind sets or clears
 * every view it touches and replaces the click listener each time.
 */
package com.dorrerio.animetv.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorrerio.animetv.MainActivity;
import com.dorrerio.animetv.R;
import com.dorrerio.animetv.type.AnimeInfo;
import com.dorrerio.animetv.util.Interactions;
import com.squareup.picasso.Picasso;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class AnimeView extends BindableFrameLayout<AnimeInfo> {

    @InjectView(R.id.anime_image)
    ImageView animeImage;
    @InjectView(R.id.anime_name)
    TextView animeNameView;
    @InjectView(R.id.anime_genre)
    TextView animeGenreView;
    @InjectView(R.id.desc)
    EllipsizedTextView animeDescView;
    @InjectView(R.id.anime_status)
    TextView animeStatusView;

    public AnimeView(Context context) {
        super(context);
    }

    /**
     * The layout must contain the five ids that AnimeView$$ViewInjector requires, or injection
     * fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_anime;
    }

    @Override
    public void onViewInflated() {
        // Must run before bind, because bind uses the injected fields without null checks.
        ButterKnife.inject(this);
        // List-child params: full width, and height wrapped to the content.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(final AnimeInfo item) {
        animeNameView.setText(TextUtils.concat(item.getName()));
        // Only "Completed" shows a status; any other clears what a recycled row showed before.
        animeStatusView.setText("Completed".equals(item.getStatus()) ? " *Completed*" : "");
        animeGenreView.setText(TextUtils.concat(item.getGenres()));
        animeDescView.setText(item.getDescription());
        // An empty image string skips loading and clears a recycled row's picture; a null image
        // still reaches the loader.
        if (!"".equals(item.getImage())) {
            Picasso.with(getContext())
                    .load(item.getImage())
                    .into(animeImage);
        } else {
            Picasso.with(getContext()).cancelRequest(animeImage);
            animeImage.setImageDrawable(null);
        }

        // A new listener is set on every bind, so a click always uses the item that was bound
        // last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the adapter's item-action listener before the activity
                // starts.
                notifyItemAction(Interactions.USER_CLICKED);
                Intent intent = new Intent(getContext(), MainActivity.class);
                // Six of the item's strings go under fixed keys, and fromList is set to true for
                // this launch path.
                Bundle b = new Bundle();
                b.putString("name", item.getName());
                b.putString("genres", item.getGenres());
                b.putString("description", item.getDescription());
                b.putString("image", item.getImage());
                b.putString("permalink", item.getPermalink());
                b.putString("status", item.getStatus());
                b.putBoolean("fromList", true);
                // If MainActivity is already in the task, CLEAR_TOP finishes the activities above
                // it instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(b);
                getContext().startActivity(intent);
            }
        });
    }
}
