/*
 * Maps an inflated layout's resource id, plus the tag on its root view, to the binding class for
 * that layout's resource variant. A static table turns each of 42 layout resource ids into a small
 * label from 1 to 42. The single-view getDataBinder switches on that label, compares the view's
 * tag with the variant tag strings for that layout, and builds the matching binding from the given
 * component and view. Unknown layout ids yield null, a missing tag throws RuntimeException, and a
 * tag matching no variant throws IllegalArgumentException. The table is filled once in the static
 * initializer, and collectDependencies names one further mapper from the androidx base adapters.
 */
package com.renbero.speedometer.speedcamera.detector;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.databinding.AllBtnsTripLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AllIconsPartSettingBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AllIconsPartSettingBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutFullScreenBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutFullScreenBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutFullScreenBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.BackToolBarLayoutBindingArImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.BackToolBarLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBindingArImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBindingArLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBindingArW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutFullScreenBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutFullScreenBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutFullScreenBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.FromToDataLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.FromToDataRowLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.FromToDataRowLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.HistoryItemRowBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.HistoryItemRowBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.HubPermissionFragmentBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LangPartSettingBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LangPartSettingBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LanguageActBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LanguageItemRowBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBindingArImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBindingArLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBindingArW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationActBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationActBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationActBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationBtnsLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationBtnsLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationBtnsLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationDataLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationDataLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.LocationDataLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.MainResultFragmentsBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.MainResultFragmentsBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.MapLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.MapLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.MapLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.NewResultsListActivityBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PermissionFragmentBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PermissionFragmentBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PermissionsActivityBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PremiumPartSettingBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PremiumPartSettingBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PrimaryActionLayoutBindingH340dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PrimaryActionLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.PrimaryActionLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ResultActivityBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ResultMapLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ResultsListActivityBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ResultsListFragmentBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SettingActBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SettingActBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBindingArImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBindingArLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBindingArW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SmallerThemeItemRowBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SmallerThemeItemRowBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedAnalogActivityBindingArLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedAnalogActivityBindingArW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedAnalogActivityBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedAnalogActivityBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedAnalogActivityBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedControllerPartBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedControllerPartBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedControllerPartBindingW600dpLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedInputDialogBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedInputDialogBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedPartSettingBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedPartSettingBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ThemeActBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ThemeItemRowBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ThemePartSettingBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.ThemePartSettingBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.TripDataLayoutBindingImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.TripDataLayoutBindingLandImpl;
import com.renbero.speedometer.speedcamera.detector.databinding.TwoBtnsTripLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static lookup table below or returns a
 * constant, so the four overrides share no state beyond it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the case labels used in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, which is why numbering starts at 1: a 0
     * means the layout is not one of this mapper's. The constructor argument 42 is only the
     * initial capacity, equal to the number of entries put below, so filling the table needs no
     * growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Each put pairs one layout with the case label of the same number. Adding a layout needs
        // a new put with the next number (43), a matching case in getDataBinder and imports for
        // its binding classes. A put without a matching case would pass the > 0 check, fall out of
        // the switch and return null. Labels follow the alphabetical order of the layout names,
        // but only their agreement with the case labels matters.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_btns_trip_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_icons_part_setting, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analog_layout, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analog_layout_full_screen, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_tool_bar_layout, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_btn_layout, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_layout, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_layout_full_screen, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.from_to_data_layout, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.from_to_data_row_layout, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_row, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hub_permission_fragment, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lang_part_setting, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_act, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item_row, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linear_icons_layout, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_act, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_btns_layout, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_data_layout, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_result_fragments, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_layout, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_results_list_activity, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_fragment, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissions_activity, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_part_setting, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.primary_action_layout, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_activity, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_map_layout, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_list_activity, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_list_fragment, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_act, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signal_change_ui_layout, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smaller_theme_item_row, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_analog_activity, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_controller_part, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_input_dialog, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_part_setting, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_act, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_item_row, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_part_setting, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_data_layout, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_btns_trip_layout, 42);
    }

    /**
     * Builds a new list on each call, so a caller that changes the returned list does not affect
     * later calls. It holds exactly one mapper, the one from
     * androidx.databinding.library.baseAdapters.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a layout whose root is one view, in three steps: translate layoutId
     * through the lookup, read the root view's tag, then pick the variant by exact string match.
     * For example, R.layout.analog_layout gives 3, and a tag of layout-w600dp-land/analog_layout_0
     * builds AnalogLayoutBindingW600dpLandImpl. The view and bindingComponent go straight to the
     * binding's constructor; this method does not inspect bindingComponent.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Any id missing from the table, including 0 or an id of a layout listed nowhere above,
        // comes back as 0 from SparseIntArray.get.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The table stores only labels 1 to 42, so a 0 here means the layout is unknown. Control
        // then skips to the final return null without touching the view or its tag.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views of unknown layouts never
            // need a tag. It is typed Object, and the tests below call equals on the String
            // literals. A tag of another type therefore matches no branch and reaches that
            // layout's IllegalArgumentException, with its toString in the message.
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails for every layout here. It is reported as
            // a plain RuntimeException, unlike the IllegalArgumentException used for a tag that is
            // present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case tests the tag against every variant string of one layout and returns on
            // the first exact match. The strings within a case all differ, so at most one branch
            // can match and their order does not change the result. Every case ends in a throw, so
            // none falls through to the next, and a case that is reached either returns a binding
            // or throws.
            switch(localizedLayoutId) {
                // all_btns_trip_layout has a single variant, so any other tag, such as a landscape
                // one, goes to the throw.
                case  1: {
                    if ("layout/all_btns_trip_layout_0".equals(tag)) {
                        return new AllBtnsTripLayoutBindingImpl(bindingComponent, view);
                    }
                    // The message names the layout and echoes the received tag, for example
                    // Received: layout-land/all_btns_trip_layout_0, which shows which resource
                    // variant inflated the view.
                    throw new IllegalArgumentException("The tag for all_btns_trip_layout is invalid. Received: " + tag);
                }
                // Landscape is tested before default. A tag of layout/all_icons_part_setting_0
                // fails the first test and builds AllIconsPartSettingBindingImpl at the second.
                case  2: {
                    if ("layout-land/all_icons_part_setting_0".equals(tag)) {
                        return new AllIconsPartSettingBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/all_icons_part_setting_0".equals(tag)) {
                        return new AllIconsPartSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for all_icons_part_setting is invalid. Received: " + tag);
                }
                // analog_layout has default, land and w600dp-land variants but no ar variant. A
                // tag such as layout-ar/analog_layout_0 therefore fails all three tests and throws
                // with that tag in the message.
                case  3: {
                    if ("layout-land/analog_layout_0".equals(tag)) {
                        return new AnalogLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/analog_layout_0".equals(tag)) {
                        return new AnalogLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout/analog_layout_0".equals(tag)) {
                        return new AnalogLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for analog_layout is invalid. Received: " + tag);
                }
                // Same three variants as analog_layout, each with its own binding class. A
                // full-screen tag never matches case 3, because the layout name is part of every
                // tag string.
                case  4: {
                    if ("layout-land/analog_layout_full_screen_0".equals(tag)) {
                        return new AnalogLayoutFullScreenBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/analog_layout_full_screen_0".equals(tag)) {
                        return new AnalogLayoutFullScreenBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout/analog_layout_full_screen_0".equals(tag)) {
                        return new AnalogLayoutFullScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for analog_layout_full_screen is invalid. Received: " + tag);
                }
                // back_tool_bar_layout has a default and an ar variant and no landscape one, so
                // layout-land/back_tool_bar_layout_0 would throw here.
                case  5: {
                    if ("layout/back_tool_bar_layout_0".equals(tag)) {
                        return new BackToolBarLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-ar/back_tool_bar_layout_0".equals(tag)) {
                        return new BackToolBarLayoutBindingArImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for back_tool_bar_layout is invalid. Received: " + tag);
                }
                // data_btn_layout has six variants: default or ar, each combined with portrait,
                // land or w600dp-land. Each test is an exact string compare, so
                // layout-ar-land/data_btn_layout_0 builds DataBtnLayoutBindingArLandImpl at the
                // second test. It does not build the ar or land class, even though the tag shares
                // parts with both.
                case  6: {
                    if ("layout/data_btn_layout_0".equals(tag)) {
                        return new DataBtnLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/data_btn_layout_0".equals(tag)) {
                        return new DataBtnLayoutBindingArLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-w600dp-land/data_btn_layout_0".equals(tag)) {
                        return new DataBtnLayoutBindingArW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/data_btn_layout_0".equals(tag)) {
                        return new DataBtnLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar/data_btn_layout_0".equals(tag)) {
                        return new DataBtnLayoutBindingArImpl(bindingComponent, view);
                    }
                    if ("layout-land/data_btn_layout_0".equals(tag)) {
                        return new DataBtnLayoutBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for data_btn_layout is invalid. Received: " + tag);
                }
                // digital_layout tests default first, then land, then w600dp-land. With three
                // distinct strings, this order has no effect on which class is built.
                case  7: {
                    if ("layout/digital_layout_0".equals(tag)) {
                        return new DigitalLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/digital_layout_0".equals(tag)) {
                        return new DigitalLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/digital_layout_0".equals(tag)) {
                        return new DigitalLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_layout is invalid. Received: " + tag);
                }
                // The full-screen digital layout has the same three variants, with every tag
                // naming digital_layout_full_screen rather than digital_layout.
                case  8: {
                    if ("layout-land/digital_layout_full_screen_0".equals(tag)) {
                        return new DigitalLayoutFullScreenBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/digital_layout_full_screen_0".equals(tag)) {
                        return new DigitalLayoutFullScreenBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/digital_layout_full_screen_0".equals(tag)) {
                        return new DigitalLayoutFullScreenBindingW600dpLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_layout_full_screen is invalid. Received: " + tag);
                }
                // from_to_data_layout has one variant. It is a separate layout from
                // from_to_data_row_layout in case 10, with its own tag string.
                case  9: {
                    if ("layout/from_to_data_layout_0".equals(tag)) {
                        return new FromToDataLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for from_to_data_layout is invalid. Received: " + tag);
                }
                // The row layout has a land and a default variant. A w600dp-land tag is not
                // accepted and would throw.
                case  10: {
                    if ("layout-land/from_to_data_row_layout_0".equals(tag)) {
                        return new FromToDataRowLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/from_to_data_row_layout_0".equals(tag)) {
                        return new FromToDataRowLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for from_to_data_row_layout is invalid. Received: " + tag);
                }
                // history_item_row accepts land and default tags only, even though other layouts
                // here also have w600dp-land variants.
                case  11: {
                    if ("layout-land/history_item_row_0".equals(tag)) {
                        return new HistoryItemRowBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/history_item_row_0".equals(tag)) {
                        return new HistoryItemRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for history_item_row is invalid. Received: " + tag);
                }
                // hub_permission_fragment has only a default variant.
                case  12: {
                    if ("layout/hub_permission_fragment_0".equals(tag)) {
                        return new HubPermissionFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for hub_permission_fragment is invalid. Received: " + tag);
                }
                // lang_part_setting tests default before land; a layout-land/lang_part_setting_0
                // tag fails the first test and builds the land class.
                case  13: {
                    if ("layout/lang_part_setting_0".equals(tag)) {
                        return new LangPartSettingBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/lang_part_setting_0".equals(tag)) {
                        return new LangPartSettingBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for lang_part_setting is invalid. Received: " + tag);
                }
                // language_act, a different layout from lang_part_setting in case 13, has only a
                // default variant.
                case  14: {
                    if ("layout/language_act_0".equals(tag)) {
                        return new LanguageActBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for language_act is invalid. Received: " + tag);
                }
                // language_item_row has only a default variant.
                case  15: {
                    if ("layout/language_item_row_0".equals(tag)) {
                        return new LanguageItemRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for language_item_row is invalid. Received: " + tag);
                }
                // linear_icons_layout has the same six variants as data_btn_layout, tested in a
                // different order. For example, layout-ar-w600dp-land/linear_icons_layout_0 fails
                // the first five tests and builds LinearIconsLayoutBindingArW600dpLandImpl at the
                // sixth.
                case  16: {
                    if ("layout-ar/linear_icons_layout_0".equals(tag)) {
                        return new LinearIconsLayoutBindingArImpl(bindingComponent, view);
                    }
                    if ("layout-land/linear_icons_layout_0".equals(tag)) {
                        return new LinearIconsLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/linear_icons_layout_0".equals(tag)) {
                        return new LinearIconsLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/linear_icons_layout_0".equals(tag)) {
                        return new LinearIconsLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/linear_icons_layout_0".equals(tag)) {
                        return new LinearIconsLayoutBindingArLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-w600dp-land/linear_icons_layout_0".equals(tag)) {
                        return new LinearIconsLayoutBindingArW600dpLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for linear_icons_layout is invalid. Received: " + tag);
                }
                // location_act has land, default and w600dp-land variants and no ar variant.
                case  17: {
                    if ("layout-land/location_act_0".equals(tag)) {
                        return new LocationActBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/location_act_0".equals(tag)) {
                        return new LocationActBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/location_act_0".equals(tag)) {
                        return new LocationActBindingW600dpLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for location_act is invalid. Received: " + tag);
                }
                // location_btns_layout tests w600dp-land first. A plain land tag fails the first
                // two tests and builds LocationBtnsLayoutBindingLandImpl at the third.
                case  18: {
                    if ("layout-w600dp-land/location_btns_layout_0".equals(tag)) {
                        return new LocationBtnsLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout/location_btns_layout_0".equals(tag)) {
                        return new LocationBtnsLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/location_btns_layout_0".equals(tag)) {
                        return new LocationBtnsLayoutBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for location_btns_layout is invalid. Received: " + tag);
                }
                // location_data_layout has the same land, default and w600dp-land set as the other
                // location layouts.
                case  19: {
                    if ("layout-land/location_data_layout_0".equals(tag)) {
                        return new LocationDataLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/location_data_layout_0".equals(tag)) {
                        return new LocationDataLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/location_data_layout_0".equals(tag)) {
                        return new LocationDataLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for location_data_layout is invalid. Received: " + tag);
                }
                // main_result_fragments has land and default variants.
                case  20: {
                    if ("layout-land/main_result_fragments_0".equals(tag)) {
                        return new MainResultFragmentsBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/main_result_fragments_0".equals(tag)) {
                        return new MainResultFragmentsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_result_fragments is invalid. Received: " + tag);
                }
                // map_layout has default, w600dp-land and land variants, each built with the same
                // two arguments.
                case  21: {
                    if ("layout/map_layout_0".equals(tag)) {
                        return new MapLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/map_layout_0".equals(tag)) {
                        return new MapLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-land/map_layout_0".equals(tag)) {
                        return new MapLayoutBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for map_layout is invalid. Received: " + tag);
                }
                // new_results_list_activity has only a default variant, separate from
                // results_list_activity in case 29.
                case  22: {
                    if ("layout/new_results_list_activity_0".equals(tag)) {
                        return new NewResultsListActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for new_results_list_activity is invalid. Received: " + tag);
                }
                // permission_fragment has default and land variants. It is a different layout from
                // permissions_activity in case 24, and the two tag strings differ.
                case  23: {
                    if ("layout/permission_fragment_0".equals(tag)) {
                        return new PermissionFragmentBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/permission_fragment_0".equals(tag)) {
                        return new PermissionFragmentBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
                }
                // permissions_activity has only a default variant.
                case  24: {
                    if ("layout/permissions_activity_0".equals(tag)) {
                        return new PermissionsActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for permissions_activity is invalid. Received: " + tag);
                }
                // premium_part_setting has default and land variants.
                case  25: {
                    if ("layout/premium_part_setting_0".equals(tag)) {
                        return new PremiumPartSettingBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/premium_part_setting_0".equals(tag)) {
                        return new PremiumPartSettingBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_part_setting is invalid. Received: " + tag);
                }
                // primary_action_layout is the only layout in this table with an h340dp-land
                // variant. It has no w600dp-land variant, so
                // layout-w600dp-land/primary_action_layout_0 throws.
                case  26: {
                    if ("layout-land/primary_action_layout_0".equals(tag)) {
                        return new PrimaryActionLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/primary_action_layout_0".equals(tag)) {
                        return new PrimaryActionLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-h340dp-land/primary_action_layout_0".equals(tag)) {
                        return new PrimaryActionLayoutBindingH340dpLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for primary_action_layout is invalid. Received: " + tag);
                }
                // result_activity has a single default variant.
                case  27: {
                    if ("layout/result_activity_0".equals(tag)) {
                        return new ResultActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for result_activity is invalid. Received: " + tag);
                }
                // result_map_layout has a single default variant, with no landscape form unlike
                // map_layout in case 21.
                case  28: {
                    if ("layout/result_map_layout_0".equals(tag)) {
                        return new ResultMapLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for result_map_layout is invalid. Received: " + tag);
                }
                // results_list_activity has a single default variant.
                case  29: {
                    if ("layout/results_list_activity_0".equals(tag)) {
                        return new ResultsListActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for results_list_activity is invalid. Received: " + tag);
                }
                // results_list_fragment has a single default variant.
                case  30: {
                    if ("layout/results_list_fragment_0".equals(tag)) {
                        return new ResultsListFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for results_list_fragment is invalid. Received: " + tag);
                }
                // setting_act has default and land variants.
                case  31: {
                    if ("layout/setting_act_0".equals(tag)) {
                        return new SettingActBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/setting_act_0".equals(tag)) {
                        return new SettingActBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_act is invalid. Received: " + tag);
                }
                // signal_change_ui_layout has six variants, like data_btn_layout and
                // linear_icons_layout. The ar-w600dp-land test comes second, so an ar-w600dp-land
                // tag returns at the second comparison.
                case  32: {
                    if ("layout-w600dp-land/signal_change_ui_layout_0".equals(tag)) {
                        return new SignalChangeUiLayoutBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-w600dp-land/signal_change_ui_layout_0".equals(tag)) {
                        return new SignalChangeUiLayoutBindingArW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout/signal_change_ui_layout_0".equals(tag)) {
                        return new SignalChangeUiLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/signal_change_ui_layout_0".equals(tag)) {
                        return new SignalChangeUiLayoutBindingArLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar/signal_change_ui_layout_0".equals(tag)) {
                        return new SignalChangeUiLayoutBindingArImpl(bindingComponent, view);
                    }
                    if ("layout-land/signal_change_ui_layout_0".equals(tag)) {
                        return new SignalChangeUiLayoutBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for signal_change_ui_layout is invalid. Received: " + tag);
                }
                // smaller_theme_item_row has default and land variants, while theme_item_row in
                // case 39 has only a default one.
                case  33: {
                    if ("layout/smaller_theme_item_row_0".equals(tag)) {
                        return new SmallerThemeItemRowBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/smaller_theme_item_row_0".equals(tag)) {
                        return new SmallerThemeItemRowBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for smaller_theme_item_row is invalid. Received: " + tag);
                }
                // speed_analog_activity has five variants: default, w600dp-land, ar-w600dp-land,
                // ar-land and land. There is no plain ar variant, so
                // layout-ar/speed_analog_activity_0 reaches the throw.
                case  34: {
                    if ("layout/speed_analog_activity_0".equals(tag)) {
                        return new SpeedAnalogActivityBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w600dp-land/speed_analog_activity_0".equals(tag)) {
                        return new SpeedAnalogActivityBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-w600dp-land/speed_analog_activity_0".equals(tag)) {
                        return new SpeedAnalogActivityBindingArW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/speed_analog_activity_0".equals(tag)) {
                        return new SpeedAnalogActivityBindingArLandImpl(bindingComponent, view);
                    }
                    if ("layout-land/speed_analog_activity_0".equals(tag)) {
                        return new SpeedAnalogActivityBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_analog_activity is invalid. Received: " + tag);
                }
                // speed_controller_part has w600dp-land, default and land variants and no ar ones.
                case  35: {
                    if ("layout-w600dp-land/speed_controller_part_0".equals(tag)) {
                        return new SpeedControllerPartBindingW600dpLandImpl(bindingComponent, view);
                    }
                    if ("layout/speed_controller_part_0".equals(tag)) {
                        return new SpeedControllerPartBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/speed_controller_part_0".equals(tag)) {
                        return new SpeedControllerPartBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_controller_part is invalid. Received: " + tag);
                }
                // speed_input_dialog has land and default variants.
                case  36: {
                    if ("layout-land/speed_input_dialog_0".equals(tag)) {
                        return new SpeedInputDialogBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/speed_input_dialog_0".equals(tag)) {
                        return new SpeedInputDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_input_dialog is invalid. Received: " + tag);
                }
                // speed_part_setting has default and land variants.
                case  37: {
                    if ("layout/speed_part_setting_0".equals(tag)) {
                        return new SpeedPartSettingBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/speed_part_setting_0".equals(tag)) {
                        return new SpeedPartSettingBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_part_setting is invalid. Received: " + tag);
                }
                // theme_act has only a default variant.
                case  38: {
                    if ("layout/theme_act_0".equals(tag)) {
                        return new ThemeActBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_act is invalid. Received: " + tag);
                }
                // theme_item_row has only a default variant; a landscape tag throws here.
                case  39: {
                    if ("layout/theme_item_row_0".equals(tag)) {
                        return new ThemeItemRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_item_row is invalid. Received: " + tag);
                }
                // theme_part_setting has default and land variants.
                case  40: {
                    if ("layout/theme_part_setting_0".equals(tag)) {
                        return new ThemePartSettingBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/theme_part_setting_0".equals(tag)) {
                        return new ThemePartSettingBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_part_setting is invalid. Received: " + tag);
                }
                // trip_data_layout has land and default variants.
                case  41: {
                    if ("layout-land/trip_data_layout_0".equals(tag)) {
                        return new TripDataLayoutBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/trip_data_layout_0".equals(tag)) {
                        return new TripDataLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for trip_data_layout is invalid. Received: " + tag);
                }
                // two_btns_trip_layout, the highest label in the table, has only a default
                // variant.
                case  42: {
                    if ("layout/two_btns_trip_layout_0".equals(tag)) {
                        return new TwoBtnsTripLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for two_btns_trip_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, since every stored label has a case
        // and every case returns or throws. The null tells the caller that this mapper has no
        // binding for that layout.
        return null;
    }

    /**
     * Overload for layouts given as several root views. It validates its input the way the
     * single-view version does, but has no cases for any layout, so every path returns null or
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // A null or empty array yields null before the lookup, which also keeps the views[0] read
        // below from failing on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view method: an unknown layout gives 0 and goes straight
        // to the final return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws with the same message as the
                // single-view method.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every input that does not throw, including a known layout whose first view
        // carries a valid tag, because no binding is built from a view array here.
        return null;
    }

    /**
     * Maps a tag string to a layout id, but this mapper provides no such lookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, including null.
        return 0;
    }

    /**
     * Maps a BR field id to its name, but this mapper supplies no names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every localId.
        return null;
    }
}
