/*
 * Gives string names int identifiers as public static final fields, some with constant
 * initializers and the rest blank finals set once in the static initializer. Values run upward
 * from 2131689472 in ASCII name order, and no two fields share a value.
 */
package app.res;

public final class StringRes {

	public static final int abc_action_bar_home_description = 2131689472;
	/**
	 * Blank final, set to 2131689473 below, between the home description at 2131689472 and the
	 * overflow description at 2131689474. It is not a constant variable, so it cannot be a switch
	 * case label.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131689474;
	public static final int abc_action_mode_done = 2131689475;
	public static final int abc_activity_chooser_view_see_all;
	public static final int abc_activitychooserview_choose_application;
	public static final int abc_capital_off = 2131689478;
	public static final int abc_capital_on = 2131689479;
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131689490;
	public static final int abc_searchview_description_clear = 2131689491;
	public static final int abc_searchview_description_query = 2131689492;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131689494;
	public static final int abc_searchview_description_voice = 2131689495;
	public static final int abc_shareactionprovider_share_with = 2131689496;
	public static final int abc_shareactionprovider_share_with_application = 2131689497;
	public static final int abc_toolbar_collapse_description = 2131689498;
	/**
	 * Values jump from 2131689498 to 2131689619 at this field, and the two trailing fields are
	 * constant variables.
	 */
	public static final int search_menu_title = 2131689619;
	public static final int status_bar_notification_info_overflow = 2131689620;

	static {
		// Runs at class initialization. The ten shortcut-label fields, alt through prepend, take
		// the unbroken run 2131689480 to 2131689489, one number each.
		abc_action_bar_up_description = 2131689473;
		abc_activity_chooser_view_see_all = 2131689476;
		abc_activitychooserview_choose_application = 2131689477;
		abc_menu_alt_shortcut_label = 2131689480;
		abc_menu_ctrl_shortcut_label = 2131689481;
		abc_menu_delete_shortcut_label = 2131689482;
		abc_menu_enter_shortcut_label = 2131689483;
		abc_menu_function_shortcut_label = 2131689484;
		abc_menu_meta_shortcut_label = 2131689485;
		abc_menu_shift_shortcut_label = 2131689486;
		abc_menu_space_shortcut_label = 2131689487;
		abc_menu_sym_shortcut_label = 2131689488;
		abc_prepend_shortcut_label = 2131689489;
		abc_searchview_description_search = 2131689493;
	}

}
