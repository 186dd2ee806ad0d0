// Stand-in for the Vungle SDK's ad config (the app sets nothing on it).
package com.vungle.warren;

public class AdConfig {
}
