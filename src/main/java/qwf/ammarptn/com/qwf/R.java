package qwf.ammarptn.com.qwf;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int ic_launcher_background = 0x7f050041;

    public static int purple_200 = 0x7f050058;

    public static int purple_500 = 0x7f050059;

    public static int purple_700 = 0x7f05005a;

    public static int teal_200 = 0x7f050067;

    public static int teal_700 = 0x7f050068;

    public static int white = 0x7f05006d;

    private color() {}
  }

  public static final class drawable {
    public static int baseline_cancel = 0x7f070050;

    public static int baseline_complications = 0x7f070051;

    public static int baseline_date_format = 0x7f070052;

    public static int baseline_font_download = 0x7f070053;

    public static int baseline_info = 0x7f070054;

    public static int baseline_library_add = 0x7f070055;

    public static int baseline_privacy_tip = 0x7f070056;

    public static int baseline_star = 0x7f070057;

    public static int baseline_support = 0x7f070058;

    public static int baseline_text_size = 0x7f070059;

    public static int baseline_time_format = 0x7f07005a;

    public static int baseline_watch = 0x7f07005b;

    public static int baseline_watch_24 = 0x7f07005c;

    public static int ic_launcher_background = 0x7f070080;

    public static int ic_launcher_foreground = 0x7f070081;

    public static int img_holo_about = 0x7f070082;

    public static int img_no_connect_watch = 0x7f070083;

    private drawable() {}
  }

  public static final class id {
    public static int picker = 0x7f0800e0;

    public static int svbar = 0x7f08011f;

    private id() {}
  }

  public static final class layout {
    public static int color_picker_layout = 0x7f0b001c;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_foreground = 0x7f0c0001;

    public static int ic_launcher_round = 0x7f0c0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f0e001c;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0e0026;

    public static int default_web_client_id = 0x7f0e003b;

    public static int firebase_database_url = 0x7f0e003d;

    public static int gcm_defaultSenderId = 0x7f0e003e;

    public static int google_api_key = 0x7f0e003f;

    public static int google_app_id = 0x7f0e0040;

    public static int google_crash_reporting_api_key = 0x7f0e0041;

    public static int google_storage_bucket = 0x7f0e0042;

    public static int project_id = 0x7f0e0081;

    private string() {}
  }

  public static final class style {
    public static int Theme_WatchFaceKotlin = 0x7f0f010e;

    private style() {}
  }
}
