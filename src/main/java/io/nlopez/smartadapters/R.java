package io.nlopez.smartadapters;

public final class R {

    public static final class attr {
        @SuppressWarnings("hiding")
        public static final int layoutManager = 0x7f0100f3;
        @SuppressWarnings("hiding")
        public static final int reverseLayout = 0x7f0100f5;
        @SuppressWarnings("hiding")
        public static final int spanCount = 0x7f0100f4;
        @SuppressWarnings("hiding")
        public static final int stackFromEnd = 0x7f0100f6;
    }

    public static final class dimen {
        @SuppressWarnings("hiding")
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090069;
    }

    public static final class id {
        @SuppressWarnings("hiding")
        public static final int item_touch_helper_previous_elevation = 0x7f0d0006;
    }

    public static final class styleable {
        @SuppressWarnings("hiding")
        public static final int RecyclerView_layoutManager = 1;
        @SuppressWarnings("hiding")
        public static final int RecyclerView_reverseLayout = 3;
        @SuppressWarnings("hiding")
        public static final int RecyclerView_spanCount = 2;
        @SuppressWarnings("hiding")
        public static final int RecyclerView_stackFromEnd = 4;
        @SuppressWarnings("hiding")
        public static final int[] RecyclerView = new int[]{android.R.attr.orientation, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
        @SuppressWarnings("hiding")
        public static final int RecyclerView_android_orientation = 0;
    }
}
