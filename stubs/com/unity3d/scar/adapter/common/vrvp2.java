// Stand-in for the Unity Ads SDK's SCAR dispatch group under its other name.
package com.unity3d.scar.adapter.common;

public class vrvp2 extends DispatchGroup {
}
