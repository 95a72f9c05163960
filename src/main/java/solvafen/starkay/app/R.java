package solvafen.starkay.app;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int btn_shape_login_onepass = 2131165274;
        public static int checked_image_name = 2131165275;
        public static int icon = 2131165387;
        public static int logo = 2131165396;
        public static int pic_yjdl = 2131165412;
        public static int splash = 2131165428;
        public static int splash_for_android11 = 2131165429;
        public static int unchecked_image_name = 2131165452;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int dcloud_permission_read_phone_state_message = 2131624203;
        public static int dcloud_permission_write_external_storage_message = 2131624204;

        private string() {
        }
    }

    public static final class style {
        public static int DCloudActivityTheme = 2131689637;
        public static int DCloudActivityWithSPlashTheme = 2131689638;
        public static int DCloudSplashTheme = 2131689639;
        public static int DCloudTranslucentTheme = 2131689642;

        private style() {
        }
    }
}
