// Stand-in for the Tencent QQ SDK (not served by any registry).
package com.tencent.tauth;

public interface IUiListener {
    void onCancel();

    void onComplete(Object response);

    void onError(UiError error);
}
