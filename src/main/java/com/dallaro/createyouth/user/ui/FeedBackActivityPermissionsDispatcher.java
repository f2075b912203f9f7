/*
 * Routes the hot-line call in FeedBackActivity through the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck calls callPhone at once when the permission is held, and shows the
 * activity's rationale dialog when the system says an explanation is due. In any other case it
 * asks the system directly under request code 2. The answer comes back through
 * onRequestPermissionsResult, which calls either callPhone or onShowDenied.
 */
package com.dallaro.createyouth.user.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedBackActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this permission; onRequestPermissionsResult
   * ignores any other code.
   */
  private static final int REQUEST_CALLPHONE = 2;

  private static final String[] PERMISSION_CALLPHONE = {"android.permission.CALL_PHONE"};

  private FeedBackActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(FeedBackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showDialog(new FeedBackActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(FeedBackActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // A grant leads to callPhone, and any other outcome leads to onShowDenied.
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

  private static final class FeedBackActivityCallPhonePermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale dialog does not keep a destroyed activity alive; in
     * that case proceed and cancel do nothing.
     */
    private final WeakReference<FeedBackActivity> weakTarget;

    private FeedBackActivityCallPhonePermissionRequest(FeedBackActivity target) {
      this.weakTarget = new WeakReference<FeedBackActivity>(target);
    }

    @Override
    public void proceed() {
      FeedBackActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      FeedBackActivity target = weakTarget.get();
      if (target == null) return;
      target.onShowDenied();
    }
  }
}
