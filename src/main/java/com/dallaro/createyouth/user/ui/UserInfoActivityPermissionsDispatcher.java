/*
 * Routes the avatar action through a runtime check of camera and external-storage permissions. If
 * both are already granted, takeCamera runs at once. If a rationale is due, showDialog gets a
 * request object. Otherwise the system request goes out with code 6, and the result comes back
 * through onRequestPermissionsResult.
 */
package com.dallaro.createyouth.user.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {
  private static final String[] PERMISSION_TAKECAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_TAKECAMERA = 6;

  private UserInfoActivityPermissionsDispatcher() {
  }

  static void takeCameraWithPermissionCheck(UserInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKECAMERA)) {
      target.takeCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKECAMERA)) {
        target.showDialog(new UserInfoActivityTakeCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKECAMERA:
      // Every entry must be granted; a single denial ends in onShowDenied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takeCamera();
      } else {
        target.onShowDenied();
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale dialog cannot keep a destroyed activity
   * alive. Once it has been collected, proceed and cancel do nothing.
   */
  private static final class UserInfoActivityTakeCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<UserInfoActivity> weakTarget;

    private UserInfoActivityTakeCameraPermissionRequest(UserInfoActivity target) {
      this.weakTarget = new WeakReference<UserInfoActivity>(target);
    }

    @Override
    public void proceed() {
      UserInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);
    }

    @Override
    public void cancel() {
      UserInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.onShowDenied();
    }
  }
}
