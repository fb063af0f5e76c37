/*
 * Makes Compose content the whole UI of an activity. If the first child of the content frame is
 * already a ComposeView, it is reused and only gets the new content. Otherwise a new ComposeView
 * is built and given the content. The decor view then gets the lifecycle, view-model-store and
 * saved-state owners it lacks, each taken from the activity. Only after that is the new view
 * installed as the content view.
 */
package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.q0;
import androidx.lifecycle.r0;
import androidx.lifecycle.s0;
import androidx.savedstate.f;

import com.payu.gpay.utils.c;

import kotlin.sequences.k;
import kotlin.sequences.q;

public final class a {

    /**
     * Wrap-content size used when a newly built ComposeView is installed as the content view.
     */
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public static void a(
            final ComponentActivity componentActivity,
            androidx.compose.runtime.internal.a content
    ) {
        ViewGroup decorView = (ViewGroup) componentActivity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);
        // Only the first child is checked, so a ComposeView at any other index is not reused and a
        // new one replaces the content.
        View originalComposeView = decorView.getChildAt(0);
        ComposeView composeView;
        if (originalComposeView instanceof ComposeView) {
            composeView = (ComposeView) originalComposeView;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            // No parent composition context is passed, so this composition is not nested under
            // another one.
            composeView.setParentCompositionContext(null);
            composeView.setContent(
                    content
            );
        } else {
            ComposeView composeView1 = new ComposeView(componentActivity, null, 6, 0);
            composeView1.setParentCompositionContext(null);
            composeView1.setContent(
                    content
            );
            // Set up the tree owners
            final View root = componentActivity.getWindow().getDecorView();
            /*
             * Check if the view tree owners were already set.
             */
             
            if (q0.a(root) == null) {
                // The activity is attached only when the root has no owner yet, so an owner set
                // earlier is kept.
                q0.b(root, componentActivity);
            }
             
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) q.w(
                    q.z(
                            k.u(root, r0.a),
                            s0.a
                    )
            );
             
            // A null here means the lookup from the decor view found no store owner, so the
            // activity is passed to c.L together with the root.
            if (storeOwner == null) {
                c.L(root, componentActivity);
            } 
             
            if (f.a(root) == null) {
                f.b(root, componentActivity);
            }
            // Only a newly built view is installed; a reused view is already in the hierarchy and
            // only needed new content.
            componentActivity.setContentView(composeView1, a);
        }
    }
}
