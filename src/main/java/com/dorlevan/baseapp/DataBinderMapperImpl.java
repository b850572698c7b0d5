/*
 * Maps layout resource ids to their generated binding classes for this app module. Each layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 21. The view's
 * tag is then checked against the one string expected for that layout, and only then is the
 * matching binding built. Ids absent from the table yield null, and collectDependencies supplies
 * the mappers for layouts in other modules. The array overload and the tag and variable-name
 * lookups never produce a binding or a name.
 */
package com.dorlevan.baseapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.databinding.CropperActivityBindingImpl;
import com.dorlevan.baseapp.databinding.DetailActivityBindingImpl;
import com.dorlevan.baseapp.databinding.DetailFragmentBindingImpl;
import com.dorlevan.baseapp.databinding.DoublesFragmentBindingImpl;
import com.dorlevan.baseapp.databinding.ImagelistActivityBindingImpl;
import com.dorlevan.baseapp.databinding.ItemAdAdmobBindingImpl;
import com.dorlevan.baseapp.databinding.ItemAdMopubBindingImpl;
import com.dorlevan.baseapp.databinding.ItemCategoryBindingImpl;
import com.dorlevan.baseapp.databinding.ItemDetailImageBindingImpl;
import com.dorlevan.baseapp.databinding.ItemDoubleBannerBindingImpl;
import com.dorlevan.baseapp.databinding.ItemDoubleImageBindingImpl;
import com.dorlevan.baseapp.databinding.ItemFeaturedBindingImpl;
import com.dorlevan.baseapp.databinding.ItemFeaturedVpaBindingImpl;
import com.dorlevan.baseapp.databinding.ItemImageBindingImpl;
import com.dorlevan.baseapp.databinding.ItemMarketBindingImpl;
import com.dorlevan.baseapp.databinding.ItemSliderRvaBindingImpl;
import com.dorlevan.baseapp.databinding.ItemTagBindingImpl;
import com.dorlevan.baseapp.databinding.LayoutListBindingImpl;
import com.dorlevan.baseapp.databinding.LayoutRatingDialogBindingImpl;
import com.dorlevan.baseapp.databinding.MainActivityBindingImpl;
import com.dorlevan.baseapp.databinding.SplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

import net.nextlevelmobileapps.marshmello_wallpapers.R;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id; the values run from 1 to 21 with no gaps, one per case in
     * getDataBinder, and the initial capacity equals the entry count. Zero stays free because
     * SparseIntArray.get returns 0 for a missing key.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
        // Adding a layout needs a new entry here, a matching case below and its binding import; a
        // number with no case falls through to null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cropper_activity, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_activity, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubles_fragment, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imagelist_activity, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_admob, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_mopub, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_image, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_banner, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_image, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_vpa, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_rva, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_dialog, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, 20);
        // Last of the 21 entries; keeping the numbers in step with the cases is what lets every
        // layout here bind.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, 21);
    }

    /**
     * Resolves a single inflated root view to its binding, failing fast on a bad or missing tag
     * for any layout this module owns.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_image gives 14, which selects the case that builds
        // ItemImageBindingImpl; an unknown id gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are known layouts, so an unmapped id skips the tag check entirely
        // and returns null without touching the view.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag at all is treated as an error rather than as an
            // unknown layout, and the exception is thrown before any case runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the expected string, so only a String tag with exactly
            // those characters passes; any other tag, such as another layout's string, throws
            // IllegalArgumentException echoing the received value.
            switch(localizedLayoutId) {
                // Case numbers mirror the values put in the table, so renumbering one side alone
                // sends a layout to another binding class or to null.
                case  1: {
                    // Example: for a cropper_activity root the tag must read
                    // layout/cropper_activity_0, and the binding constructor is then given the
                    // component and the root view.
                    if ("layout/cropper_activity_0".equals(tag)) {
                        return new CropperActivityBindingImpl(component, view);
                    }
                    // Reached only when the layout matched but the tag did not, so the message
                    // names the expected layout and the tag actually found.
                    throw new IllegalArgumentException("The tag for cropper_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/detail_activity_0".equals(tag)) {
                        return new DetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_activity is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/detail_fragment_0".equals(tag)) {
                        return new DetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/doubles_fragment_0".equals(tag)) {
                        return new DoublesFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for doubles_fragment is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/imagelist_activity_0".equals(tag)) {
                        return new ImagelistActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for imagelist_activity is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/item_ad_admob_0".equals(tag)) {
                        return new ItemAdAdmobBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_admob is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/item_ad_mopub_0".equals(tag)) {
                        return new ItemAdMopubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_mopub is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new ItemCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/item_detail_image_0".equals(tag)) {
                        return new ItemDetailImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_image is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_double_banner_0".equals(tag)) {
                        return new ItemDoubleBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_double_banner is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_double_image_0".equals(tag)) {
                        return new ItemDoubleImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_double_image is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_featured_0".equals(tag)) {
                        return new ItemFeaturedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_featured is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_featured_vpa_0".equals(tag)) {
                        return new ItemFeaturedVpaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_featured_vpa is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_market_0".equals(tag)) {
                        return new ItemMarketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_slider_rva_0".equals(tag)) {
                        return new ItemSliderRvaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_slider_rva is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_tag_0".equals(tag)) {
                        return new ItemTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/layout_list_0".equals(tag)) {
                        return new LayoutListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/layout_rating_dialog_0".equals(tag)) {
                        return new LayoutRatingDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_rating_dialog is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/splash_activity_0".equals(tag)) {
                        // As in every case, the returned binding is a new instance built around
                        // the view passed in.
                        return new SplashActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids missing from the table and for any table value without a case; null
        // tells the caller this mapper has no binding for the layout.
        return null;
    }

    /**
     * Takes an array of root views instead of one; it shares the table with the single-view
     * version but builds nothing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array is answered with null before the table is consulted, so views[0]
        // below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload; unmapped ids skip the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag on a known layout throws
            // just as in the single-view case.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // With no multi-view case in this mapper, every path that does not throw ends here with
        // null, including known layouts whose first view is tagged.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only DataBindingUtil.bind(View) looks layouts up by tag, and nothing here calls it, so
        // every tag is reported unknown (0).
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Variable names are only used in DataBindingUtil.convertBrIdToString, which is never called.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mappers for layouts outside this module: the base adapters library and the
        // com.dorlevan.base module, whose package holds bindings such as
        // ItemPagingProgressBindingImpl. The capacity matches the two entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dorlevan.base.DataBinderMapperImpl());
        // The list is built fresh on each call, so callers get a new instance holding these two
        // mappers in this order.
        return result;
    }
}
