/*
 * Supplies a second table of named int constants, kept apart from DrawableIds but built the same
 * way: public static final literals that javac inlines into the code that reads them, with no
 * methods or state.
 */
package app.resources;

public final class LayoutIds
{
    /**
     * 2131492864 opens a run of 28 consecutive values that ends at abc_tooltip with 2131492891. It
     * sits 327511 above the largest DrawableIds value, so an int from one class never equals one
     * from the other.
     */
    public static final int abc_action_bar_title_item = 2131492864;

    public static final int abc_action_bar_up_container = 2131492865;

    public static final int abc_action_menu_item_layout = 2131492866;

    public static final int abc_action_menu_layout = 2131492867;

    public static final int abc_action_mode_bar = 2131492868;

    public static final int abc_action_mode_close_item_material = 2131492869;

    public static final int abc_activity_chooser_view = 2131492870;

    public static final int abc_activity_chooser_view_list_item = 2131492871;

    public static final int abc_alert_dialog_button_bar_material = 2131492872;

    public static final int abc_alert_dialog_material = 2131492873;

    public static final int abc_alert_dialog_title_material = 2131492874;

    public static final int abc_cascading_menu_item_layout = 2131492875;

    /**
     * The extra space before the literal is only whitespace; the value is still 2131492876, one
     * above abc_alert_dialog_title_material.
     */
    public static final int abc_dialog_title_material =  2131492876;

    public static final int abc_expanded_menu_layout = 2131492877;

    public static final int abc_list_menu_item_checkbox = 2131492878;

    public static final int abc_list_menu_item_icon = 2131492879;

    public static final int abc_list_menu_item_layout = 2131492880;

    public static final int abc_list_menu_item_radio = 2131492881;

    public static final int abc_popup_menu_header_item_layout = 2131492882;

    public static final int abc_popup_menu_item_layout = 2131492883;

    public static final int abc_screen_content_include = 2131492884;

    public static final int abc_screen_simple = 2131492885;

    public static final int abc_screen_simple_overlay_action_mode = 2131492886;

    public static final int abc_screen_toolbar = 2131492887;

    public static final int abc_search_dropdown_item_icons_2line = 2131492888;

    public static final int abc_search_view = 2131492889;

    public static final int abc_select_dialog_material = 2131492890;

    public static final int abc_tooltip = 2131492891;

    /**
     * custom_dialog stands alone, 12 above 2131492891 and 49 below the 2131492952 of the next
     * field.
     */
    public static final int custom_dialog = 2131492903;

    public static final int notification_action = 2131492952;

    public static final int notification_action_tombstone = 2131492953;

    public static final int notification_template_custom_big = 2131492954;

    public static final int notification_template_icon_group = 2131492955;

    public static final int notification_template_part_chronometer = 2131492956;

    public static final int notification_template_part_time = 2131492957;

    /**
     * After the six-field run that ends at 2131492957, the values jump by 17 to 2131492974. The
     * 2131492977 of support_simple_spinner_dropdown_item is the largest value in the class.
     */
    public static final int select_dialog_item_material = 2131492974;

    public static final int select_dialog_multichoice_material = 2131492975;

    public static final int select_dialog_singlechoice_material = 2131492976;

    public static final int support_simple_spinner_dropdown_item = 2131492977;
}
