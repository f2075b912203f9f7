/*
 * Gates UserFragment.callPhone behind the CALL_PHONE runtime permission. When the permission is
 * held it calls straight through, when Android asks for an explanation it shows the fragment's
 * rationale dialog, and otherwise it requests the permission with code 5. The fragment forwards
 * the result to onRequestPermissionsResult, which maps that code to callPhone or onShowDenied and
 * ignores any other code.
 */
package com.dallaro.createyouth.user.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 5;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private UserFragmentPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(UserFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showDialog(new UserFragmentCallPhonePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(UserFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else {
          target.onShowDenied();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the fragment only weakly so a pending rationale dialog cannot keep a destroyed fragment
   * alive; if the fragment is gone, proceed and cancel do nothing.
   */
  private static final class UserFragmentCallPhonePermissionRequest implements PermissionRequest {
    private final WeakReference<UserFragment> weakTarget;

    private UserFragmentCallPhonePermissionRequest(UserFragment target) {
      this.weakTarget = new WeakReference<UserFragment>(target);
    }

    @Override
    public void proceed() {
      UserFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      UserFragment target = weakTarget.get();
      if (target == null) return;
      target.onShowDenied();
    }
  }
}
