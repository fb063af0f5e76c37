/*
 * Serializable holder of session data: merchant id, token, bank info, allowed ids, extras and
 * per-card integer lists keyed by integer. It has no methods, so callers fill and read the fields
 * directly.
 */
package branotia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SessionConfig implements Serializable {
    public JSONObject extras;
    public StatusInfo bankInfo;
    public String merchantId;
    public String token;
    public Set<Integer> allowedIds;
    public String label;
    public boolean enabled;
    public Map<Integer, ArrayList<Integer>> limitsByCard;
    public Map<Integer, ArrayList<Integer>> pinsByCard;
}
