// Stand-in for the AdColony ad SDK, an ad service that can't be had here: "showing" an ad only
// tells its listener that it started and that the attempt finished.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
    private AdColonyAdListener listener;

    /**
     * Unlike AdColony, this stub ignores the zone ID.
     */
    public AdColonyVideoAd(String zoneId) {
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        listener.onAdColonyAdStarted(this);
        listener.onAdColonyAdAttemptFinished(this);
    }
}
