/*
 * Keeps one listener and an Application reference in a single lazily created instance, which other
 * code reaches through getInstance and whose public fields it reads and writes directly.
 */
package com.kj.kjamapnavi;

import android.app.Application;

public class CallBack {
    private CallBack() {

    }

    private static CallBack mSingleton = null;

    public static CallBack getInstance() {

        if(mSingleton == null) {

            synchronized (CallBack.class) {
                if(mSingleton == null) {
                    mSingleton = new CallBack();
                }

            }

        }

        return mSingleton;
    }

    public interface onCallBack {
        void onCallBack(Object data);
    }


    public onCallBack callBack;

    /**
     * Replaces any earlier listener, so only one is held at a time.
     */
    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }



    public Application application;

}
