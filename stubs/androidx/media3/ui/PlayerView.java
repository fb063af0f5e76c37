// Stand-in for the player view of androidx.media3, which no registry here serves. It plays nothing;
// it keeps whether the player controls are used and whether the full-screen button is offered.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private boolean useController = true;
    private boolean showFullscreenButton = true;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowFullscreenButton(boolean showFullscreenButton) {
        this.showFullscreenButton = showFullscreenButton;
    }
}
