/*
 * Delivers a loaded image for an ImageRequest. If the request has a listener, the listener gets
 * the tag and drawable; otherwise the image goes into the request's ImageView. Failures are logged
 * under ImageLoader.TAG and never escape run.
 */
package branotia;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public final class ImageDisplayTask implements Runnable
{
    public final ImageRequest request;

    @Override
    public void run()
    {
        try
        {
            ImageRequest.ImageLoadListener imageloadlistener = request.listener;
            if(imageloadlistener != null)
            {
                imageloadlistener.onIconLoaded(request.tag, request.drawable);
            } else
            {
                // With no listener and no view reference, there is nowhere to deliver the image.
                if (request.viewRef == null)
                    return;
                View view = (View)request.viewRef.get();

                // Nothing is drawn when the view was collected, both the drawable and the fallback
                // resource are missing or the view is not an ImageView.
                if(view != null && (request.drawable != null || request.state != -1) && (view instanceof ImageView))
                {
                    ImageView imageview = (ImageView)view;
                    // Clearing first removes the old image, so a new image set as the background
                    // is not hidden behind it.
                    imageview.setImageDrawable(null);
                    // A drawable takes precedence over the resource id in state. request.cancelled
                    // sends either one to the background instead of the image.
                    if(request.drawable != null)
                        if(request.cancelled)
                        {
                            imageview.setBackground(request.drawable);
                        } else
                        {
                            imageview.setImageDrawable(request.drawable);
                        }
                    else
                        if(request.state != -1)
                            if(request.cancelled)
                            {
                                imageview.setBackgroundResource(request.state);
                            } else
                            {
                                imageview.setImageResource(request.state);
                            }
                }
            }
        }
        catch(Exception exception)
        {
            Log.e(ImageLoader.TAG, exception.toString());
            return;
        }
        return;
    }

    public ImageDisplayTask(ImageRequest imagerequest)
    {
        request = imagerequest;
    }
}
