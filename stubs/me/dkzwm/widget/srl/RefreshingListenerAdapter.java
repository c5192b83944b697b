// Stand-in for the SmoothRefreshLayout library (not served by any registry): its refresh listener.
package me.dkzwm.widget.srl;

public class RefreshingListenerAdapter {
    public void onRefreshing() {
    }

    public void onLoadingMore() {
    }
}
