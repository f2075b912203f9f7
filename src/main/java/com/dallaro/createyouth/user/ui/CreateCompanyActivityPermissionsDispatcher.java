/*
 * Wraps takeCamera in a runtime check for the CAMERA and WRITE_EXTERNAL_STORAGE permissions.
 * takeCameraWithPermissionCheck calls takeCamera at once if both are held; otherwise it shows the
 * activity's rationale dialog or asks the system directly. The answer comes back through
 * onRequestPermissionsResult, which the activity must forward. The request object holds the
 * activity only weakly.
 */
package com.dallaro.createyouth.user.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CreateCompanyActivityPermissionsDispatcher {
  /**
   * Matched against requestCode in onRequestPermissionsResult; it is the only code this class
   * handles.
   */
  private static final int REQUEST_TAKECAMERA = 0;

  private static final String[] PERMISSION_TAKECAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CreateCompanyActivityPermissionsDispatcher() {
  }

  static void takeCameraWithPermissionCheck(CreateCompanyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKECAMERA)) {
      target.takeCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKECAMERA)) {
        target.showDialog(new CreateCompanyActivityTakeCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(CreateCompanyActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKECAMERA:
        // Every entry must be granted; a single denial leads to onShowDenied.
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

  private static final class CreateCompanyActivityTakeCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<CreateCompanyActivity> weakTarget;

    private CreateCompanyActivityTakeCameraPermissionRequest(CreateCompanyActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CreateCompanyActivity target = weakTarget.get();
      // If the activity has already been collected, the user's answer is dropped.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);
    }

    @Override
    public void cancel() {
      CreateCompanyActivity target = weakTarget.get();
      if (target == null) return;
      target.onShowDenied();
    }
  }
}
