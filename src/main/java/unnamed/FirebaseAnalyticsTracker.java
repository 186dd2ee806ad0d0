package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker implements ListenerRegistry {

    private Context context;

    private FirebaseAnalytics firebaseAnalytics;


    private void logEvent(TrackedEvent evt) {
        try {
            if (null == firebaseAnalytics) {
                Class.forName(ANALYTICS_CLASS_NAME);
                firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            }
            firebaseAnalytics.vrvp2(evt.getEventName(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void removeListener(TrackedEvent evt) {
        logEvent(evt);
    }

    @Override
    public void addListener(TrackedEvent evt) {
        logEvent(evt);
    }

    FirebaseAnalyticsTracker(Context context){
        this.context = context;
    }

    private static final String ANALYTICS_CLASS_NAME = com.android.milliam.analy.TextCipher.decode("Jx0CXhcGAQAuBEIKLQAKEhEaC0kjDw0APQYGEwNHKA4wBA4NNxcuHhEFFxMrAh8=");
}
