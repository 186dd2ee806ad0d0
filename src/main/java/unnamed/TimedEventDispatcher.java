package unnamed;

import android.text.format.DateUtils;

import java.util.Map;

public class TimedEventDispatcher {
    long lastLoadTime = 0;
    long lastShowTime = 0;
    long lastClickTime = 0;
    AdEngine owner;

    TimedEventDispatcher(AdEngine owner){
        this.owner = owner;
    }

    // Elapsed times are capped at one hour; 0 when the event never happened.
    private long elapsedSinceShow() {
        if (lastShowTime <= 0) {
            return 0;
        }

        return Math.min(Math.abs(System.currentTimeMillis() - lastShowTime),  DateUtils.HOUR_IN_MILLIS);
    }

    private long elapsedSinceLoad() {
        if (lastLoadTime <= 0) {
            return 0;
        }

        return Math.min(Math.abs(System.currentTimeMillis() - lastLoadTime),  DateUtils.HOUR_IN_MILLIS);
    }

    private long elapsedSinceClick() {
        if (lastClickTime <= 0) {
            return 0;
        }

        return Math.min(Math.abs(System.currentTimeMillis() - lastClickTime),  DateUtils.HOUR_IN_MILLIS);
    }


    void dispatchShown(AdSession session) {
        AdStatsReporter.reportShown(owner, elapsedSinceShow(), session);
    }

    void sendParams(Map<String, Object> map) {
        AdStatsReporter.reportParams(owner, map);
    }

    void sendExtras(Map<String, Object> extras) {
        AdStatsReporter.reportExtras(owner, extras);
    }
    void markLoaded(){
        lastLoadTime = System.currentTimeMillis();
        AdStatsReporter.reportLoaded(owner);
    }

    void dispatchClickEvent(){
        AdStatsReporter.reportClick(owner, elapsedSinceClick(), 0, null);
    }

    void dispatchLoadError(AdEngineError error) {
        //重置展示时间
        lastShowTime = 0;
        AdStatsReporter.reportLoadError(owner, elapsedSinceLoad(), error);

    }
    void dispatchShowEvent(AdSession session){
        AdStatsReporter.reportShowEvent(owner, elapsedSinceShow(), session);
    }

    void dispatchClick() {
        AdStatsReporter.reportClick(owner,elapsedSinceClick(), 1, null);
    }

    void markShown(AdSession session) {
        lastShowTime = System.currentTimeMillis();
        AdStatsReporter.reportShowStart(owner, elapsedSinceLoad(), session);
    }

    void dispatchClose(AdSession session){
        AdStatsReporter.reportClose(owner, elapsedSinceShow(), session);
    }

    void dispatchClickError(AdEngineError error) {
        AdStatsReporter.reportClick(owner,elapsedSinceClick(), 2, error);
    }

    void dispatchLoadStart() {
        lastLoadTime = System.currentTimeMillis();
        AdStatsReporter.reportLoadStart(owner);
    }
}
