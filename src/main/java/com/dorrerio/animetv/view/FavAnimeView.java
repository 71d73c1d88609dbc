/*
 * Shows one favourite anime as a list row and opens MainActivity with that anime's details when
 * the row is tapped. The library inflates getLayoutId's layout and then calls onViewInflated,
 * which fills the view fields through ButterKnife and sizes the row for a list. bind then writes
 * the item's texts, loads or clears its picture, and installs a click listener holding that item.
 * The fields stay null until onViewInflated has run, so bind relies on that order.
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

public class FavAnimeView extends BindableFrameLayout<AnimeInfo> {
    @InjectView(R.id.anime_image_fav)
    ImageView animeImage;
    @InjectView(R.id.anime_name_fav)
    TextView animeNameView;
    @InjectView(R.id.anime_genre_fav)
    TextView animeGenreView;
    @InjectView(R.id.desc_fav)
    EllipsizedTextView animeDescView;
    @InjectView(R.id.anime_status_fav) TextView animeStatusView;

    public FavAnimeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_anime_fav;
    }

    @Override
    public void onViewInflated() {
        ButterKnife.inject(this);
        // AbsListView params let the row sit in a ListView or GridView, spanning the full width
        // with its height set by content.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(final AnimeInfo item) {
        animeNameView.setText(TextUtils.concat(item.getName()));
        // Only an exact "Completed" shows the marker; any other status, including null, sets empty
        // text, which also wipes a recycled row's old marker.
        animeStatusView.setText("Completed".equals(item.getStatus()) ? " *Completed*" : "");
        animeGenreView.setText(TextUtils.concat( item.getGenres()));

        animeDescView.setText(item.getDescription());
        // Picasso runs only when the image is not exactly the empty string. A null image still
        // passes this check; an empty one clears a recycled row's picture.
        if(!"".equals(item.getImage())) {
            Picasso.with(getContext())
                    .load(item.getImage())
                    .into(animeImage);
        } else {
            // Cancelling stops a load started by an earlier binding of this reused row from
            // landing after the picture was cleared.
            Picasso.with(getContext()).cancelRequest(animeImage);
            animeImage.setImageDrawable(null);
        }

        // A new listener is set on every bind, so a reused row opens the item it shows now.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes to the adapter's item-action listener before MainActivity is
                // started.
                notifyItemAction(Interactions.USER_CLICKED);
                Intent intent = new Intent(getContext(), MainActivity.class);
                //Create a bundle object
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getName());
                bundle.putString("genres", item.getGenres());
                bundle.putString("description", item.getDescription());
                bundle.putString("image", item.getImage());
                bundle.putString("permalink", item.getPermalink());
                bundle.putString("status", item.getStatus());
                bundle.putBoolean("fromList", true);
                //Add the bundle to the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing MainActivity in the
                // task are finished rather than another copy being stacked.
                intent.putExtras(bundle);
                //start MainActivity
                getContext().startActivity(intent);
            }
        });
    }
}
