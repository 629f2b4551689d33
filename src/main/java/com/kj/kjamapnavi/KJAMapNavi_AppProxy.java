/*
 * Stores the Application in the CallBack singleton at app creation, for the module to read.
 */
package com.kj.kjamapnavi;

import android.app.Application;

import io.dcloud.weex.AppHookProxy;

public class KJAMapNavi_AppProxy implements AppHookProxy {
    @Override
    public void onCreate(Application application) {
        CallBack.getInstance().application = application;
    }

}
