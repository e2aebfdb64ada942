// Stand-in for the liveness detector's native answer type (part of the face/document SDK; not
// served here), written from its one caller, NativeWrapper, which only returns it. The native
// library is absent, so NativeWrapper.Process always answers null.
package com.ralnevio.liveness;

public class DetectorResponse {
}
