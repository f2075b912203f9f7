/*
 * Covers the notification screen against server state set up through Host.signUp and Host.post. It
 * checks the bell's login gate, unread badges kept in step with the server's count, a failed
 * refresh stopping the spinner, chat-client listener cleanup, JPush received and opened
 * broadcasts, and opening a chat conversation. unread reads the count back from the server, so the
 * badge can be compared with the server's own figure. fragment and rows locate the first fragment
 * of NotifyActivity and its list once it holds enough rows.
 */
package com.dallaro.createyouth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.utils.HXIMUtils;
import com.dallaro.createyouth.home.fragment.NotifyMsgFragment;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.home.ui.NotifyActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.emchat.EaseNewActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import q.rorbin.badgeview.QBadgeView;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    @Test
    public void bellListsNotificationsAndMarkingReadLowersTheUnreadCount() throws Exception {
        HomeActivity home = Host.home(0);
        home.findViewById(R.id.img_msg).performClick();
        // With no user signed in, the bell opens the login screen instead of the notifications.
        assertEquals(LoginMobileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        String token = Host.signUp("13906000001", "123456"); // the server greets a new number with a notification
        // The park visit request is expected to add a second notification to the greeting, which
        // is why the badge below reads "2".
        assertEquals(200, Host.post("park/parkForVisiting.json", "{\"userToken\":\"" + token + "\",\"data\":{\"parkId\":\"1\","
                + "\"number\":\"2\",\"contact\":\"张三\",\"mobile\":\"13906000001\",\"visitorTime\":\"2099-01-01 10:00:00\"}}")
                .getInt("status"));
        home.findViewById(R.id.img_msg).performClick();
        NotifyActivity notify = Host.next(home, NotifyActivity.class);
        // rows returns null until the list holds two rows, so this await yields the list itself.
        RecyclerView list = Host.await(() -> rows(notify, 2));
        QBadgeView badge = Host.find(notify.findViewById(R.id.tab_layout), QBadgeView.class);
        assertEquals("2", badge.getText().toString());

        // Tapping a row marks it read on the server. The badge only changes after a refresh, so
        // onRefresh is called before waiting for "1".
        Host.clickRow(list, 0);
        Host.await(() -> unread(token) == 1);
        fragment(notify).onRefresh();
        Host.await(() -> "1".equals(badge.getText().toString()));

        View allRead = notify.findViewById(R.id.notify_msg_read_item);
        // Marking all as read must hide the badge, disable the button, and bring the server's
        // count to 0.
        allRead.performClick();
        Host.await(() -> badge.getVisibility() == View.GONE);
        assertFalse(allRead.isEnabled());
        assertEquals(0, unread(token));
    }

    @Test
    public void failedRefreshStopsTheSpinner() throws Exception {
        Host.signUp("13906000005", "123456");
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        Host.await(() -> rows(notify, 1));
        SwipeRefreshLayout layout = Host.find(fragment(notify).getView(), SwipeRefreshLayout.class);
        Host.unreachable(() -> {
            // The spinner is forced on first, so the test can see the failure path switch it off.
            layout.setRefreshing(true);
            fragment(notify).onRefresh();
            Host.await(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        });
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void closedScreenLeavesNoConnectionListener() throws Exception {
        // EMClient's private listener list is read by reflection. Running the screen through its
        // whole lifecycle must leave its size unchanged, so whatever the screen adds it must
        // remove by destroy.
        List<?> listeners = ReflectionHelpers.getField(EMClient.getInstance(), "connectionListeners");
        int before = listeners.size();
        Robolectric.buildActivity(NotifyActivity.class).setup().pause().stop().destroy();
        assertEquals(before, listeners.size());
    }

    @Test
    public void openedPushNotificationOpensTheNotifications() throws Exception {
        Host.signUp("13906000002", "123456");
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.addCategory("com.dallaro.createyouth");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        push.putExtra("cn.jpush.android.ALERT", "您有一条新通知");
        // A received notification alone must not start any activity.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Host.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The same intent with the opened action must start NotifyActivity and carry the
        // notification id through, here 7.
        RuntimeEnvironment.getApplication().sendBroadcast(push.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        Intent opened = Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(NotifyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        // The activity is built from the started intent, so it receives the same extras.
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, opened).setup().get();
        Host.await(() -> rows(notify, 1));
    }

    @Test
    public void tappingAConversationOpensTheChatWithItsMessages() throws Exception {
        EMClient chat = EMClient.getInstance();
        // A second chat account sends a message to 13906000003 and then logs out. That leaves the
        // client free for the app user to log in under that number through initRegister.
        chat.createAccount("13906000004", "123456");
        chat.login("13906000004", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        chat.chatManager().sendMessage(EMMessage.createTextMessage("你好，想了解项目", "13906000003", EMMessage.ChatType.Chat));
        chat.logout(false);
        Host.signUp("13906000003", "123456");
        HXIMUtils.initRegister(RuntimeEnvironment.getApplication(), "13906000003");
        // Chat login completes in the background, so the test waits until the client reports the
        // new current user.
        Host.await(() -> "13906000003".equals(chat.getCurrentUser()));

        HomeActivity home = Host.home(0);
        home.findViewById(R.id.img_msg).performClick();
        NotifyActivity notify = Host.next(home, NotifyActivity.class);
        ListView conversations = Host.find(notify.findViewById(R.id.viewpager), ListView.class);
        Host.await(() -> conversations.getAdapter().getCount() == 1);
        // A null view with position 0 and id 0 is enough for the list's item click handler.
        conversations.performItemClick(null, 0, 0);
        EaseNewActivity talk = Host.next(notify, EaseNewActivity.class);
        ListView messages = Host.find(talk.findViewById(R.id.ec_layout_container), ListView.class);
        // The expertId extra names the other party in the chat, the account that sent the message.
        assertEquals("13906000004", talk.getIntent().getStringExtra("expertId"));
        assertTrue(messages.getAdapter().getItem(0).toString().contains("你好，想了解项目"));

        // Going back must finish the chat screen and log the client out, leaving no current user.
        talk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(talk.isFinishing());
        assertNull(chat.getCurrentUser());
    }

    /**
     * Posts the message operation with the user's token and returns the server's unReadCount from
     * the data object.
     */
    private static int unread(String token) throws Exception {
        return Host.post("msg/messageOperate.json", "{\"userToken\":\"" + token + "\",\"data\":{\"operateType\":\"3\"}}")
                .getJSONObject("data").getInt("unReadCount");
    }

    private static NotifyMsgFragment fragment(NotifyActivity notify) {
        // The notification fragment is taken as the activity's first fragment.
        return (NotifyMsgFragment) notify.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns null until the adapter holds at least count items, so Host.await can wait on it.
     * More rows than count still count as ready.
     */
    private static RecyclerView rows(NotifyActivity notify, int count) {
        RecyclerView list = Host.recycler(fragment(notify).getView());
        return list.getAdapter().getItemCount() >= count ? list : null;
    }
}
