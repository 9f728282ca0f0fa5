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

    public static int action_rate = 0x7f080300;

    public static int button2 = 0x7f080301;

    public static int button3 = 0x7f080302;

    public static int button4 = 0x7f080303;

    public static int demo_layout = 0x7f080304;

    public static int fab_promo = 0x7f080305;

    public static int radioButton = 0x7f080306;

    public static int radioButton2 = 0x7f080307;

    public static int radioButton3 = 0x7f080308;

    public static int radioButton4 = 0x7f080309;

    public static int radioButton5 = 0x7f08030a;

    public static int radioButton6 = 0x7f08030b;

    public static int show_weekday_switch = 0x7f08030c;

    public static int switch_show_battery = 0x7f08030d;

    public static int textView5 = 0x7f08030e;

    public static int textView6 = 0x7f08030f;

    public static int textView7 = 0x7f080310;

    public static int textView_date_format = 0x7f080311;

    public static int textView_date_separator = 0x7f080312;

    public static int textView_result_time_format = 0x7f080313;

    public static int watch_list_gallery = 0x7f080314;

    private id() {}
  }

  public static final class layout {
    public static int color_picker_layout = 0x7f0b001c;

    public static int activity_config = 0x7f0b0100;

    public static int date_format_dialog = 0x7f0b0101;

    public static int rate_dialog = 0x7f0b0102;

    private layout() {}
  }

  public static final class menu {
    public static int menu_config = 0x7f110000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_foreground = 0x7f0c0001;

    public static int ic_launcher_round = 0x7f0c0002;

    private mipmap() {}
  }

  public static final class raw {
    public static int bell = 0x7f100000;

    private raw() {}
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

    public static int connectionType = 0x7f0e0400;

    public static int ok_no_device_connected = 0x7f0e0401;

    public static int select_date_format = 0x7f0e0402;

    public static int select_date_separator = 0x7f0e0403;

    public static int title_no_device_connected = 0x7f0e0404;

    private string() {}
  }

  public static final class style {
    public static int Theme_WatchFaceKotlin = 0x7f0f010e;

    private style() {}
  }
}
