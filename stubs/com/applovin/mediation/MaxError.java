package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): why an ad did not load or show.
 */
public interface MaxError {
}
