/*
 * Application base that hands itself to utilcode's Utils in onCreate, so utilcode helpers used
 * across the app, such as SPUtils, work with this application; subclasses also get a lookup of the
 * name of the process they run in.
 */
package com.free.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.Utils;

/**
 * Base application: initialises utilcode with the application.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

    /**
     * Returns the name of the running process whose pid is this process's, or null.
     */
    protected String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // Matches on pid rather than name, so each process of a multi-process app gets its own
            // name, which is by default the package name in the main process.
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
