package com.ralvonor.wincrm;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int cdv_splashscreen_background = 0x7f060031;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_action_next_item = 0x7f0800a6;
        public static int ic_action_previous_item = 0x7f0800a7;
        public static int ic_action_remove = 0x7f0800a8;
        public static int ic_cdv_splashscreen = 0x7f0800a9;
        public static int ic_stat_onesignal_default = 0x7f0800b6;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0001;
    }

    public static final class string {
        private string() {}

        public static int activity_name = 0x7f13001f;
        public static int app_name = 0x7f130021;
        public static int launcher_name = 0x7f13007d;
    }

    public static final class style {
        private style() {}

        public static int Theme_App_SplashScreen = 0x7f1401fd;
    }

    public static final class xml {
        private xml() {}

        public static int camera_provider_paths = 0x7f160000;
        public static int cdv_core_file_provider_paths = 0x7f160001;
        public static int config = 0x7f160002;
        public static int network_security_config = 0x7f160004;
        public static int sharing_paths = 0x7f160005;
    }
}
