// Stand-in for the TopOn (AnyThink) SDK: an initialised SDK loads a splash ad as the calls come,
// with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
