/*
 * Lets the singleton component SingletonC inject members into a HoloApplication instance.
 */
package qwf.ammarptn.com.qwf;

public interface HoloApplication_GeneratedInjector {
  void injectHoloApplication(HoloApplication holoApplication);
}
