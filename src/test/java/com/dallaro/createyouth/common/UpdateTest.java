/*
 * Covers the update check and the file-download services against the server Host provides. The
 * tests check four cases: no dialog when the offered version matches the app; a dialog, download
 * and install offer when the offered version is newer; no failure when a sticky service is
 * restarted without its intent; and direct starts of the download services. Downloads queued with
 * the system download manager are finished by completeDownload, which copies the requested file
 * from the server to its destination and broadcasts completion. tapped reads back what the
 * resulting notification opens. deviceStorage runs before any download, so the public Download
 * folder exists under external storage.
 */
package com.dallaro.createyouth.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.service.UpdateAppService;
import com.dallaro.createyouth.common.service.UpdateService;
import com.dallaro.createyouth.common.service.UpdateWordTextService;
import com.dallaro.createyouth.home.ui.HomeActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void sameVersionOnTheServerShowsNoDialog() throws Exception {
        Host.home(0);
        // The version check has been answered once the http log shows a 200 for the latest-version
        // request. settle then lets the answer be handled before the test checks that no dialog
        // appeared.
        Host.await(() -> ShadowLog.getLogsForTag("http").stream()
                .anyMatch(l -> l.msg.startsWith("200 ") && l.msg.endsWith("common/androidVersionLatest.json")));
        Host.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndOfferedForInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deviceStorage();
        HomeActivity home;
        AlertDialog dialog;
        // The offered version is raised only while the home screen fetches it, and it is put back
        // in finally because the server's data is shared by all tests. The dialog is awaited
        // inside the try, so the check sees version 2.
        version("2");
        try {
            home = Host.home(0);
            dialog = Host.await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        } finally {
            version("1");
        }
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer starts the app-update service. The service is then built from that
        // very intent and given a start command, which queues the download completed below.
        Intent start = Host.await(() -> shadowOf(home).getNextStartedService());
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);

        File apk = completeDownload(app);

        // The finished download must lead straight to an install screen for the APK, addressed
        // through the FileProvider authority.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals(Config.FILE_PROVIDER, uri.getAuthority());
        // The URI path is the APK's path relative to the external storage root, under the
        // "/external" prefix. For example, <root>/Download/a.apk gives /external/Download/a.apk.
        assertEquals("/external" + apk.getPath().substring(Environment.getExternalStorageDirectory().getPath().length()),
                uri.getPath());
        // Exactly one notification is posted, and tapping it must open the same URI with read
        // permission granted, so the installer can read the file.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        Intent tap = tapped(app);
        assertEquals(uri, tap.getData());
        // Masking keeps only the read-grant bit, so any other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, tap.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void downloadServicesAreNotRestartedWithoutTheirUrl() throws Exception {
        deviceStorage();
        // Both services read the address from the Key_Down_Url extra; the same intent is reused
        // for the two of them.
        Intent start = new Intent().putExtra("Key_Down_Url", Host.server().baseUrl() + "static/doc/settle.doc");
        for (Class<? extends Service> type : Arrays.asList(UpdateAppService.class, UpdateWordTextService.class)) {
            // Only a service that returns START_STICKY is restarted. The second start passes a
            // null intent and start id 2, and the test passes as long as neither call throws.
            if (Robolectric.buildService(type, start).create().get().onStartCommand(start, 0, 1) == Service.START_STICKY) {
                // What the host does with a sticky service it killed midway: a new one, started with no intent.
                Robolectric.buildService(type).create().get().onStartCommand(null, 0, 2);
            }
        }
    }

    @Test
    public void servicesNothingStartsFetchTheServersFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deviceStorage();
        List<Integer> progress = new ArrayList<>();
        // Records each result the service reports: the progress value for progress codes and -1
        // for any other code, so completion shows up as 100 in the list.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                progress.add(code == UpdateService.UPDATE_PROGRESS ? data.getInt("progress") : -1);
            }
        };
        Robolectric.buildService(UpdateService.class, new Intent()
                .putExtra("Key_Down_Url", Host.server().baseUrl() + "static/app/createyouth.apk")
                .putExtra("receiver", receiver)).create().startCommand(0, 1);
        Host.await(() -> progress.contains(100));
        // The service's static newUpdateFile points at what it saved, which must hold the exact
        // bytes the server served for the APK address.
        assertEquals("stand-in apk", new String(Files.readAllBytes(UpdateService.newUpdateFile.toPath()), "UTF-8"));

        Robolectric.buildService(UpdateWordTextService.class, new Intent()
                .putExtra("Key_Down_Url", Host.server().baseUrl() + "static/doc/settle.doc")).create().startCommand(0, 1);
        File doc = completeDownload(app);
        // The document is saved under its readable title, not under the URL's last segment,
        // settle.doc.
        assertEquals("实验室入驻协议.doc", doc.getName());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        Intent open = tapped(app);
        // The notification opens the document through the same FileProvider URI the app's provider
        // gives for that file, typed as a Word document.
        assertEquals(FileProvider.getUriForFile(app, Config.FILE_PROVIDER, doc), open.getData());
        assertEquals("application/msword", open.getType());
    }

    /** What tapping the (first) notification opens. */
    private static Intent tapped(Application app) {
        // Reads the first notification only, so at least one must have been posted. The saved
        // intent of its content PendingIntent is what a tap would send.
        return shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** As on a device: the public folders lie in the external storage root, and Download exists. */
    private static void deviceStorage() {
        // Points the public directories at the external storage root, so files under Download lie
        // inside the root that the "/external" URI prefix is measured from.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    /** The host's download manager fetches the newest request's file from the server, then announces it. */
    private static File completeDownload(Application app) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Ids are taken as zero-based in request order, so the newest request is count - 1; after
        // two requests, for example, it is id 1.
        long id = downloads.getRequestCount() - 1;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        File file = new File(request.getDestination().getPath());
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            // REPLACE_EXISTING lets a file already at the destination be overwritten instead of
            // failing the copy.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The status is set before the broadcast, so a receiver that queries the manager on
        // completion sees a successful download.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Host.settle();
        return file;
    }

    /** The app version the stand-in server offers (its store is shared by all tests: restore it). */
    @SuppressWarnings("unchecked")
    private static void version(String version) throws Exception {
        // The seed map is edited while holding the store object's monitor, the lock that any code
        // synchronizing on the store also takes.
        Object store = ReflectionHelpers.getField(Host.server(), "store");
        synchronized (store) {
            Map<String, Object> seed = ReflectionHelpers.getField(store, "seed");
            ((Map<String, Object>) seed.get("appVersion")).put("version", version);
        }
    }
}
