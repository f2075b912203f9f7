package com.dallaro.createyouth;

import android.support.v4.content.FileProvider;

import com.dallaro.createyouth.common.utils.PrefUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

/**
 * The application Robolectric uses in tests (by its "Test" name rule): each test starts like a fresh install,
 * so the app's process-wide singletons that hold the previous test's state are dropped first.
 */
public class TestDemoApplication extends DemoApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            reset(PrefUtils.class, "sInstance");
            reset(EventBus.class, "defaultInstance");
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> type, String field) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
