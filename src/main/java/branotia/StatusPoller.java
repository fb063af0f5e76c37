package branotia;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Process-wide record of the init request per global session: the thread that runs it, its
 * result, and the listeners waiting for that result. A listener registered after the result has
 * arrived gets it at once.
 */
public final class StatusPoller {
    public static final String TAG = StatusPoller.class.getSimpleName() + "-Drabedor";

    public Thread pollThread;
    public Map<String, SessionConfig> pollResults = Collections.synchronizedMap(new HashMap<String, SessionConfig>());
    public final Map<String, HashSet<StatusListener>> listeners = new HashMap<>();

    public interface StatusListener {
        void onStatus(Object status);
    }

    public static final class InstanceHolder {
        public static final StatusPoller instance = new StatusPoller();
    }

    public final synchronized void register(String key, StatusListener listener) {
        HashSet<StatusListener> set = listeners.get(key);
        if (set == null) {
            set = new HashSet<>();
            listeners.put(key, set);
        }
        set.add(listener);
        SessionConfig current = pollResults.get(key);
        if (current != null) {
            listener.onStatus(current);
        }
    }

    public final synchronized void unregister(String key, StatusListener listener) {
        HashSet<StatusListener> set = listeners.get(key);
        if (set != null) {
            set.remove(listener);
        }
    }

    public final synchronized void removeAllListeners(String key) {
        listeners.remove(key);
    }

    /**
     * Drops the result, so the next launch for this session runs the init request again.
     */
    public final synchronized void cancelRequest(String key) {
        pollResults.remove(key);
    }

    public final synchronized void finishRequest(String key) {
        pollThread = null;
    }

    public static void updateStatus(StatusPoller registry, String key, SessionConfig status) {
        HashSet<StatusListener> copy;
        synchronized (registry) {
            HashSet<StatusListener> set = registry.listeners.get(key);
            copy = set == null ? new HashSet<StatusListener>() : new HashSet<>(set);
        }
        for (StatusListener listener : copy) {
            listener.onStatus(status);
        }
    }
}
