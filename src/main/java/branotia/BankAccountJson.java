package branotia;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankAccountJson
{
    public static final String TAG;

    /**
     * Entries with a null bank, a null list or an empty list are omitted. On any JSON error the
     * whole result becomes "{}".
     */
    public static String toJson(HashMap hashmap)
    {
        JSONObject jsonobject;
        jsonobject = new JSONObject();

        try
        {
            for(Iterator iterator = hashmap.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                BankCode bankcode = (BankCode)entry.getKey();
                List obj = (List)entry.getValue();
                if(bankcode == null || obj == null || obj.size() <= 0)
                    continue;
                String s = bankcode.name();
                JSONArray jsonarray = new JSONArray();
                List list = obj;
                int i = list.size();
                for(int j = 0; j < i; j++)
                {
                    AccountKey accountkey = (AccountKey)list.get(j);
                    JSONObject jsonobject1 = bankAccountToJson(accountkey);
                    if(jsonobject1 != null)
                        jsonarray.put(jsonobject1);
                }
                jsonobject.put(s, jsonarray);
            }
        }
        catch(JSONException jsonexception)
        {
            Log.e(TAG, jsonexception.toString());
            jsonobject = new JSONObject();
        }
        return jsonobject.toString();
    }

    public static HashMap<BankCode, List<AccountKey>> fromJson(String s)
    {
        HashMap hashmap;
        hashmap = new HashMap();
        Object obj;
        try
        {
            // A null string throws here. An empty string gives an empty map.
            if(s.length() > 0)
                obj = new JSONObject(s);
            else
                obj = null;
        }
        catch(JSONException jsonexception)
        {
            Log.e(TAG, jsonexception.toString());
            obj = null;
        }
        if(obj != null)
            for(Iterator iterator = ((JSONObject) (obj)).keys(); iterator.hasNext();)
            {
                String s1 = (String)iterator.next();
                ArrayList arraylist = new ArrayList();
                JSONArray jsonarray = ((JSONObject) (obj)).optJSONArray(s1);
                if(jsonarray != null)
                {
                    int i = 0;
                    while(i < jsonarray.length()) 
                    {
                        JSONObject jsonobject = jsonarray.optJSONObject(i);
                        if(jsonobject != null)
                        {
                            AccountKey accountkey;
                            try
                            {
                                accountkey = new AccountKey();
                                if(!jsonobject.has("netBankingAccountRef"))
                                {
                                    // Older entries are keyed by the account fields' own names
                                    Field afield[] = AccountKey.class.getDeclaredFields();
                                    int j = afield.length;
                                    for(int k = 0; k < j; k++)
                                    {
                                        Field field = afield[k];
                                        String s3 = field.getName();
                                        Class class1 = field.getType();
                                        String s4 = TwoFactorUtils.optNonBlankString(s3, "", jsonobject);
                                        field.setAccessible(true);
                                        if(class1.equals(String.class))
                                            field.set(accountkey, s4);
                                        else
                                        if(class1.equals(BankCode.class))
                                            field.set(accountkey, BankCode.valueOf(s4));
                                        else
                                        if(class1.equals(Boolean.TYPE))
                                            field.set(accountkey, Boolean.valueOf(s4));
                                    }

                                } else
                                {
                                    String s5 = TwoFactorUtils.optNonBlankString("bank", "", jsonobject);
                                    // A blank bank leaves type unset instead of failing valueOf.
                                    if(!TwoFactorUtils.isBlankString(s5))
                                        accountkey.type = BankCode.valueOf(s5);
                                    accountkey.id = TwoFactorUtils.optNonBlankString("accountAlias", "", jsonobject);
                                    accountkey.key = TwoFactorUtils.optNonBlankString("netBankingAccountId", "", jsonobject);
                                    accountkey.title = TwoFactorUtils.optNonBlankString("accountPrefix", "", jsonobject);
                                    String s6 = TwoFactorUtils.optNonBlankString("netBankingAccountRef", "", jsonobject);
                                    if(s6 != null && s6.length() > 0)
                                        accountkey.subtitle = s6;
                                    accountkey.enabled = jsonobject.optBoolean("netBankAccIdEncryptState", false);
                                }
                            }
                            catch(Exception exception)
                            {
                                Log.e(TAG, exception.toString());
                                accountkey = null;
                            }
                            if(accountkey != null)
                                arraylist.add(accountkey);
                        }
                        i++;
                    }
                }
                try
                {
                    // A top-level key that is not a BankCode name is logged and dropped along with
                    // its accounts.
                    hashmap.put(BankCode.valueOf(s1), arraylist);
                }
                catch(IllegalArgumentException illegalargumentexception)
                {
                    Log.e(TAG, illegalargumentexception.toString());
                }
            }

        return hashmap;
    }

    /**
     * Returns null on failure, so callers skip that account.
     */
    public static JSONObject bankAccountToJson(AccountKey accountkey)
    {
        try
        {
            JSONObject jsonobject = new JSONObject();
            BankCode bankcode = accountkey.type;
            String s = null;
            if(bankcode != null)
                s = bankcode.name();
            // A null bank stores no "bank" key, because put with a null value removes the key.
            jsonobject.put("bank", s);
            jsonobject.put("accountAlias", accountkey.id);
            jsonobject.put("netBankingAccountId", accountkey.key);
            jsonobject.put("accountPrefix", accountkey.title);
            jsonobject.put("netBankingAccountRef", accountkey.subtitle);
            jsonobject.put("netBankAccIdEncryptState", accountkey.enabled);
            return jsonobject;
        }
        catch(Exception exception)
        {
            Log.e(TAG, exception.toString());
        }
        return null;
    }

    static 
    {
        TAG = (new StringBuilder()).append(BankAccountJson.class.getSimpleName()).append("-Examplesoft").toString();
    }
}
