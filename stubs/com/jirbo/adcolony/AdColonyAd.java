// Stand-in for the AdColony ad SDK, an ad service that can't be had here: an ad.
package com.jirbo.adcolony;

public class AdColonyAd {
}
