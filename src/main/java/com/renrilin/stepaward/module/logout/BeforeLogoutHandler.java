package com.renrilin.stepaward.module.logout;

/** The class the ad SDK is given as the app's hook to run before the user logs out. */
public class BeforeLogoutHandler {
}
