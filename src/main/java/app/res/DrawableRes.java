/*
 * Holds int identifiers for drawable names as public static final fields of one class; there is
 * nothing to call, and other code only reads them. Some fields get their value in the declaration,
 * and the rest are blank finals assigned once in the static initializer. Callers see the two kinds
 * differently: the first are constant variables, fixed into any code that reads them when that
 * code is compiled, while the second are read from this class once it is initialized. Values grow
 * with the ASCII order of the names, and no two fields share a value.
 */
package app.res;

/**
 * Final, so no subclass can be made, and it has no instance state, so its fields are used through
 * the class name alone.
 */
public final class DrawableRes {

	/**
	 * Blank final with no initializer: Java requires the static block below to assign it exactly
	 * once, and leaving that assignment out, or adding a second one, fails compilation. Because it
	 * is not a constant variable, it cannot serve as a switch case label or as an annotation
	 * element value.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	/**
	 * Constant initializer, so this is a constant variable. Code compiled against it keeps
	 * 2131230728 even if only this class is rebuilt with a new number, so changing the value means
	 * recompiling every reader.
	 */
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * This pair fills 2131230732 and 2131230733, between abc_btn_check_material_anim at 2131230731
	 * and abc_btn_colored_material at 2131230734. That shows the one-step spacing in name order,
	 * which holds however each field is initialized.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 2131230745;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 2131230752;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 2131230759;
	public static final int abc_ic_star_black_16dp = 2131230760;
	public static final int abc_ic_star_black_36dp = 2131230761;
	public static final int abc_ic_star_black_48dp = 2131230762;
	public static final int abc_ic_star_half_black_16dp = 2131230763;
	public static final int abc_ic_star_half_black_36dp = 2131230764;
	public static final int abc_ic_star_half_black_48dp = 2131230765;
	public static final int abc_ic_voice_search_api_material = 2131230766;
	public static final int abc_item_background_holo_dark = 2131230767;
	public static final int abc_item_background_holo_light = 2131230768;
	public static final int abc_list_divider_material = 2131230769;
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 2131230771;
	public static final int abc_list_longpressed_holo = 2131230772;
	public static final int abc_list_pressed_holo_dark = 2131230773;
	public static final int abc_list_pressed_holo_light = 2131230774;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
	public static final int abc_list_selector_background_transition_holo_light = 2131230776;
	public static final int abc_list_selector_disabled_holo_dark = 2131230777;
	public static final int abc_list_selector_disabled_holo_light = 2131230778;
	public static final int abc_list_selector_holo_dark = 2131230779;
	public static final int abc_list_selector_holo_light = 2131230780;
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	public static final int abc_vector_test = 2131230812;
	/**
	 * abc_vector_test at 2131230812 ends the abc_ run, and this field starts at 2131230815, so
	 * 2131230813 and 2131230814 belong to no field here.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230815;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230816;
	public static final int btn_checkbox_unchecked_mtrl = 2131230817;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230818;
	public static final int btn_radio_off_mtrl = 2131230819;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230820;
	public static final int btn_radio_on_mtrl = 2131230821;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230822;
	/**
	 * Values jump here from 2131230822 to 2131230850. A field added inside a gap like this must
	 * still take a number no other field holds, so both neighbours' values need checking.
	 */
	public static final int notification_action_background = 2131230850;
	public static final int notification_bg = 2131230851;
	public static final int notification_bg_low = 2131230852;
	public static final int notification_bg_low_normal = 2131230853;
	public static final int notification_bg_low_pressed = 2131230854;
	public static final int notification_bg_normal = 2131230855;
	public static final int notification_bg_normal_pressed = 2131230856;
	public static final int notification_icon_background = 2131230857;
	public static final int notification_template_icon_bg = 2131230858;
	public static final int notification_template_icon_low_bg = 2131230859;
	public static final int notification_tile_bg = 2131230860;
	public static final int notify_panel_notification_icon_bg = 2131230861;
	/**
	 * Another gap, from 2131230861 to 2131230951. The last two fields are constant variables like
	 * the notification fields above them.
	 */
	public static final int tooltip_frame_dark = 2131230951;
	public static final int tooltip_frame_light = 2131230952;

	static {
		// Runs once when the class is initialized and assigns each blank final in the same name
		// order as the declarations. Outside code that reads one of these fields triggers this
		// block first, so it sees the assigned number, not zero.
		abc_ab_share_pack_mtrl_alpha = 2131230727;
		abc_btn_borderless_material = 2131230729;
		abc_btn_check_material = 2131230730;
		abc_btn_check_material_anim = 2131230731;
		abc_btn_colored_material = 2131230734;
		abc_btn_default_mtrl_shape = 2131230735;
		abc_btn_radio_material = 2131230736;
		abc_btn_radio_material_anim = 2131230737;
		abc_cab_background_internal_bg = 2131230742;
		abc_cab_background_top_material = 2131230743;
		abc_cab_background_top_mtrl_alpha = 2131230744;
		abc_dialog_material_background = 2131230746;
		abc_edit_text_material = 2131230747;
		abc_ic_ab_back_material = 2131230748;
		abc_ic_commit_search_api_mtrl_alpha = 2131230751;
		abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
		abc_ic_menu_cut_mtrl_alpha = 2131230754;
		abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
		abc_ic_menu_selectall_mtrl_alpha = 2131230757;
		abc_ic_menu_share_mtrl_alpha = 2131230758;
		abc_list_divider_mtrl_alpha = 2131230770;
		abc_menu_hardkey_panel_mtrl_mult = 2131230781;
		abc_popup_background_mtrl_mult = 2131230782;
		abc_ratingbar_indicator_material = 2131230783;
		abc_ratingbar_material = 2131230784;
		abc_ratingbar_small_material = 2131230785;
		abc_seekbar_thumb_material = 2131230791;
		abc_seekbar_tick_mark_material = 2131230792;
		abc_seekbar_track_material = 2131230793;
		abc_spinner_mtrl_am_alpha = 2131230794;
		abc_spinner_textfield_background_material = 2131230795;
		abc_switch_thumb_material = 2131230796;
		abc_switch_track_mtrl_alpha = 2131230797;
		abc_tab_indicator_material = 2131230798;
		abc_text_cursor_material = 2131230800;
		abc_text_select_handle_left_mtrl_dark = 2131230801;
		abc_text_select_handle_left_mtrl_light = 2131230802;
		abc_text_select_handle_middle_mtrl_dark = 2131230803;
		abc_text_select_handle_middle_mtrl_light = 2131230804;
		abc_text_select_handle_right_mtrl_dark = 2131230805;
		abc_text_select_handle_right_mtrl_light = 2131230806;
		abc_textfield_activated_mtrl_alpha = 2131230807;
		abc_textfield_default_mtrl_alpha = 2131230808;
		abc_textfield_search_activated_mtrl_alpha = 2131230809;
		abc_textfield_search_default_mtrl_alpha = 2131230810;
		// After this last assignment every blank final in the class has its value, so a new
		// blank-final field also needs a line in this block.
		abc_textfield_search_material = 2131230811;
	}

}
