/*
 * Runs CtdInfosActivity.takeCamera only once the camera and storage-write permissions are held.
 * takeCameraWithPermissionCheck runs it at once, shows the activity's rationale dialog, or asks
 * the system for the permissions. The activity must forward its permission results to
 * onRequestPermissionsResult, which then calls takeCamera or onShowDenied.
 */
package com.dallaro.createyouth.user.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CtdInfosActivityPermissionsDispatcher {
    /**
     * Both permissions are always checked and requested together.
     */
    private static final String[] PERMISSION_TAKECAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_TAKECAMERA = 1;

    private CtdInfosActivityPermissionsDispatcher() {
    }

    static void takeCameraWithPermissionCheck(CtdInfosActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKECAMERA)) {
            target.takeCamera();
        } else {
            // When the system says a rationale is due, the dialog receives a PermissionRequest
            // that either repeats the request or reports denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKECAMERA)) {
                target.showDialog(new CtdInfosActivityTakeCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);

            }
        }
    }

    /**
     * Only REQUEST_TAKECAMERA is handled and other codes are ignored; verifyPermissions needs
     * every entry granted, so one refusal leads to onShowDenied.
     */
    static void onRequestPermissionsResult(CtdInfosActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKECAMERA:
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

    private static final class CtdInfosActivityTakeCameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending dialog answer from holding a finished activity; if the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<CtdInfosActivity> weakTarget;

        private CtdInfosActivityTakeCameraPermissionRequest(CtdInfosActivity target) {
            this.weakTarget = new WeakReference<CtdInfosActivity>(target);
        }

        @Override
        public void proceed() {
            CtdInfosActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);
        }

        @Override
        public void cancel() {
            CtdInfosActivity target = weakTarget.get();
            if (target == null) return;
            target.onShowDenied();
        }
    }
}
