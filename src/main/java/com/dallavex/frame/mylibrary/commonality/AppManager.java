/*
 * Process-wide list of open activities, fed by BaseUiActivity on create and destroy. It lets any
 * code finish every open screen of a given class.
 */
package com.dallavex.frame.mylibrary.commonality;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens, so that one can be closed from elsewhere. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void killActivity(Class<?> cls) {
        // The loop runs over a copy, so the list can change while finishing activities without
        // disturbing the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The class must match exactly, so subclasses of cls are left open.
            if (activity.getClass() == cls) activity.finish();
        }
    }
}
