// Stand-in for the share/fission SDK's callback type, which the game hands in.
package com.connect.share.interf;

public interface IShareCallback {
}
