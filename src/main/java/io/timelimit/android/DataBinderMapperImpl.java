/*
 * Turns an inflated layout's root view into the generated binding object for that layout. A static
 * table maps each layout resource id from BindingIds to a local index from 1 to 129. getDataBinder
 * looks the id up, requires a tag on the root view, and passes the index to one of three create
 * methods, each covering a band of at most 50 indices. Each create method compares the tag with
 * the expected "layout/<name>_0" string and either builds that layout's binding class or throws.
 * getLayoutId goes the other way, from a tag string back to a resource id, and collectDependencies
 * places the data binding library's base mapper alongside this one.
 */
package io.timelimit.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.BindingIds;
import databinding.ActivityHomescreenItemBinding;
import databinding.AddItemViewBinding;
import databinding.AddTimeWarningDialogBinding;
import databinding.AddU2fDialogFragmentBinding;
import databinding.AddUsedTimeDialogBinding;
import databinding.AllowChildSelfLimitAddViewBinding;
import databinding.AnnoyActivityBinding;
import databinding.AppFilterViewBinding;
import databinding.AppListSyncPermissionRequestCardBinding;
import databinding.BackdoorDialogBinding;
import databinding.BlockingOverlayBinding;
import databinding.BottomSheetSelectionListBinding;
import databinding.CategoryBatteryLimitViewBinding;
import databinding.CategoryNotificationFilterBinding;
import databinding.CategoryRichCardBinding;
import databinding.CategoryTimeWarningsViewBinding;
import databinding.ChangeParentPasswordFragmentBinding;
import databinding.ChangePasswordViewBinding;
import databinding.ChildAppsFragmentBinding;
import databinding.ChildTaskItemBinding;
import databinding.ConfigureHomescreenDelayDialogBinding;
import databinding.ConfirmDeleteDialogBinding;
import databinding.ContactsFragmentBinding;
import databinding.ContactsItemBinding;
import databinding.DeleteParentViewBinding;
import databinding.DiagnoseBatteryFragmentBinding;
import databinding.DiagnoseClockFragmentBinding;
import databinding.DiagnoseCryptoFragmentBinding;
import databinding.DiagnoseExitReasonFragmentBinding;
import databinding.DiagnoseExitReasonItemBinding;
import databinding.DiagnoseExperimentalFlagFragmentBinding;
import databinding.DiagnoseExperimentalFlagItemBinding;
import databinding.DiagnoseForegroundAppFragmentBinding;
import databinding.DiagnoseSyncCardBinding;
import databinding.DiagnoseSyncFragmentBinding;
import databinding.DontAskPasswordOnDeviceViewBinding;
import databinding.DurationPickerDialogFragmentBinding;
import databinding.EditTaskFragmentBinding;
import databinding.EditTextBottomSheetDialogBinding;
import databinding.FragmentAboutBinding;
import databinding.FragmentAddCategoryActivitiesBinding;
import databinding.FragmentAddCategoryAppsBinding;
import databinding.FragmentAddCategoryAppsItemBinding;
import databinding.FragmentAddDeviceBinding;
import databinding.FragmentAddUserBinding;
import databinding.FragmentAddUserMissingAuthenticationBinding;
import databinding.FragmentCategoryAppsItemBinding;
import databinding.FragmentCategorySettingsBinding;
import databinding.FragmentCategoryTimeLimitRuleItemBinding;
import databinding.FragmentChildAppsItemBinding;
import databinding.FragmentDiagnoseConnectionBinding;
import databinding.FragmentDiagnoseMainBinding;
import databinding.FragmentEditTimeLimitRuleDialogBinding;
import databinding.FragmentManageChildAdvancedBinding;
import databinding.FragmentManageDeviceBinding;
import databinding.FragmentManageDeviceIntroductionBinding;
import databinding.FragmentManageParentBinding;
import databinding.FragmentPurchaseBinding;
import databinding.FragmentSetupDeviceBinding;
import databinding.FragmentSetupDeviceNeedsParentBinding;
import databinding.FragmentSetupLocalModeBinding;
import databinding.FragmentSetupTermsBinding;
import databinding.FragmentUninstallBinding;
import databinding.GenericBigListHeaderBinding;
import databinding.GenericListHeaderBinding;
import databinding.HelpDialogFragmentBinding;
import databinding.IntroCardBinding;
import databinding.LimitLoginPreBlockDialogFragmentBinding;
import databinding.LimitUserViewingViewBinding;
import databinding.LinkParentMailFragmentBinding;
import databinding.LinkParentMailFragmentAlreadyLinkedBinding;
import databinding.LockActionFragmentBinding;
import databinding.LockFragmentCategoryButtonBinding;
import databinding.LockReasonFragmentBinding;
import databinding.ManageCategoryForUnassignedAppsBinding;
import databinding.ManageCategoryNetworksViewBinding;
import databinding.ManageChildPasswordBinding;
import databinding.ManageDeviceActivityLevelBlockingBinding;
import databinding.ManageDeviceAdvancedFragmentBinding;
import databinding.ManageDeviceBackgroundSyncViewBinding;
import databinding.ManageDeviceFeaturesFragmentBinding;
import databinding.ManageDeviceManipulationViewBinding;
import databinding.ManageDeviceRebootManipulationViewBinding;
import databinding.ManageDeviceTroubleshootingViewBinding;
import databinding.ManageDeviceUninstallCardBinding;
import databinding.ManageDeviceViewBinding;
import databinding.ManageNotificationFilterDialogFragmentBinding;
import databinding.ManageParentCategoryBinding;
import databinding.ManageParentNotificationsBinding;
import databinding.ManageParentU2fKeyFragmentBinding;
import databinding.ManageParentU2fKeyItemBinding;
import databinding.ManageSendDeviceConnectedBinding;
import databinding.ManageUserKeyViewBinding;
import databinding.MissingPermissionViewBinding;
import databinding.NewLoginFragmentBinding;
import databinding.NewLoginFragmentChildAlreadyCurrentUserBinding;
import databinding.NewLoginFragmentChildPasswordBinding;
import databinding.NewLoginFragmentChildWithoutPasswordBinding;
import databinding.NewLoginFragmentChildWithoutPremiumBinding;
import databinding.NewLoginFragmentMissingTrustedTimeBinding;
import databinding.NewLoginFragmentParentLoginBlockedBinding;
import databinding.NewLoginFragmentPasswordBinding;
import databinding.NewLoginFragmentUserListBinding;
import databinding.NotifyPermissionCardBinding;
import databinding.ParentLimitLoginViewBinding;
import databinding.ParentModeCodeFragmentBinding;
import databinding.PrimaryDeviceViewBinding;
import databinding.ResetShownHintsBinding;
import databinding.RestoreParentPasswordFragmentBinding;
import databinding.SelectCustomServerDialogFragmentBinding;
import databinding.SetChildPasswordDialogFragmentBinding;
import databinding.SetChildTimezoneDialogFragmentBinding;
import databinding.SetupDeviceAppListSyncBinding;
import databinding.SetupHelpInfoFragmentBinding;
import databinding.SetupNetworkTimeVerificationBinding;
import databinding.SetupRemoteChildFragmentBinding;
import databinding.ShowMoreListItemBinding;
import databinding.SpecialModeDialogBinding;
import databinding.StayAwesomeFragmentBinding;
import databinding.StayAwesomeFragmentItemBinding;
import databinding.TimeLimitRuleIntroductionBinding;
import databinding.UpdateActivityBinding;
import databinding.UpdateConsentCardBinding;
import databinding.UpdatePrimaryDeviceDialogBinding;
import databinding.UpdateViewBinding;
import databinding.UserTimezoneViewBinding;
import databinding.ViewManageDisableTimeLimitsBinding;
import databinding.ViewSelectDaysBinding;
import databinding.ViewSetPasswordBinding;

/**
 * Holds no instance state. Its only field is the static layoutIds table, which the static
 * initializer fills once before any method can run. Every instance shares that table, and the
 * methods below only read from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by the create methods
  private static final SparseIntArray layoutIds = new SparseIntArray(129);

  static {
    // Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
    // getDataBinder treats 0 as "not one of this module's layouts", so a stored index of 0 could
    // not be told apart from an absent entry. The keys are whatever int values the BindingIds
    // fields hold; if two fields held the same value, the later put would replace the earlier
    // mapping.
    layoutIds.put(BindingIds.activity_homescreen_item, 1);
    layoutIds.put(BindingIds.add_item_view, 2);
    layoutIds.put(BindingIds.add_time_warning_dialog, 3);
    layoutIds.put(BindingIds.add_u2f_dialog_fragment, 4);
    layoutIds.put(BindingIds.add_used_time_dialog, 5);
    layoutIds.put(BindingIds.allow_child_self_limit_add_view, 6);
    layoutIds.put(BindingIds.annoy_activity, 7);
    layoutIds.put(BindingIds.app_filter_view, 8);
    layoutIds.put(BindingIds.app_list_sync_permission_request_card, 9);
    layoutIds.put(BindingIds.backdoor_dialog, 10);
    layoutIds.put(BindingIds.blocking_overlay, 11);
    layoutIds.put(BindingIds.bottom_sheet_selection_list, 12);
    layoutIds.put(BindingIds.category_battery_limit_view, 13);
    layoutIds.put(BindingIds.category_notification_filter, 14);
    layoutIds.put(BindingIds.category_rich_card, 15);
    layoutIds.put(BindingIds.category_time_warnings_view, 16);
    layoutIds.put(BindingIds.change_parent_password_fragment, 17);
    layoutIds.put(BindingIds.change_password_view, 18);
    layoutIds.put(BindingIds.child_apps_fragment, 19);
    layoutIds.put(BindingIds.child_task_item, 20);
    layoutIds.put(BindingIds.configure_homescreen_delay_dialog, 21);
    layoutIds.put(BindingIds.confirm_delete_dialog, 22);
    layoutIds.put(BindingIds.contacts_fragment, 23);
    layoutIds.put(BindingIds.contacts_item, 24);
    layoutIds.put(BindingIds.delete_parent_view, 25);
    layoutIds.put(BindingIds.diagnose_battery_fragment, 26);
    layoutIds.put(BindingIds.diagnose_clock_fragment, 27);
    layoutIds.put(BindingIds.diagnose_crypto_fragment, 28);
    layoutIds.put(BindingIds.diagnose_exit_reason_fragment, 29);
    layoutIds.put(BindingIds.diagnose_exit_reason_item, 30);
    layoutIds.put(BindingIds.diagnose_experimental_flag_fragment, 31);
    layoutIds.put(BindingIds.diagnose_experimental_flag_item, 32);
    layoutIds.put(BindingIds.diagnose_foreground_app_fragment, 33);
    layoutIds.put(BindingIds.diagnose_sync_card, 34);
    layoutIds.put(BindingIds.diagnose_sync_fragment, 35);
    layoutIds.put(BindingIds.dont_ask_password_on_device_view, 36);
    layoutIds.put(BindingIds.duration_picker_dialog_fragment, 37);
    layoutIds.put(BindingIds.edit_task_fragment, 38);
    layoutIds.put(BindingIds.edit_text_bottom_sheet_dialog, 39);
    layoutIds.put(BindingIds.fragment_about, 40);
    layoutIds.put(BindingIds.fragment_add_category_activities, 41);
    layoutIds.put(BindingIds.fragment_add_category_apps, 42);
    layoutIds.put(BindingIds.fragment_add_category_apps_item, 43);
    layoutIds.put(BindingIds.fragment_add_device, 44);
    layoutIds.put(BindingIds.fragment_add_user, 45);
    layoutIds.put(BindingIds.fragment_add_user_missing_authentication, 46);
    layoutIds.put(BindingIds.fragment_category_apps_item, 47);
    layoutIds.put(BindingIds.fragment_category_settings, 48);
    layoutIds.put(BindingIds.fragment_category_time_limit_rule_item, 49);
    // Index 50 is the last of the first band. Since (50 - 1) / 50 is 0, it still goes to
    // createBindingsGroup1, which has the matching case.
    layoutIds.put(BindingIds.fragment_child_apps_item, 50);
    // Index 51 starts the second band, since (51 - 1) / 50 is 1. Renumbering an entry across this
    // boundary also means moving its case into the create method for the new band. Otherwise
    // getDataBinder would reach a switch with no case for it and return null.
    layoutIds.put(BindingIds.fragment_diagnose_connection, 51);
    layoutIds.put(BindingIds.fragment_diagnose_main, 52);
    layoutIds.put(BindingIds.fragment_edit_time_limit_rule_dialog, 53);
    layoutIds.put(BindingIds.fragment_manage_child_advanced, 54);
    layoutIds.put(BindingIds.fragment_manage_device, 55);
    layoutIds.put(BindingIds.fragment_manage_device_introduction, 56);
    layoutIds.put(BindingIds.fragment_manage_parent, 57);
    layoutIds.put(BindingIds.fragment_purchase, 58);
    layoutIds.put(BindingIds.fragment_setup_device, 59);
    layoutIds.put(BindingIds.fragment_setup_device_needs_parent, 60);
    layoutIds.put(BindingIds.fragment_setup_local_mode, 61);
    layoutIds.put(BindingIds.fragment_setup_terms, 62);
    layoutIds.put(BindingIds.fragment_uninstall, 63);
    layoutIds.put(BindingIds.generic_big_list_header, 64);
    layoutIds.put(BindingIds.generic_list_header, 65);
    layoutIds.put(BindingIds.help_dialog_fragment, 66);
    layoutIds.put(BindingIds.intro_card, 67);
    layoutIds.put(BindingIds.limit_login_pre_block_dialog_fragment, 68);
    layoutIds.put(BindingIds.limit_user_viewing_view, 69);
    layoutIds.put(BindingIds.link_parent_mail_fragment, 70);
    layoutIds.put(BindingIds.link_parent_mail_fragment_already_linked, 71);
    layoutIds.put(BindingIds.lock_action_fragment, 72);
    layoutIds.put(BindingIds.lock_fragment_category_button, 73);
    layoutIds.put(BindingIds.lock_reason_fragment, 74);
    layoutIds.put(BindingIds.manage_category_for_unassigned_apps, 75);
    layoutIds.put(BindingIds.manage_category_networks_view, 76);
    layoutIds.put(BindingIds.manage_child_password, 77);
    layoutIds.put(BindingIds.manage_device_activity_level_blocking, 78);
    layoutIds.put(BindingIds.manage_device_advanced_fragment, 79);
    layoutIds.put(BindingIds.manage_device_background_sync_view, 80);
    layoutIds.put(BindingIds.manage_device_features_fragment, 81);
    layoutIds.put(BindingIds.manage_device_manipulation_view, 82);
    layoutIds.put(BindingIds.manage_device_reboot_manipulation_view, 83);
    layoutIds.put(BindingIds.manage_device_troubleshooting_view, 84);
    layoutIds.put(BindingIds.manage_device_uninstall_card, 85);
    layoutIds.put(BindingIds.manage_device_view, 86);
    layoutIds.put(BindingIds.manage_notification_filter_dialog_fragment, 87);
    layoutIds.put(BindingIds.manage_parent_category, 88);
    layoutIds.put(BindingIds.manage_parent_notifications, 89);
    layoutIds.put(BindingIds.manage_parent_u2f_key_fragment, 90);
    layoutIds.put(BindingIds.manage_parent_u2f_key_item, 91);
    layoutIds.put(BindingIds.manage_send_device_connected, 92);
    layoutIds.put(BindingIds.manage_user_key_view, 93);
    layoutIds.put(BindingIds.missing_permission_view, 94);
    layoutIds.put(BindingIds.new_login_fragment, 95);
    layoutIds.put(BindingIds.new_login_fragment_child_already_current_user, 96);
    layoutIds.put(BindingIds.new_login_fragment_child_password, 97);
    layoutIds.put(BindingIds.new_login_fragment_child_without_password, 98);
    layoutIds.put(BindingIds.new_login_fragment_child_without_premium, 99);
    // Index 100 is the last one sent to createBindingsGroup2, because (100 - 1) / 50 is still 1.
    layoutIds.put(BindingIds.new_login_fragment_missing_trusted_time, 100);
    // From 101 on, (index - 1) / 50 is 2, so these entries are served by createBindingsGroup3.
    layoutIds.put(BindingIds.new_login_fragment_parent_login_blocked, 101);
    layoutIds.put(BindingIds.new_login_fragment_password, 102);
    layoutIds.put(BindingIds.new_login_fragment_user_list, 103);
    layoutIds.put(BindingIds.notify_permission_card, 104);
    layoutIds.put(BindingIds.parent_limit_login_view, 105);
    layoutIds.put(BindingIds.parent_mode_code_fragment, 106);
    layoutIds.put(BindingIds.primary_device_view, 107);
    layoutIds.put(BindingIds.reset_shown_hints, 108);
    layoutIds.put(BindingIds.restore_parent_password_fragment, 109);
    layoutIds.put(BindingIds.select_custom_server_dialog_fragment, 110);
    layoutIds.put(BindingIds.set_child_password_dialog_fragment, 111);
    layoutIds.put(BindingIds.set_child_timezone_dialog_fragment, 112);
    layoutIds.put(BindingIds.setup_device_app_list_sync, 113);
    layoutIds.put(BindingIds.setup_help_info_fragment, 114);
    layoutIds.put(BindingIds.setup_network_time_verification, 115);
    layoutIds.put(BindingIds.setup_remote_child_fragment, 116);
    layoutIds.put(BindingIds.show_more_list_item, 117);
    layoutIds.put(BindingIds.special_mode_dialog, 118);
    layoutIds.put(BindingIds.stay_awesome_fragment, 119);
    layoutIds.put(BindingIds.stay_awesome_fragment_item, 120);
    layoutIds.put(BindingIds.time_limit_rule_introduction, 121);
    layoutIds.put(BindingIds.update_activity, 122);
    layoutIds.put(BindingIds.update_consent_card, 123);
    layoutIds.put(BindingIds.update_primary_device_dialog, 124);
    layoutIds.put(BindingIds.update_view, 125);
    layoutIds.put(BindingIds.user_timezone_view, 126);
    layoutIds.put(BindingIds.view_manage_disable_time_limits, 127);
    layoutIds.put(BindingIds.view_select_days, 128);
    // 129 is the highest index and equals the capacity passed to the SparseIntArray, so the table
    // need not grow while this block runs. A layout added after this would get 130, which is still
    // in the third band (up to 150), and would need a case in createBindingsGroup3. From 151 on,
    // (index - 1) / 50 is 3, which getDataBinder has no branch for, so it would return null.
    layoutIds.put(BindingIds.view_set_password, 129);
  }

  /**
   * Names the other mappers consulted next to this one; here there is a single one, the data
   * binding library's base-adapters mapper. Each call builds a new list holding a new mapper
   * object, so two calls do not return the same instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because the library class has the same simple name,
    // DataBinderMapperImpl, as the enclosing class. Importing it would clash with that name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is a plain ArrayList, so a caller can still add to or change it.
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view, given the layout's resource id and
   * the inflated root. It returns null when the id is not in layoutIds. For a known id it returns
   * a new binding object, or throws when the root's tag is missing or names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, which is why every stored index is at least
    // 1. Example: a layout id stored with index 73 yields 73, while an id from elsewhere yields 0
    // and skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any positive value came from the static table, so it lies between 1 and 129 and has a case
    // in one of the create methods.
    if (localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Views of other layouts
      // therefore come back as null whether or not they carry a tag.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the create methods always receive a non-null
      // tag. Without this check, a null tag would fail every equals test and end in an
      // IllegalArgumentException reading "Received: null" instead of this message.
      if (tag == null) {
        // A plain RuntimeException, unlike the IllegalArgumentException the create methods throw
        // for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps indices 1-50 to 0, 51-100 to 1 and 101-150 to 2. Subtracting 1 first
      // keeps multiples of 50 in the lower band: index 50 gives 49 / 50 = 0, whereas 50 / 50 would
      // give 1 and send it to the wrong method. Index 129 gives 128 / 50 = 2.
      int group = ((localizedLayoutId - 1) / 50);

      // Each create method handles a block of 50 local indices
      if (group == 0) {
        // Group 0 holds indices 1 to 50, and each of them has a case there, so this call either
        // returns a binding or throws.
        return createBindingsGroup1(component, view, localizedLayoutId, tag);
      } else if (group == 1) {
        // Group 1 covers indices 51 to 100, all of which have cases, so this call also either
        // returns a binding or throws.
        return createBindingsGroup2(component, view, localizedLayoutId, tag);
      } else if (group == 2) {
        // Group 2 covers 101 to 129 as the table stands. An index from 130 to 150 would also land
        // here and, having no case, come back as null.
        return createBindingsGroup3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout id that is not in layoutIds, and for any index of 151 or more, since no
    // group branch handles those.
    return null;
  }

  /**
   * Builds bindings for local indices 1 to 50. Each case accepts exactly one tag, "layout/" plus
   * the layout name plus "_0", and builds that layout's binding from the component and the root
   * view; any other tag throws. Because equals is called on the string literal, a tag that is not
   * a String simply fails the match and never causes a ClassCastException.
   */
  private final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch has no default. An index without a case leaves it and reaches the return null at
    // the end of the method.
    switch(localizedLayoutId) {
    // Every case has the same shape, so the result for an index depends only on whether the tag
    // equals its one expected string. For example, index 1 with tag
    // "layout/activity_homescreen_item_0" returns an ActivityHomescreenItemBinding, and with any
    // other tag it throws.
    case  1: {
      if ("layout/activity_homescreen_item_0".equals(tag)) {
        return new ActivityHomescreenItemBinding(component, view);
      }
      // The message includes the tag actually received, so a root inflated from another layout
      // shows that layout's tag in the stack trace. No case returns null on a mismatch.
      throw new IllegalArgumentException("The tag for activity_homescreen_item is invalid. Received: " + tag);
    }
    case  2: {
      if ("layout/add_item_view_0".equals(tag)) {
        return new AddItemViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for add_item_view is invalid. Received: " + tag);
    }
    case  3: {
      if ("layout/add_time_warning_dialog_0".equals(tag)) {
        return new AddTimeWarningDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for add_time_warning_dialog is invalid. Received: " + tag);
    }
    case  4: {
      if ("layout/add_u2f_dialog_fragment_0".equals(tag)) {
        return new AddU2fDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for add_u2f_dialog_fragment is invalid. Received: " + tag);
    }
    case  5: {
      if ("layout/add_used_time_dialog_0".equals(tag)) {
        return new AddUsedTimeDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for add_used_time_dialog is invalid. Received: " + tag);
    }
    case  6: {
      if ("layout/allow_child_self_limit_add_view_0".equals(tag)) {
        return new AllowChildSelfLimitAddViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for allow_child_self_limit_add_view is invalid. Received: " + tag);
    }
    case  7: {
      if ("layout/annoy_activity_0".equals(tag)) {
        return new AnnoyActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for annoy_activity is invalid. Received: " + tag);
    }
    case  8: {
      if ("layout/app_filter_view_0".equals(tag)) {
        return new AppFilterViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for app_filter_view is invalid. Received: " + tag);
    }
    case  9: {
      if ("layout/app_list_sync_permission_request_card_0".equals(tag)) {
        return new AppListSyncPermissionRequestCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for app_list_sync_permission_request_card is invalid. Received: " + tag);
    }
    case  10: {
      if ("layout/backdoor_dialog_0".equals(tag)) {
        return new BackdoorDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for backdoor_dialog is invalid. Received: " + tag);
    }
    case  11: {
      if ("layout/blocking_overlay_0".equals(tag)) {
        return new BlockingOverlayBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for blocking_overlay is invalid. Received: " + tag);
    }
    case  12: {
      if ("layout/bottom_sheet_selection_list_0".equals(tag)) {
        return new BottomSheetSelectionListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bottom_sheet_selection_list is invalid. Received: " + tag);
    }
    case  13: {
      if ("layout/category_battery_limit_view_0".equals(tag)) {
        return new CategoryBatteryLimitViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for category_battery_limit_view is invalid. Received: " + tag);
    }
    case  14: {
      if ("layout/category_notification_filter_0".equals(tag)) {
        return new CategoryNotificationFilterBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for category_notification_filter is invalid. Received: " + tag);
    }
    case  15: {
      if ("layout/category_rich_card_0".equals(tag)) {
        return new CategoryRichCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for category_rich_card is invalid. Received: " + tag);
    }
    case  16: {
      if ("layout/category_time_warnings_view_0".equals(tag)) {
        return new CategoryTimeWarningsViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for category_time_warnings_view is invalid. Received: " + tag);
    }
    case  17: {
      if ("layout/change_parent_password_fragment_0".equals(tag)) {
        return new ChangeParentPasswordFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for change_parent_password_fragment is invalid. Received: " + tag);
    }
    // The comparison is against the whole string, so the tag of the related
    // change_parent_password_fragment layout, index 17, is rejected here even though both names
    // contain "change" and "password".
    case  18: {
      if ("layout/change_password_view_0".equals(tag)) {
        return new ChangePasswordViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for change_password_view is invalid. Received: " + tag);
    }
    case  19: {
      if ("layout/child_apps_fragment_0".equals(tag)) {
        return new ChildAppsFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for child_apps_fragment is invalid. Received: " + tag);
    }
    case  20: {
      if ("layout/child_task_item_0".equals(tag)) {
        return new ChildTaskItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for child_task_item is invalid. Received: " + tag);
    }
    case  21: {
      if ("layout/configure_homescreen_delay_dialog_0".equals(tag)) {
        return new ConfigureHomescreenDelayDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for configure_homescreen_delay_dialog is invalid. Received: " + tag);
    }
    case  22: {
      if ("layout/confirm_delete_dialog_0".equals(tag)) {
        return new ConfirmDeleteDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for confirm_delete_dialog is invalid. Received: " + tag);
    }
    case  23: {
      if ("layout/contacts_fragment_0".equals(tag)) {
        return new ContactsFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for contacts_fragment is invalid. Received: " + tag);
    }
    case  24: {
      if ("layout/contacts_item_0".equals(tag)) {
        return new ContactsItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for contacts_item is invalid. Received: " + tag);
    }
    case  25: {
      if ("layout/delete_parent_view_0".equals(tag)) {
        return new DeleteParentViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for delete_parent_view is invalid. Received: " + tag);
    }
    case  26: {
      if ("layout/diagnose_battery_fragment_0".equals(tag)) {
        return new DiagnoseBatteryFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_battery_fragment is invalid. Received: " + tag);
    }
    case  27: {
      if ("layout/diagnose_clock_fragment_0".equals(tag)) {
        return new DiagnoseClockFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_clock_fragment is invalid. Received: " + tag);
    }
    case  28: {
      if ("layout/diagnose_crypto_fragment_0".equals(tag)) {
        return new DiagnoseCryptoFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_crypto_fragment is invalid. Received: " + tag);
    }
    case  29: {
      if ("layout/diagnose_exit_reason_fragment_0".equals(tag)) {
        return new DiagnoseExitReasonFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_exit_reason_fragment is invalid. Received: " + tag);
    }
    case  30: {
      if ("layout/diagnose_exit_reason_item_0".equals(tag)) {
        return new DiagnoseExitReasonItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_exit_reason_item is invalid. Received: " + tag);
    }
    case  31: {
      if ("layout/diagnose_experimental_flag_fragment_0".equals(tag)) {
        return new DiagnoseExperimentalFlagFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_experimental_flag_fragment is invalid. Received: " + tag);
    }
    case  32: {
      if ("layout/diagnose_experimental_flag_item_0".equals(tag)) {
        return new DiagnoseExperimentalFlagItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_experimental_flag_item is invalid. Received: " + tag);
    }
    case  33: {
      if ("layout/diagnose_foreground_app_fragment_0".equals(tag)) {
        return new DiagnoseForegroundAppFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_foreground_app_fragment is invalid. Received: " + tag);
    }
    case  34: {
      if ("layout/diagnose_sync_card_0".equals(tag)) {
        return new DiagnoseSyncCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_sync_card is invalid. Received: " + tag);
    }
    case  35: {
      if ("layout/diagnose_sync_fragment_0".equals(tag)) {
        return new DiagnoseSyncFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for diagnose_sync_fragment is invalid. Received: " + tag);
    }
    case  36: {
      if ("layout/dont_ask_password_on_device_view_0".equals(tag)) {
        return new DontAskPasswordOnDeviceViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dont_ask_password_on_device_view is invalid. Received: " + tag);
    }
    case  37: {
      if ("layout/duration_picker_dialog_fragment_0".equals(tag)) {
        return new DurationPickerDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for duration_picker_dialog_fragment is invalid. Received: " + tag);
    }
    case  38: {
      if ("layout/edit_task_fragment_0".equals(tag)) {
        return new EditTaskFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_task_fragment is invalid. Received: " + tag);
    }
    case  39: {
      if ("layout/edit_text_bottom_sheet_dialog_0".equals(tag)) {
        return new EditTextBottomSheetDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_text_bottom_sheet_dialog is invalid. Received: " + tag);
    }
    case  40: {
      if ("layout/fragment_about_0".equals(tag)) {
        return new FragmentAboutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
    }
    case  41: {
      if ("layout/fragment_add_category_activities_0".equals(tag)) {
        return new FragmentAddCategoryActivitiesBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_category_activities is invalid. Received: " + tag);
    }
    // Matching is exact equality, not a prefix test. A tag of
    // "layout/fragment_add_category_apps_item_0" arriving with index 42 throws here, even though
    // it begins with this layout's name.
    case  42: {
      if ("layout/fragment_add_category_apps_0".equals(tag)) {
        return new FragmentAddCategoryAppsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_category_apps is invalid. Received: " + tag);
    }
    case  43: {
      if ("layout/fragment_add_category_apps_item_0".equals(tag)) {
        return new FragmentAddCategoryAppsItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_category_apps_item is invalid. Received: " + tag);
    }
    case  44: {
      if ("layout/fragment_add_device_0".equals(tag)) {
        return new FragmentAddDeviceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
    }
    case  45: {
      if ("layout/fragment_add_user_0".equals(tag)) {
        return new FragmentAddUserBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_user is invalid. Received: " + tag);
    }
    case  46: {
      if ("layout/fragment_add_user_missing_authentication_0".equals(tag)) {
        return new FragmentAddUserMissingAuthenticationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_user_missing_authentication is invalid. Received: " + tag);
    }
    case  47: {
      if ("layout/fragment_category_apps_item_0".equals(tag)) {
        return new FragmentCategoryAppsItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_category_apps_item is invalid. Received: " + tag);
    }
    case  48: {
      if ("layout/fragment_category_settings_0".equals(tag)) {
        return new FragmentCategorySettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_category_settings is invalid. Received: " + tag);
    }
    case  49: {
      if ("layout/fragment_category_time_limit_rule_item_0".equals(tag)) {
        return new FragmentCategoryTimeLimitRuleItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_category_time_limit_rule_item is invalid. Received: " + tag);
    }
    // Index 50 is the last case of this band; 51 belongs to createBindingsGroup2.
    case  50: {
      if ("layout/fragment_child_apps_item_0".equals(tag)) {
        return new FragmentChildAppsItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_child_apps_item is invalid. Received: " + tag);
    }
    }
    // Reached only when no case matches. getDataBinder sends only indices 1 to 50 here, and each
    // of them has a case.
    return null;
  }

  /**
   * Same pattern as createBindingsGroup1 for local indices 51 to 100: each case pairs one layout
   * tag with its binding class and throws for any other tag.
   */
  private final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    // First case of this band; index 51 arrives here because (51 - 1) / 50 is 1.
    case  51: {
      if ("layout/fragment_diagnose_connection_0".equals(tag)) {
        return new FragmentDiagnoseConnectionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_diagnose_connection is invalid. Received: " + tag);
    }
    case  52: {
      if ("layout/fragment_diagnose_main_0".equals(tag)) {
        return new FragmentDiagnoseMainBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_diagnose_main is invalid. Received: " + tag);
    }
    case  53: {
      if ("layout/fragment_edit_time_limit_rule_dialog_0".equals(tag)) {
        return new FragmentEditTimeLimitRuleDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_edit_time_limit_rule_dialog is invalid. Received: " + tag);
    }
    case  54: {
      if ("layout/fragment_manage_child_advanced_0".equals(tag)) {
        return new FragmentManageChildAdvancedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manage_child_advanced is invalid. Received: " + tag);
    }
    case  55: {
      if ("layout/fragment_manage_device_0".equals(tag)) {
        return new FragmentManageDeviceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manage_device is invalid. Received: " + tag);
    }
    case  56: {
      if ("layout/fragment_manage_device_introduction_0".equals(tag)) {
        return new FragmentManageDeviceIntroductionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manage_device_introduction is invalid. Received: " + tag);
    }
    case  57: {
      if ("layout/fragment_manage_parent_0".equals(tag)) {
        return new FragmentManageParentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manage_parent is invalid. Received: " + tag);
    }
    case  58: {
      if ("layout/fragment_purchase_0".equals(tag)) {
        return new FragmentPurchaseBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
    }
    case  59: {
      if ("layout/fragment_setup_device_0".equals(tag)) {
        return new FragmentSetupDeviceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_device is invalid. Received: " + tag);
    }
    case  60: {
      if ("layout/fragment_setup_device_needs_parent_0".equals(tag)) {
        return new FragmentSetupDeviceNeedsParentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_device_needs_parent is invalid. Received: " + tag);
    }
    case  61: {
      if ("layout/fragment_setup_local_mode_0".equals(tag)) {
        return new FragmentSetupLocalModeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_local_mode is invalid. Received: " + tag);
    }
    case  62: {
      if ("layout/fragment_setup_terms_0".equals(tag)) {
        return new FragmentSetupTermsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_terms is invalid. Received: " + tag);
    }
    case  63: {
      if ("layout/fragment_uninstall_0".equals(tag)) {
        return new FragmentUninstallBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_uninstall is invalid. Received: " + tag);
    }
    case  64: {
      if ("layout/generic_big_list_header_0".equals(tag)) {
        return new GenericBigListHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for generic_big_list_header is invalid. Received: " + tag);
    }
    case  65: {
      if ("layout/generic_list_header_0".equals(tag)) {
        return new GenericListHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for generic_list_header is invalid. Received: " + tag);
    }
    case  66: {
      if ("layout/help_dialog_fragment_0".equals(tag)) {
        return new HelpDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for help_dialog_fragment is invalid. Received: " + tag);
    }
    case  67: {
      if ("layout/intro_card_0".equals(tag)) {
        return new IntroCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for intro_card is invalid. Received: " + tag);
    }
    case  68: {
      if ("layout/limit_login_pre_block_dialog_fragment_0".equals(tag)) {
        return new LimitLoginPreBlockDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for limit_login_pre_block_dialog_fragment is invalid. Received: " + tag);
    }
    case  69: {
      if ("layout/limit_user_viewing_view_0".equals(tag)) {
        return new LimitUserViewingViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for limit_user_viewing_view is invalid. Received: " + tag);
    }
    case  70: {
      if ("layout/link_parent_mail_fragment_0".equals(tag)) {
        return new LinkParentMailFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for link_parent_mail_fragment is invalid. Received: " + tag);
    }
    case  71: {
      if ("layout/link_parent_mail_fragment_already_linked_0".equals(tag)) {
        return new LinkParentMailFragmentAlreadyLinkedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for link_parent_mail_fragment_already_linked is invalid. Received: " + tag);
    }
    case  72: {
      if ("layout/lock_action_fragment_0".equals(tag)) {
        return new LockActionFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for lock_action_fragment is invalid. Received: " + tag);
    }
    case  73: {
      if ("layout/lock_fragment_category_button_0".equals(tag)) {
        return new LockFragmentCategoryButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for lock_fragment_category_button is invalid. Received: " + tag);
    }
    case  74: {
      if ("layout/lock_reason_fragment_0".equals(tag)) {
        return new LockReasonFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for lock_reason_fragment is invalid. Received: " + tag);
    }
    case  75: {
      if ("layout/manage_category_for_unassigned_apps_0".equals(tag)) {
        return new ManageCategoryForUnassignedAppsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_category_for_unassigned_apps is invalid. Received: " + tag);
    }
    case  76: {
      if ("layout/manage_category_networks_view_0".equals(tag)) {
        return new ManageCategoryNetworksViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_category_networks_view is invalid. Received: " + tag);
    }
    case  77: {
      if ("layout/manage_child_password_0".equals(tag)) {
        return new ManageChildPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_child_password is invalid. Received: " + tag);
    }
    case  78: {
      if ("layout/manage_device_activity_level_blocking_0".equals(tag)) {
        return new ManageDeviceActivityLevelBlockingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_activity_level_blocking is invalid. Received: " + tag);
    }
    case  79: {
      if ("layout/manage_device_advanced_fragment_0".equals(tag)) {
        return new ManageDeviceAdvancedFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_advanced_fragment is invalid. Received: " + tag);
    }
    case  80: {
      if ("layout/manage_device_background_sync_view_0".equals(tag)) {
        return new ManageDeviceBackgroundSyncViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_background_sync_view is invalid. Received: " + tag);
    }
    case  81: {
      if ("layout/manage_device_features_fragment_0".equals(tag)) {
        return new ManageDeviceFeaturesFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_features_fragment is invalid. Received: " + tag);
    }
    case  82: {
      if ("layout/manage_device_manipulation_view_0".equals(tag)) {
        return new ManageDeviceManipulationViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_manipulation_view is invalid. Received: " + tag);
    }
    case  83: {
      if ("layout/manage_device_reboot_manipulation_view_0".equals(tag)) {
        return new ManageDeviceRebootManipulationViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_reboot_manipulation_view is invalid. Received: " + tag);
    }
    case  84: {
      if ("layout/manage_device_troubleshooting_view_0".equals(tag)) {
        return new ManageDeviceTroubleshootingViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_troubleshooting_view is invalid. Received: " + tag);
    }
    case  85: {
      if ("layout/manage_device_uninstall_card_0".equals(tag)) {
        return new ManageDeviceUninstallCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_uninstall_card is invalid. Received: " + tag);
    }
    case  86: {
      if ("layout/manage_device_view_0".equals(tag)) {
        return new ManageDeviceViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_device_view is invalid. Received: " + tag);
    }
    case  87: {
      if ("layout/manage_notification_filter_dialog_fragment_0".equals(tag)) {
        return new ManageNotificationFilterDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_notification_filter_dialog_fragment is invalid. Received: " + tag);
    }
    case  88: {
      if ("layout/manage_parent_category_0".equals(tag)) {
        return new ManageParentCategoryBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_parent_category is invalid. Received: " + tag);
    }
    case  89: {
      if ("layout/manage_parent_notifications_0".equals(tag)) {
        return new ManageParentNotificationsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_parent_notifications is invalid. Received: " + tag);
    }
    case  90: {
      if ("layout/manage_parent_u2f_key_fragment_0".equals(tag)) {
        return new ManageParentU2fKeyFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_parent_u2f_key_fragment is invalid. Received: " + tag);
    }
    case  91: {
      if ("layout/manage_parent_u2f_key_item_0".equals(tag)) {
        return new ManageParentU2fKeyItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_parent_u2f_key_item is invalid. Received: " + tag);
    }
    case  92: {
      if ("layout/manage_send_device_connected_0".equals(tag)) {
        return new ManageSendDeviceConnectedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_send_device_connected is invalid. Received: " + tag);
    }
    case  93: {
      if ("layout/manage_user_key_view_0".equals(tag)) {
        return new ManageUserKeyViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for manage_user_key_view is invalid. Received: " + tag);
    }
    case  94: {
      if ("layout/missing_permission_view_0".equals(tag)) {
        return new MissingPermissionViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for missing_permission_view is invalid. Received: " + tag);
    }
    // Several login layouts share the new_login_fragment prefix. Because each tag must equal the
    // full string, each index accepts only its own variant; for example,
    // "layout/new_login_fragment_child_password_0" sent with index 95 throws.
    case  95: {
      if ("layout/new_login_fragment_0".equals(tag)) {
        return new NewLoginFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment is invalid. Received: " + tag);
    }
    case  96: {
      if ("layout/new_login_fragment_child_already_current_user_0".equals(tag)) {
        return new NewLoginFragmentChildAlreadyCurrentUserBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_child_already_current_user is invalid. Received: " + tag);
    }
    case  97: {
      if ("layout/new_login_fragment_child_password_0".equals(tag)) {
        return new NewLoginFragmentChildPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_child_password is invalid. Received: " + tag);
    }
    case  98: {
      if ("layout/new_login_fragment_child_without_password_0".equals(tag)) {
        return new NewLoginFragmentChildWithoutPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_child_without_password is invalid. Received: " + tag);
    }
    case  99: {
      if ("layout/new_login_fragment_child_without_premium_0".equals(tag)) {
        return new NewLoginFragmentChildWithoutPremiumBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_child_without_premium is invalid. Received: " + tag);
    }
    // Index 100 is the last one routed to this method. The next login layout,
    // new_login_fragment_parent_login_blocked at index 101, is handled in createBindingsGroup3.
    case  100: {
      if ("layout/new_login_fragment_missing_trusted_time_0".equals(tag)) {
        return new NewLoginFragmentMissingTrustedTimeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_missing_trusted_time is invalid. Received: " + tag);
    }
    }
    // Reached only when no case matches. That does not happen for indices 51 to 100, which are the
    // only ones getDataBinder routes here.
    return null;
  }

  /**
   * Handles the third band, indices 101 to 129. The band has room up to 150, so a layout numbered
   * from 130 to 150 would get its case here.
   */
  private final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    // Index 101 arrives here because (101 - 1) / 50 is 2, the first value of the third band.
    case  101: {
      if ("layout/new_login_fragment_parent_login_blocked_0".equals(tag)) {
        return new NewLoginFragmentParentLoginBlockedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_parent_login_blocked is invalid. Received: " + tag);
    }
    case  102: {
      if ("layout/new_login_fragment_password_0".equals(tag)) {
        return new NewLoginFragmentPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_password is invalid. Received: " + tag);
    }
    case  103: {
      if ("layout/new_login_fragment_user_list_0".equals(tag)) {
        return new NewLoginFragmentUserListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for new_login_fragment_user_list is invalid. Received: " + tag);
    }
    case  104: {
      if ("layout/notify_permission_card_0".equals(tag)) {
        return new NotifyPermissionCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for notify_permission_card is invalid. Received: " + tag);
    }
    case  105: {
      if ("layout/parent_limit_login_view_0".equals(tag)) {
        return new ParentLimitLoginViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for parent_limit_login_view is invalid. Received: " + tag);
    }
    case  106: {
      if ("layout/parent_mode_code_fragment_0".equals(tag)) {
        return new ParentModeCodeFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for parent_mode_code_fragment is invalid. Received: " + tag);
    }
    case  107: {
      if ("layout/primary_device_view_0".equals(tag)) {
        return new PrimaryDeviceViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for primary_device_view is invalid. Received: " + tag);
    }
    case  108: {
      if ("layout/reset_shown_hints_0".equals(tag)) {
        return new ResetShownHintsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for reset_shown_hints is invalid. Received: " + tag);
    }
    case  109: {
      if ("layout/restore_parent_password_fragment_0".equals(tag)) {
        return new RestoreParentPasswordFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for restore_parent_password_fragment is invalid. Received: " + tag);
    }
    case  110: {
      if ("layout/select_custom_server_dialog_fragment_0".equals(tag)) {
        return new SelectCustomServerDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for select_custom_server_dialog_fragment is invalid. Received: " + tag);
    }
    case  111: {
      if ("layout/set_child_password_dialog_fragment_0".equals(tag)) {
        return new SetChildPasswordDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for set_child_password_dialog_fragment is invalid. Received: " + tag);
    }
    case  112: {
      if ("layout/set_child_timezone_dialog_fragment_0".equals(tag)) {
        return new SetChildTimezoneDialogFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for set_child_timezone_dialog_fragment is invalid. Received: " + tag);
    }
    case  113: {
      if ("layout/setup_device_app_list_sync_0".equals(tag)) {
        return new SetupDeviceAppListSyncBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for setup_device_app_list_sync is invalid. Received: " + tag);
    }
    case  114: {
      if ("layout/setup_help_info_fragment_0".equals(tag)) {
        return new SetupHelpInfoFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for setup_help_info_fragment is invalid. Received: " + tag);
    }
    case  115: {
      if ("layout/setup_network_time_verification_0".equals(tag)) {
        return new SetupNetworkTimeVerificationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for setup_network_time_verification is invalid. Received: " + tag);
    }
    case  116: {
      if ("layout/setup_remote_child_fragment_0".equals(tag)) {
        return new SetupRemoteChildFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for setup_remote_child_fragment is invalid. Received: " + tag);
    }
    case  117: {
      if ("layout/show_more_list_item_0".equals(tag)) {
        return new ShowMoreListItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for show_more_list_item is invalid. Received: " + tag);
    }
    case  118: {
      if ("layout/special_mode_dialog_0".equals(tag)) {
        return new SpecialModeDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for special_mode_dialog is invalid. Received: " + tag);
    }
    case  119: {
      if ("layout/stay_awesome_fragment_0".equals(tag)) {
        return new StayAwesomeFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for stay_awesome_fragment is invalid. Received: " + tag);
    }
    case  120: {
      if ("layout/stay_awesome_fragment_item_0".equals(tag)) {
        return new StayAwesomeFragmentItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for stay_awesome_fragment_item is invalid. Received: " + tag);
    }
    case  121: {
      if ("layout/time_limit_rule_introduction_0".equals(tag)) {
        return new TimeLimitRuleIntroductionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for time_limit_rule_introduction is invalid. Received: " + tag);
    }
    case  122: {
      if ("layout/update_activity_0".equals(tag)) {
        return new UpdateActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for update_activity is invalid. Received: " + tag);
    }
    case  123: {
      if ("layout/update_consent_card_0".equals(tag)) {
        return new UpdateConsentCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for update_consent_card is invalid. Received: " + tag);
    }
    case  124: {
      if ("layout/update_primary_device_dialog_0".equals(tag)) {
        return new UpdatePrimaryDeviceDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for update_primary_device_dialog is invalid. Received: " + tag);
    }
    case  125: {
      if ("layout/update_view_0".equals(tag)) {
        return new UpdateViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for update_view is invalid. Received: " + tag);
    }
    case  126: {
      if ("layout/user_timezone_view_0".equals(tag)) {
        return new UserTimezoneViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_timezone_view is invalid. Received: " + tag);
    }
    case  127: {
      if ("layout/view_manage_disable_time_limits_0".equals(tag)) {
        return new ViewManageDisableTimeLimitsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_manage_disable_time_limits is invalid. Received: " + tag);
    }
    case  128: {
      if ("layout/view_select_days_0".equals(tag)) {
        return new ViewSelectDaysBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_select_days is invalid. Received: " + tag);
    }
    // This is the highest index in the table; no case exists above 129.
    case  129: {
      if ("layout/view_set_password_0".equals(tag)) {
        return new ViewSetPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_set_password is invalid. Received: " + tag);
    }
    }
    // Reached for an index from 130 to 150. getDataBinder would send such an index here, but
    // layoutIds currently holds none.
    return null;
  }

  /**
   * Variant for a layout inflated with several root views. A null or empty array gives null. For a
   * layout in layoutIds, only the first view's tag is checked, and a missing tag throws. No path
   * here builds a binding, so every path that does not throw returns null, for known and unknown
   * layouts alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below neither dereferences a null array nor indexes past an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: a result of 0 means the id is not one of this
    // module's layouts, and the tag check is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the tags of the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A null tag throws the same RuntimeException as in the single-view method, so both
      // overloads reject an untagged root in the same way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of a root tag "layout/<name>_0", read from the BindingIds field of that name; 0
   * for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // All three conditions must hold before slicing the tag. The prefix "layout/" has 7 characters
    // and the suffix "_0" has 2, and they cannot overlap because '/' differs from '_'. Any tag
    // that passes is therefore at least 9 characters long, so the substring bounds below are
    // valid. A null tag returns 0 without throwing.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character prefix and the 2-character suffix to get the name, then reads
      // BindingIds' public field of that name. getInt(null) needs no instance because the field is
      // read as a static one. Example: "layout/view_select_days_0" is 25 characters long,
      // substring(7, 23) gives "view_select_days", and the result is the value of
      // BindingIds.view_select_days.
      return BindingIds.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name that matches no public field of BindingIds, or a field that cannot be accessed,
      // lands here and yields 0, the same result as a malformed tag.
      return 0;
    }
  }

  /**
   * The bindings here declare no variables, so the only BR id is _all (0).
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, including negative ones, gives null, so a caller can tell an unknown id
    // apart from _all.
    return localId == 0 ? "_all" : null;
  }
}
