/*
 * Runs a LoadTask on the AsyncTaskLoader background thread with the loader's id and arguments, and
 * keeps each delivered result. On start it only redelivers that kept result, so a new load begins
 * only through forceLoad, as ChangePinFragment does.
 */
package branotia;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.AsyncTaskLoader;

public final class PinAsyncLoader<T> extends AsyncTaskLoader<T> {

    public interface LoadTask<T> {
        ActivityResult2 load(int taskId, Bundle args);
    }

    public final int loaderId;
    public final Bundle args;
    public final LoadTask<T> task;
    public T result;

    public PinAsyncLoader(FragmentActivity activity, int id, Bundle args, LoadTask task) {
        super(activity);
        this.loaderId = id;
        this.args     = args;
        this.task     = task;
    }

    @Override
    public void deliverResult(final T data) {
        this.result = data;
        super.deliverResult(data);
    }

    @Override
    public T loadInBackground() {
        // Without a task the load yields null, which callers treat like a failed request.
        if (task == null)
            return null;
        getContext();
        return (T) task.load(loaderId, args);
    }

    @Override
    public void onStartLoading() {
        if (result != null)
            deliverResult(result);
    }
}
