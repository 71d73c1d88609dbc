/*
 * Integer action codes; AnimeView and EpisodeView pass USER_CLICKED to notifyItemAction.
 */
package com.dorrerio.animetv.util;

public class Interactions {
    public static final int USER_CLICKED = 1000;
    public static final int PLACE_CLICKED = 2000;
}
