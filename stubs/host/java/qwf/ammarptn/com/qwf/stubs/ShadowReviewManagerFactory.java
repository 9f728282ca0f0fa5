// Stand-in for the Play Store's in-app review service (a Robolectric shadow, switched on in
// src/test/resources/qwf/ammarptn/com/qwf/robolectric.properties): ReviewManagerFactory hands out the
// FakeReviewManager that the review library itself ships for tests.
package qwf.ammarptn.com.qwf.stubs;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ReviewManagerFactory.class, isInAndroidSdk = false)
public class ShadowReviewManagerFactory {
    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
