/*
 * Contract for a view that exposes its root view and can release itself.
 */
package app.ad.view;

import android.view.View;

public interface BindableView<T extends View, A> {
    T getParentView();

    void release();
}
