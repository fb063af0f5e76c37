package androidx.appcompat.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.commondialog.MessageDialog;

/**
 * A message dialog's confirm callback that only lets the dialog close, and the list set-up that
 * the list screens share.
 */
public final class a2 implements MessageDialog.ConfirmCallback {

    /**
     * Gives the list a linear layout manager in the given orientation (0 horizontal, 1 vertical).
     */
    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    @Override
    public void onConfirm() {
    }
}
