/*
 * Exposes the String that AppModule's getCertificateSHA1Fingerprint computes from a Context, which
 * the provider supplies on every get().
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_GetCertificateSHA1FingerprintFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_GetCertificateSHA1FingerprintFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return getCertificateSHA1Fingerprint(contextProvider.get());
  }

  public static AppModule_GetCertificateSHA1FingerprintFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_GetCertificateSHA1FingerprintFactory(contextProvider);
  }

  public static String getCertificateSHA1Fingerprint(Context context) {
    // Unlike most factories here, this call has no checkNotNullFromProvides wrapper, so a null
    // result reaches the caller.
    return AppModule.INSTANCE.getCertificateSHA1Fingerprint(context);
  }
}
