/*
 * Defines four action codes with fixed numbers. The static block fills map (number to constant)
 * and mapStr (constant to number) once, when the enum class initialises.
 */
package branotia;

import java.util.HashMap;
import java.util.Map;

public enum ActionCode {
    DRABEDOR_AUTH(0),
    BANK_LOGIN_DRABEDOR_ENABLED(1),
    BANK_LOGIN_DRABEDOR_DISABLED(2),
    BANK_AUTH(3);
    
    public static final Map<Integer, ActionCode> map = new HashMap<>();
    public static final Map<ActionCode, Integer> mapStr = new HashMap<>();
    public final int actionCode;
    
    ActionCode(int actionCode) {
        this.actionCode = actionCode;
    }
    
    public int getActionCode() {
        return actionCode;
    }

    static {
        // Each number is unique, so no entry is overwritten; map.get returns null for a number no
        // constant carries.
        for (ActionCode el : values()) {
            map.put(el.actionCode, el);
            mapStr.put(el, el.actionCode);
        }
    }
}
