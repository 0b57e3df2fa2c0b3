package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): a served ad. None is served here.
 */
public interface MaxAd {
}
