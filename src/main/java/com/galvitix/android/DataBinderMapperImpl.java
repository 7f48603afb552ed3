/*
 * Turns views inflated from this module's twenty layouts into their generated ViewDataBinding
 * objects, and answers the reverse lookups that DataBinderMapper defines. A layout resource id is
 * first mapped to a small internal key through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks that the root view's tag equals the expected "layout/<name>_0" string before it
 * constructs the matching BindingImpl. getLayoutId goes the other way, from such a tag string to
 * the resource id, through InnerLayoutIdLookup, and convertBrIdToString turns BR ids into names
 * through InnerBrLookup. All three tables are static and filled by static initializers, and
 * collectDependencies returns the base adapters mapper as this mapper's only dependency.
 */
package com.galvitix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.databinding.DialogScheduleDetailsBindingImpl;
import com.galvitix.android.databinding.FragmentHomeBindingImpl;
import com.galvitix.android.databinding.FragmentShowMetaDetailsBindingImpl;
import com.galvitix.android.databinding.FragmentShowdetailsBindingImpl;
import com.galvitix.android.databinding.FragmentTrailerPlayerBindingImpl;
import com.galvitix.android.databinding.FragmentUpcomingDetailsBindingImpl;
import com.galvitix.android.databinding.FragmentVideoPlayerBindingImpl;
import com.galvitix.android.databinding.ItemCastHorizontalBindingImpl;
import com.galvitix.android.databinding.ItemCastVerticalBindingImpl;
import com.galvitix.android.databinding.ItemCrewHorizontalBindingImpl;
import com.galvitix.android.databinding.ItemCrewVerticalBindingImpl;
import com.galvitix.android.databinding.ItemMylistBindingImpl;
import com.galvitix.android.databinding.ItemSimilarShowHorizontalBindingImpl;
import com.galvitix.android.databinding.ItemSimilarShowVerticalBindingImpl;
import com.galvitix.android.databinding.ItemVideosHorizontalBindingImpl;
import com.galvitix.android.databinding.ItemVideosVerticalBindingImpl;
import com.galvitix.android.databinding.MultipleLiveFragmentBindingImpl;
import com.galvitix.android.databinding.SeasonListBottomSheetBindingImpl;
import com.galvitix.android.databinding.TopBannerBindingImpl;
import com.galvitix.android.databinding.TopBannerPortraitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers null from getDataBinder for any layout id that is not in its table, so only these twenty
 * layouts ever produce a binding here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal keys run from 1 to 20, one per layout. Zero is never used, because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
     * ours".
     */
    private static final int LAYOUT_DIALOGSCHEDULEDETAILS = 1;
    private static final int LAYOUT_FRAGMENTHOME = 2;
    /**
     * FRAGMENTSHOWDETAILS is 4 and FRAGMENTSHOWMETADETAILS is 3, so the values are not in
     * declaration order. Only their uniqueness and being above zero matter to getDataBinder's
     * equality checks.
     */
    private static final int LAYOUT_FRAGMENTSHOWDETAILS = 4;
    private static final int LAYOUT_FRAGMENTSHOWMETADETAILS = 3;
    private static final int LAYOUT_FRAGMENTTRAILERPLAYER = 5;
    private static final int LAYOUT_FRAGMENTUPCOMINGDETAILS = 6;
    private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 7;
    private static final int LAYOUT_ITEMCASTHORIZONTAL = 8;
    private static final int LAYOUT_ITEMCASTVERTICAL = 9;
    private static final int LAYOUT_ITEMCREWHORIZONTAL = 10;
    private static final int LAYOUT_ITEMCREWVERTICAL = 11;
    private static final int LAYOUT_ITEMMYLIST = 12;
    private static final int LAYOUT_ITEMSIMILARSHOWHORIZONTAL = 13;
    private static final int LAYOUT_ITEMSIMILARSHOWVERTICAL = 14;
    private static final int LAYOUT_ITEMVIDEOSHORIZONTAL = 15;
    private static final int LAYOUT_ITEMVIDEOSVERTICAL = 16;
    private static final int LAYOUT_MULTIPLELIVEFRAGMENT = 17;
    private static final int LAYOUT_SEASONLISTBOTTOMSHEET = 18;
    private static final int LAYOUT_TOPBANNER = 19;
    private static final int LAYOUT_TOPBANNERPORTRAIT = 20;
    /**
     * Maps each R.layout id to its internal key and is sized for the 20 entries put below. Any
     * layout id not put here reads back as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Runs once when the class loads, before any method can read the table. Adding a layout
        // means adding a constant, a put here, a branch in getDataBinder and a tag entry in
        // InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_schedule_details, LAYOUT_DIALOGSCHEDULEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_meta_details, LAYOUT_FRAGMENTSHOWMETADETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showdetails, LAYOUT_FRAGMENTSHOWDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trailer_player, LAYOUT_FRAGMENTTRAILERPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_details, LAYOUT_FRAGMENTUPCOMINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast_horizontal, LAYOUT_ITEMCASTHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast_vertical, LAYOUT_ITEMCASTVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crew_horizontal, LAYOUT_ITEMCREWHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crew_vertical, LAYOUT_ITEMCREWVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mylist, LAYOUT_ITEMMYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_similar_show_horizontal, LAYOUT_ITEMSIMILARSHOWHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_similar_show_vertical, LAYOUT_ITEMSIMILARSHOWVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videos_horizontal, LAYOUT_ITEMVIDEOSHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videos_vertical, LAYOUT_ITEMVIDEOSVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_live_fragment, LAYOUT_MULTIPLELIVEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_list_bottom_sheet, LAYOUT_SEASONLISTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_banner, LAYOUT_TOPBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_banner_portrait, LAYOUT_TOPBANNERPORTRAIT);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_home gives 2, which selects the FragmentHomeBindingImpl
        // branch; an unknown layout id gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The greater-than-zero test is how a missing key is detected, since the lookup never
        // yields a negative value.
        if (localizedLayoutId > 0) {
            // The root view's tag is what ties the view to a layout. A view with no tag at all
            // cannot be checked, so it fails with a RuntimeException instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each branch compares the tag exactly. A tag naming another layout or carrying
            // another suffix throws IllegalArgumentException, and the message includes the tag
            // that was received.
            if (localizedLayoutId == LAYOUT_DIALOGSCHEDULEDETAILS) {
                // equals is called on the literal, so a tag that is not a String fails the
                // comparison and throws the descriptive exception instead of a ClassCastException.
                if (!"layout/dialog_schedule_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_schedule_details is invalid. Received: " + tag);
                }
                // The constructor is given the same component and view. Nothing here keeps the
                // result, so each call builds a fresh binding.
                return new DialogScheduleDetailsBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTHOME) {
                if (!"layout/fragment_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                return new FragmentHomeBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTSHOWMETADETAILS) {
                if (!"layout/fragment_show_meta_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_show_meta_details is invalid. Received: " + tag);
                }
                return new FragmentShowMetaDetailsBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTSHOWDETAILS) {
                if (!"layout/fragment_showdetails_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_showdetails is invalid. Received: " + tag);
                }
                return new FragmentShowdetailsBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTTRAILERPLAYER) {
                if (!"layout/fragment_trailer_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_trailer_player is invalid. Received: " + tag);
                }
                return new FragmentTrailerPlayerBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTUPCOMINGDETAILS) {
                if (!"layout/fragment_upcoming_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_upcoming_details is invalid. Received: " + tag);
                }
                return new FragmentUpcomingDetailsBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTVIDEOPLAYER) {
                if (!"layout/fragment_video_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
                }
                return new FragmentVideoPlayerBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMCASTHORIZONTAL) {
                if (!"layout/item_cast_horizontal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cast_horizontal is invalid. Received: " + tag);
                }
                return new ItemCastHorizontalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMCASTVERTICAL) {
                if (!"layout/item_cast_vertical_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cast_vertical is invalid. Received: " + tag);
                }
                return new ItemCastVerticalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMCREWHORIZONTAL) {
                if (!"layout/item_crew_horizontal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_crew_horizontal is invalid. Received: " + tag);
                }
                return new ItemCrewHorizontalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMCREWVERTICAL) {
                if (!"layout/item_crew_vertical_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_crew_vertical is invalid. Received: " + tag);
                }
                return new ItemCrewVerticalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMMYLIST) {
                if (!"layout/item_mylist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_mylist is invalid. Received: " + tag);
                }
                return new ItemMylistBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMSIMILARSHOWHORIZONTAL) {
                if (!"layout/item_similar_show_horizontal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_similar_show_horizontal is invalid. Received: " + tag);
                }
                return new ItemSimilarShowHorizontalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMSIMILARSHOWVERTICAL) {
                if (!"layout/item_similar_show_vertical_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_similar_show_vertical is invalid. Received: " + tag);
                }
                return new ItemSimilarShowVerticalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMVIDEOSHORIZONTAL) {
                if (!"layout/item_videos_horizontal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_videos_horizontal is invalid. Received: " + tag);
                }
                return new ItemVideosHorizontalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_ITEMVIDEOSVERTICAL) {
                if (!"layout/item_videos_vertical_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_videos_vertical is invalid. Received: " + tag);
                }
                return new ItemVideosVerticalBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_MULTIPLELIVEFRAGMENT) {
                // The same tag-then-construct pattern holds for every branch, including the last
                // three layouts below.
                if (!"layout/multiple_live_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for multiple_live_fragment is invalid. Received: " + tag);
                }
                return new MultipleLiveFragmentBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_SEASONLISTBOTTOMSHEET) {
                if (!"layout/season_list_bottom_sheet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for season_list_bottom_sheet is invalid. Received: " + tag);
                }
                return new SeasonListBottomSheetBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_TOPBANNER) {
                if (!"layout/top_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for top_banner is invalid. Received: " + tag);
                }
                return new TopBannerBindingImpl(component, view);
            } else if (localizedLayoutId == LAYOUT_TOPBANNERPORTRAIT) {
                if (!"layout/top_banner_portrait_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for top_banner_portrait is invalid. Received: " + tag);
                }
                return new TopBannerPortraitBindingImpl(component, view);
            }
        }
        // Reached for unknown layout ids. Each of the 20 keys in the table has its own branch
        // above, so a known key always returns or throws before reaching this line.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the check entirely and returns null.
        if (views != null && views.length != 0) {
            // Only the first view's tag is inspected, and only for layouts this mapper knows. A
            // missing tag there throws, as it does in the single-view overload.
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A known layout whose first view has a tag also ends here with null.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The lookup inside the condition runs only when the tag is not null, so HashMap.get is
        // never given null. An unknown tag also returns 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // The stored value is an Integer and is unboxed here. It cannot be null, because a null
        // value was already turned into 0 above.
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // For example, 1 gives "HomeListShow". SparseArray.get returns null for any id other than
        // 0, 1 and 2.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below. A new base adapters mapper is created on
        // every call instead of being shared.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * BR names are kept in a nested class, so the table is built the first time
     * convertBrIdToString touches it rather than when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(3);

        static {
            // These keys must equal the BR fields (HomeListShow 1, Shows 2, _all 0); if BR
            // changes, these puts must change with it.
            sKeys.put(1, "HomeListShow");
            sKeys.put(2, "Shows");
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-to-layout table used only by getLayoutId, and also built on first use. Its keys are the
     * same strings getDataBinder compares tags against, so the two must stay in step.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(20);

        static {
            // Each key is the layout file name wrapped as "layout/<name>_0", and each value is
            // that layout's boxed resource id.
            sKeys.put("layout/dialog_schedule_details_0", Integer.valueOf(R.layout.dialog_schedule_details));
            sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            sKeys.put("layout/fragment_show_meta_details_0", Integer.valueOf(R.layout.fragment_show_meta_details));
            sKeys.put("layout/fragment_showdetails_0", Integer.valueOf(R.layout.fragment_showdetails));
            sKeys.put("layout/fragment_trailer_player_0", Integer.valueOf(R.layout.fragment_trailer_player));
            sKeys.put("layout/fragment_upcoming_details_0", Integer.valueOf(R.layout.fragment_upcoming_details));
            sKeys.put("layout/fragment_video_player_0", Integer.valueOf(R.layout.fragment_video_player));
            sKeys.put("layout/item_cast_horizontal_0", Integer.valueOf(R.layout.item_cast_horizontal));
            sKeys.put("layout/item_cast_vertical_0", Integer.valueOf(R.layout.item_cast_vertical));
            sKeys.put("layout/item_crew_horizontal_0", Integer.valueOf(R.layout.item_crew_horizontal));
            sKeys.put("layout/item_crew_vertical_0", Integer.valueOf(R.layout.item_crew_vertical));
            sKeys.put("layout/item_mylist_0", Integer.valueOf(R.layout.item_mylist));
            sKeys.put("layout/item_similar_show_horizontal_0", Integer.valueOf(R.layout.item_similar_show_horizontal));
            sKeys.put("layout/item_similar_show_vertical_0", Integer.valueOf(R.layout.item_similar_show_vertical));
            sKeys.put("layout/item_videos_horizontal_0", Integer.valueOf(R.layout.item_videos_horizontal));
            sKeys.put("layout/item_videos_vertical_0", Integer.valueOf(R.layout.item_videos_vertical));
            sKeys.put("layout/multiple_live_fragment_0", Integer.valueOf(R.layout.multiple_live_fragment));
            sKeys.put("layout/season_list_bottom_sheet_0", Integer.valueOf(R.layout.season_list_bottom_sheet));
            sKeys.put("layout/top_banner_0", Integer.valueOf(R.layout.top_banner));
            sKeys.put("layout/top_banner_portrait_0", Integer.valueOf(R.layout.top_banner_portrait));
        }
    }
}
