package com.bralario.core

import android.util.Log

/**
 * This class contains the log messages
 */
class BralaRioLog {

    companion object {

        //        This flag to turn on/off the logs
        private var isLog = false

        /**
         * Use this method to set the events/errors visibility in SDK
         * @param visible passing TRUE will show the log messages in Logcat
         */
        fun setLogVisible(visible: Boolean) {
            isLog = visible
        }

        internal fun needInit() {
            v("BralaRio Pay is not initialized yet. Call BralaRio.init()")
        }

        internal fun needContext() {
            v("Make sure the 'content' is an Activity")
        }

        internal fun v(msg: String) {
            if (isLog)
                Log.v("BralaRio SDK ::", msg)
        }

    }
}
